/*
 * Robolectric UI tests for the article screens reached from the main screen's article entry. They
 * cover the recommended list, the library's newest and hottest orders, the doctor's own list,
 * title search, sending to patients, WeChat sharing and both ways of adding an article. Each test
 * starts from openArticles, which logs in through Driver and taps the entry. It then walks from
 * screen to screen with tap and tapRow, which click a view and return the activity Driver.next
 * reports as started from the current one. rows waits for a list to fill before reading its texts,
 * so assertions never read an empty or unbound list. Sends and submissions are checked against the
 * rows Driver.current() keeps under names such as wxsend and article, and also against toasts and
 * IM conversations.
 */
package com.cybemex.junren;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.junren.mvp.View.activity.ArticleActivity;
import com.cybemex.junren.mvp.View.activity.ArticleDetailsActivity;
import com.cybemex.junren.mvp.View.activity.ArticlelibraryActivity;
import com.cybemex.junren.mvp.View.activity.MainActivity;
import com.cybemex.junren.mvp.View.activity.MyArticleActivity;
import com.cybemex.junren.mvp.View.activity.SearchArticleActivity;
import com.cybemex.junren.mvp.View.activity.SelectionMethodActivity;
import com.cybemex.junren.mvp.View.activity.SendWhoActivity;
import com.cybemex.junren.mvp.View.activity.WriteArticleActivity;
import com.cybemex.junren.mvp.View.activity.linkArticleActivity;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.cybemex.junren.Driver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Patient-education articles, from the clinic tab's entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ArticlesTest {

    /** Logs in, opens the main screen and taps the clinic tab's article entry. */
    private static ArticleActivity openArticles() throws Exception {
        // The intent from Driver.login is what MainActivity starts with, and the cast below throws
        // ClassCastException if the entry opens any other screen.
        MainActivity main = Driver.start(MainActivity.class, Driver.login());
        return (ArticleActivity) tap(main, R.id.wjwz);
    }

    /**
     * Taps the view and lets the main looper run: ButterKnife's debouncing listener ignores every
     * further click until its re-enable message has run.
     */

    /** Taps the view and returns the screen it opened. */
    private static Activity tap(Activity from, int id) throws Exception {
        // Driver.next reads the activity started from `from`, so the id must belong to a view that
        // starts a screen.
        click(from.findViewById(id));
        return Driver.next(from);
    }

    /** Waits until the list shows at least one row; returns the rows' texts. */
    private static String rows(Activity activity, int listId) {
        final RecyclerView list = activity.findViewById(listId);
        // Both conditions are needed because the list fills after loading: without an adapter or
        // laid-out children the text would be empty. A failed wait fails here rather than in a
        // later text comparison.
        assertTrue(Driver.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0));
        return Driver.texts(list);
    }

    /** Taps the list's row at position and returns the screen it opened. */
    private static Activity tapRow(Activity activity, int listId, int position) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must be a row on screen; the h1600dp qualifier gives the lists room for every
        // row these tests use.
        click(list.findViewHolderForAdapterPosition(position).itemView);
        return Driver.next(activity);
    }

    private static String screen(Activity activity) {
        // Reads every text in the window, title bar included, which is why most assertions look
        // for newline-terminated substrings instead of testing equality.
        return Driver.texts(activity.getWindow().getDecorView());
    }

    /** The recommended list, most read first; a row opens the article. */
    @Test
    public void recommendedArticlesOpenDetails() throws Exception {
        ArticleActivity articles = openArticles();
        String shown = rows(articles, R.id.Article_list);
        // Row texts come in view order, one field per line, so the first row's author line and
        // title lead the string; the most-read-first check rests on that.
        assertTrue(shown, shown.startsWith("君仁健康\n失眠的中医调理\n"));
        assertTrue(shown, shown.contains("春季养肝") && shown.contains("脾胃虚弱怎么办"));
        Activity details = tapRow(articles, R.id.Article_list, 0);
        assertTrue(details instanceof ArticleDetailsActivity);
        String text = screen(details);
        // Each expected piece ends in a newline, so that, for example, a count of 1200 reads would
        // not satisfy the 120 check.
        assertTrue(text, text.contains("失眠的中医调理\n") && text.contains("君仁健康\n") && text.contains("120次阅读\n")
                && text.contains("失眠多与心脾两虚有关，宜规律作息。\n"));
    }

    /** The library opens on the recommended list; 最新 orders by time, 最热 by reads. */
    @Test
    public void libraryNewestAndHottest() throws Exception {
        Activity library = tap(openArticles(), R.id.more_article);
        assertTrue(library instanceof ArticlelibraryActivity);
        // Only waits for the first load; the returned text is not needed.
        rows(library, R.id.article_list);
        click(library.findViewById(R.id.rb_zx));
        // Switching the order reloads the list after a delay, so the test polls until row 0
        // changes; rowTitle returns an empty string for an unbound row, which keeps the lambda
        // from throwing mid-reload.
        assertTrue(Driver.waitFor(() -> rowTitle(library, 0).equals("脾胃虚弱怎么办")));
        assertEquals("春季养肝", rowTitle(library, 1));
        click(library.findViewById(R.id.rb_zr));
        assertTrue(Driver.waitFor(() -> rowTitle(library, 0).equals("失眠的中医调理")));
        assertEquals("春季养肝", rowTitle(library, 1));
        // Under the hottest order, position 2 is the least-read article, and that is the one
        // expected to open.
        Activity details = tapRow(library, R.id.article_list, 2);
        assertTrue(screen(details).contains("脾胃虚弱怎么办\n"));
    }

    private static String rowTitle(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.article_list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // An unbound row yields an empty string rather than a NullPointerException, so a polling
        // caller simply tries again.
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString();
    }

    /** Only the doctor's own articles. */
    @Test
    public void myArticlesAreTheDoctorsOwn() throws Exception {
        Activity mine = tap(openArticles(), R.id.title_right_text);
        assertTrue(mine instanceof MyArticleActivity);
        String shown = rows(mine, R.id.article_list);
        assertTrue(shown, shown.contains("脾胃虚弱怎么办"));
        // This absence check is what proves the filtering, since the other article does appear in
        // the general list.
        assertFalse(shown, shown.contains("春季养肝"));
        assertTrue(screen(tapRow(mine, R.id.article_list, 0)).contains("8次阅读\n"));
    }

    /** Typing a title part lists the matching articles. */
    @Test
    public void searchByTitle() throws Exception {
        Activity search = tap(openArticles(), R.id.search_article_ll);
        assertTrue(search instanceof SearchArticleActivity);
        EditText title = search.findViewById(R.id.title);
        // Only the text is set and no button is pressed, so the search runs on text changes.
        title.setText("养肝");
        String shown = rows(search, R.id.Article_list);
        // Exact equality pins a single match: author, title, summary and read count, each on its
        // own line.
        assertEquals("君仁健康\n春季养肝\n春季宜疏肝理气，少食辛辣。\n45\n", shown);
        assertTrue(screen(tapRow(search, R.id.Article_list, 0)).contains("45次阅读\n"));
        // a title that matches nothing empties the list
        title.setText("骨折护理");
        RecyclerView list = search.findViewById(R.id.Article_list);
        // Waiting for zero children shows that every row was removed, not merely that a new result
        // is pending.
        assertTrue(Driver.waitFor(() -> list.getChildCount() == 0));
    }

    /** The ticked patient gets the article card in chat and a WeChat push of type 8. */
    @Test
    public void sendArticleToChosenPatients() throws Exception {
        ArticleActivity articles = openArticles();
        rows(articles, R.id.Article_list);
        // Row 1 is the article whose id and title the card and push checks below expect.
        Activity details = tapRow(articles, R.id.Article_list, 1);
        Activity send = tap(details, R.id.send);
        assertTrue(send instanceof SendWhoActivity);
        String members = rows(send, R.id.memberlist);
        assertTrue(members, members.contains("李明") && members.contains("王芳") && members.contains("陈小宝"));

        // Sending with nobody ticked must give a toast and leave no push record.
        click(send.findViewById(R.id.send));
        assertEquals("请选择发送的人", ShadowToast.getTextOfLatestToast());
        assertTrue(Driver.current().rows("wxsend").isEmpty());

        RecyclerView list = send.findViewById(R.id.memberlist);
        // The count is taken before sending, so the check below proves exactly one new message
        // whatever the conversation already held.
        int count = countMessages("member2");
        // Position 1 is the patient whose member id and openId the push must carry.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.template_check));
        click(send.findViewById(R.id.send));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Driver.waitFor(() -> Driver.current().rows("wxsend").size() == 1));
        JsonObject push = Driver.current().rows("wxsend").get(0);
        assertEquals("8", push.get("type").getAsString());
        assertEquals("oWxMember0002", push.get("openId").getAsString());
        assertEquals("2", push.get("articleId").getAsString());
        assertEquals("2", push.get("memberId").getAsString());
        assertEquals("张仁", push.get("doctorName").getAsString());
        assertEquals(count + 1, countMessages("member2"));
        EMMessage card = EMClient.getInstance().chatManager()
                .getConversation("member2", EMConversation.EMConversationType.Chat, false).getLastMessage();
        assertEquals("type_education_article", card.ext().get("type"));
        assertEquals("春季养肝", card.ext().get("title"));
        assertEquals("2", card.ext().get("articleid"));

        // Select all (the box beside the list; the rows' boxes share its id): every patient gets it.
        ViewGroup screen = (ViewGroup) list.getParent();
        // The select-all box shares the rows' box id, so findViewById could return a row's box
        // instead; scanning the list's siblings by id reaches only boxes outside the rows.
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.template_check) {
                click(screen.getChildAt(i));
            }
        }
        click(send.findViewById(R.id.send));
        // Four in total: the earlier single send plus one for each of the three listed patients.
        assertTrue(Driver.waitFor(() -> Driver.current().rows("wxsend").size() == 4));
    }

    private static int countMessages(String user) {
        EMConversation c = EMClient.getInstance().chatManager()
                .getConversation(user, EMConversation.EMConversationType.Chat, false);
        return c == null ? 0 : c.getAllMessages().size();
    }

    /** WeChat is not installed under Robolectric; the share reports that to its listener, which logs it. */
    @Test
    public void shareToWeChatWithoutWeChat() throws Exception {
        ArticleActivity articles = openArticles();
        rows(articles, R.id.Article_list);
        Activity details = tapRow(articles, R.id.Article_list, 0);
        // Clears earlier output so that only this share's log lines are searched.
        ShadowLog.clear();
        click(details.findViewById(R.id.title_right_text));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("appdebug")) {
            // The matches are or-ed together, so any one log line with the exact failure text is
            // enough.
            logged |= item.msg.equals("分享失败：--->未安装微信");
        }
        assertTrue(logged);
        // A failed share must neither open another screen nor close the details screen.
        assertNull(shadowOf(details).getNextStartedActivity());
        assertFalse(details.isFinishing());
    }

    /** Add → write; empty title/content are refused; a written article lands in my articles. */
    @Test
    public void writeArticle() throws Exception {
        Activity method = tap(openArticles(), R.id.add);
        assertTrue(method instanceof SelectionMethodActivity);
        Activity write = tap(method, R.id.write_add);
        assertTrue(method.isFinishing());
        assertTrue(write instanceof WriteArticleActivity);
        click(write.findViewById(R.id.submit));
        // The title is validated first, so with both fields empty only the title toast shows.
        assertEquals("请写标题", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.title)).setText("冬季进补");
        click(write.findViewById(R.id.submit));
        assertEquals("请写内容", ShadowToast.getTextOfLatestToast());
        // Still three stored articles: the refused submits saved nothing.
        assertEquals(3, Driver.current().rows("article").size());
        ((EditText) write.findViewById(R.id.content)).setText("冬令进补宜温和。");
        click(write.findViewById(R.id.submit));
        // Saving happens after a delay; the editor starts the next screen only once it is done, so
        // the test polls for a started activity before reading it.
        assertTrue(Driver.waitFor(() -> shadowOf(write).peekNextStartedActivity() != null));
        assertTrue(write.isFinishing());
        Activity mine = Driver.next(write);
        assertTrue(mine instanceof MyArticleActivity);
        String shown = rows(mine, R.id.article_list);
        // The new article heads the list with zero reads, under the logged-in doctor's name.
        assertTrue(shown, shown.startsWith("张仁\n冬季进补\n冬令进补宜温和。\n0\n"));
    }

    /** The link page is only its title bar. */
    @Test
    public void addByLinkPage() throws Exception {
        Activity method = tap(openArticles(), R.id.add);
        Activity link = tap(method, R.id.link_add);
        assertTrue(link instanceof linkArticleActivity);
        // Exact equality: the window's whole text is the title line.
        assertEquals("链接添加文章\n", screen(link));
    }
}
