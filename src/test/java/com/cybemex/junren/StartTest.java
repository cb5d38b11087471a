/*
 * Launches the app and checks that its first screen is the guide, with three pages. The test moves
 * the pager one page at a time to the last page, taps that page's button, and expects the guide to
 * finish and start the login screen.
 */
package com.cybemex.junren;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.cybemex.junren.mvp.View.activity.DLoginActivity;
import com.cybemex.junren.mvp.View.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher opens the guide; its pages swipe and the last page's tap opens login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void guidePagesLeadToLogin() throws Exception {
        // The test runner builds the application class named in the manifest, and this check
        // confirms it is the app's own class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof JunDApplication);
        Activity guide = Driver.launchApp();
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = guide.findViewById(R.id.guide_ViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        // The button is looked up only once the pager is on its last page, where that page's view
        // carries the id.
        Driver.waitFor(() -> guide.findViewById(R.id.experience_app_iv) != null);
        guide.findViewById(R.id.experience_app_iv).performClick();
        assertTrue(guide.isFinishing());
        // Takes the activity that the guide started, which must be the login screen.
        Activity login = Driver.next(guide);
        assertTrue(login instanceof DLoginActivity);
    }
}
