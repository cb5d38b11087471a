/*
 * Starts the app under Robolectric, waits until the launcher screen's decor view has a width,
 * prints its texts, and draws the decor view into a bitmap saved as a PNG. NATIVE graphics mode
 * makes the drawing produce real pixels, and the qualifiers fix the screen at 360×640 dp at xhdpi
 * density.
 */
package com.cybemex.junren;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app: the replacement backend, then the manifest's launcher activity under Robolectric.
 * Prints the texts on screen and writes target/screenshots/app.png. Run with: mvn test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @Test
    public void start() throws Exception {
        System.out.println("[app] backend at " + Driver.backend().baseUrl());
        Activity activity = Driver.launchApp();
        // The result is not asserted; if the width were still 0, createBitmap would throw an
        // IllegalArgumentException.
        Driver.waitFor(() -> activity.getWindow().getDecorView().getWidth() > 0);
        View decor = activity.getWindow().getDecorView();
        System.out.println("[app] " + activity.getClass().getName() + " shows:\n" + Driver.texts(decor));
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/app.png");
        // Creates the screenshot folder when it is missing, so the file stream can be opened.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("[app] screenshot: " + out.getAbsolutePath());
    }
}
