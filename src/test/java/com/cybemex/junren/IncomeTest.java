/*
 * Robolectric tests for the clinic account screens reached from the main screen's fourth tab:
 * balances and their hide switch, withdrawing, adding or changing a bank card through a form
 * checked by SMS code, withdrawal history by month, filtered income details, the rules page and a
 * reward row. Every test starts with openAccount, which logs in, opens the tab, picks the first
 * entry of the account popup and waits for the card list and the withdrawable amount. Assertions
 * check both the screens and the rows that Driver.current() reports for tables such as
 * "withdrawal" and "bankCard", so each action is matched against stored data. The h1600dp
 * qualifier gives a tall screen.
 */
package com.cybemex.junren;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cybemex.junren.mvp.View.activity.BankSelectActivity;
import com.cybemex.junren.mvp.View.activity.ExplainActivity;
import com.cybemex.junren.mvp.View.activity.ExpressActivity;
import com.cybemex.junren.mvp.View.activity.IncomeDetailsActivity;
import com.cybemex.junren.mvp.View.activity.IncomeDetailsByIdActivity;
import com.cybemex.junren.mvp.View.activity.MineAccountActivity;
import com.cybemex.junren.mvp.View.activity.PresentationDetailsActivity;
import com.cybemex.junren.mvp.View.activity.RcipeDetailsByIncomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import static com.cybemex.junren.Driver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A clinic account's balances and cards, withdrawing, bank cards, withdrawal history, income details, the rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class IncomeTest {

    /**
     * Form inputs. ID_NO is the ID the backend accepts; ICBC_CARD matches bank row 0 and CCB_CARD
     * bank row 1, since the form rejects a card whose bank differs from the chosen row.
     */
    private static final String ID_NO = "440106197901010011";
    private static final String ICBC_CARD = "6222021234567890128";
    private static final String CCB_CARD = "6217001234567890122";

    /** The popup window shown last (the app's PopupDialog wraps a PopupWindow). */
    private static PopupWindow popup() {
        // This is null before any popup has shown, which is why callers test for null before
        // isShowing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Lays the list out and taps the row at the position, as a user does. */
    private static void tapRow(RecyclerView list, int position) {
        // Measuring at an exact 1080 px width and at most 5000 px of height, then laying out,
        // makes the RecyclerView bind its rows; without a layout, findViewHolderForAdapterPosition
        // returns null and the click fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits rather than reading once, because these toasts come after asynchronous replies.
     */
    private static boolean toastIs(String text) {
        return Driver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in, opens the Mine tab's account entry and picks the clinic in its popup. */
    private static MineAccountActivity openAccount() throws Exception {
        // The main screen's class comes from the login intent and is loaded by name, so the test
        // only needs the intent.
        Intent mainIntent = Driver.login();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(mainIntent.getComponent().getClassName());
        Activity home = Driver.start(cls, mainIntent);
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(3);
        assertTrue(Driver.waitFor(() -> home.findViewById(R.id.mine_account_rl) != null));
        click(home.findViewById(R.id.mine_account_rl));
        assertTrue(Driver.waitFor(() -> popup() != null && popup().isShowing()));
        // Row 0 of the account popup is the clinic account.
        tapRow((RecyclerView) popup().getContentView().findViewById(R.id.money_list), 0);
        MineAccountActivity account = (MineAccountActivity) Driver.next(home);
        RecyclerView cards = account.findViewById(R.id.banklist);
        // Both conditions are needed: the adapter means the cards loaded, and non-empty ktx text
        // means the balances loaded.
        assertTrue(Driver.waitFor(() -> cards.getAdapter() != null && text(account, R.id.ktx).length() > 0));
        return account;
    }

    /** Taps the bank card and confirms the withdrawal dialog. */
    private static void withdraw(MineAccountActivity account) {
        // Tapping a card opens the confirmation for the whole withdrawable 30 yuan; on this dialog
        // the negative button confirms, as the success toast shows.
        tapRow((RecyclerView) account.findViewById(R.id.banklist), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提现金额：30元\n是否提现？", ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        click(dialog.findViewById(R.id.negative_tv));
        assertTrue(toastIs("提现成功"));
    }

    /** Picks the calendar's year and month in the date picker shown last. */
    private static void pickMonth(Calendar when) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The day is fixed at 1; only the year and month are read.
        picker.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        // 35 days back always falls in an earlier month, since no month has more than 31 days; 3
        // days back is the current month on most days, but on the 2nd it is the previous one,
        // which is why the tests pick that month explicitly.
        c.add(Calendar.DAY_OF_YEAR, -days);
        return c;
    }

    /** Fills the bank card form; bank is the row of the bank popup (0 ICBC, 1 CCB). */
    private static void fillCard(BankSelectActivity form, int bank, String idNo, String card) {
        click(form.findViewById(R.id.bank_select_list));
        // Also waits for the popup's list, so an earlier popup still showing is not tapped by
        // mistake.
        assertTrue(Driver.waitFor(() -> popup() != null && popup().isShowing()
                && popup().getContentView().findViewById(R.id.money_list) != null));
        tapRow((RecyclerView) popup().getContentView().findViewById(R.id.money_list), bank);
        ((EditText) form.findViewById(R.id.idno)).setText(idNo);
        ((EditText) form.findViewById(R.id.bankid)).setText(card);
        ((EditText) form.findViewById(R.id.phone)).setText(Driver.PHONE);
    }

    /** Asks for the SMS code and types the one the backend sent. */
    private static void typeSmsCode(BankSelectActivity form) {
        click(form.findViewById(R.id.get_auth_code_cdb));
        // The code is typed only after the sent toast; lastSmsCode reads the code that
        // Driver.current() holds for the phone.
        assertTrue(toastIs("验证码已发送"));
        ((EditText) form.findViewById(R.id.auth_code_et)).setText(Driver.current().lastSmsCode(Driver.PHONE));
    }

    @Test
    public void accountShowsBalancesHidesThemAndListsTheCard() throws Exception {
        MineAccountActivity account = openAccount();
        assertEquals("君仁中医馆账户余额", text(account, R.id.title_name));
        // The seeded total 45.00 equals 15.00 withdrawn plus 0.00 pending plus 30.00 withdrawable.
        assertEquals("45.00", text(account, R.id.allmoney));
        assertEquals("￥15.00", text(account, R.id.ytx));
        assertEquals("￥0.00", text(account, R.id.bktx));
        assertEquals("￥30.00", text(account, R.id.ktx));
        assertTrue(Driver.texts(account.findViewById(R.id.banklist)).contains("中国工商银行"));

        // xsbxs switches every amount to "****".
        click(account.findViewById(R.id.xsbxs));
        assertEquals("****", text(account, R.id.allmoney));
        assertEquals("****", text(account, R.id.ktx));
        // the choice is kept: the account opened again shows the amounts hidden
        MineAccountActivity again = Driver.start(MineAccountActivity.class, account.getIntent());
        assertTrue(Driver.waitFor(() -> text(again, R.id.ytx).length() > 0));
        assertEquals("****", text(again, R.id.ytx));
        click(again.findViewById(R.id.xsbxs));
        // Once shown again, the amount is "￥30" without decimals, unlike "￥30.00" on first load.
        assertEquals("￥30", text(again, R.id.ktx));
    }

    @Test
    public void withdrawTakesTheWholeBalanceThenRefusesAnEmptyOne() throws Exception {
        MineAccountActivity account = openAccount();
        withdraw(account);
        // The 30 moves from withdrawable to pending, and the withdrawal table grows from one
        // seeded row to two, the new one for 30 on card id 1.
        assertTrue(Driver.waitFor(() -> "￥0.00".equals(text(account, R.id.ktx))));
        assertEquals("￥30.00", text(account, R.id.bktx));
        List<JsonObject> withdrawals = Driver.current().rows("withdrawal");
        assertEquals(2, withdrawals.size());
        assertEquals(30, withdrawals.get(1).get("money").getAsDouble(), 0.001);
        assertEquals(1, withdrawals.get(1).get("bankcardid").getAsInt());

        // nothing left: the tap is refused and no confirmation opens
        Dialog last = ShadowDialog.getLatestDialog();
        tapRow((RecyclerView) account.findViewById(R.id.banklist), 0);
        assertEquals("不可提现，可提现金额不足", ShadowToast.getTextOfLatestToast());
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals(2, Driver.current().rows("withdrawal").size());
    }

    @Test
    public void addBankCard() throws Exception {
        MineAccountActivity account = openAccount();
        click(account.findViewById(R.id.bank_select));
        BankSelectActivity form = (BankSelectActivity) Driver.next(account);
        // The form is filled in with the doctor's name.
        assertEquals("张仁", text(form, R.id.name));
        fillCard(form, 0, ID_NO, ICBC_CARD);
        assertEquals("中国工商银行", text(form, R.id.bank_select_list));
        typeSmsCode(form);
        click(form.findViewById(R.id.submit));
        assertTrue(Driver.waitFor(form::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> cards = Driver.current().rows("bankCard");
        // A second card row is stored next to the seeded one.
        assertEquals(2, cards.size());
        assertEquals(ICBC_CARD, cards.get(1).get("bankcard").getAsString());
        assertEquals("张仁", cards.get(1).get("name").getAsString());
        // the account hears of it and lists both cards
        RecyclerView list = account.findViewById(R.id.banklist);
        // The account screen updates its list without being reopened.
        assertTrue(Driver.waitFor(() -> list.getAdapter().getItemCount() == 2));
    }

    @Test
    public void bankCardFormChecksEachFieldAndTheVerification() throws Exception {
        MineAccountActivity account = openAccount();
        click(account.findViewById(R.id.bank_select));
        BankSelectActivity form = (BankSelectActivity) Driver.next(account);
        ((EditText) form.findViewById(R.id.phone)).setText("13900000009");
        click(form.findViewById(R.id.get_auth_code_cdb));
        assertTrue(toastIs("手机号不存在，请先注册"));
        // the button counts down a minute before it sends again
        assertTrue(text(form, R.id.get_auth_code_cdb).endsWith("秒后重发"));
        // Idling the main looper 61 s runs the full one-minute countdown, after which the label
        // resets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(form, R.id.get_auth_code_cdb));
        // An ID of 14 digits instead of ID_NO's 18 is refused when the form is submitted.
        fillCard(form, 0, "44010619790101", ICBC_CARD);
        click(form.findViewById(R.id.submit));
        assertEquals("输入的身份证号不合法", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.idno)).setText(ID_NO);
        ((EditText) form.findViewById(R.id.bankid)).setText("6222021234567890127");
        click(form.findViewById(R.id.submit));
        assertEquals("输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.bankid)).setText(CCB_CARD);
        // Every field is valid now except the missing code, which is the next refusal.
        click(form.findViewById(R.id.submit));
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());

        // a CCB card while ICBC is chosen
        typeSmsCode(form);
        click(form.findViewById(R.id.submit));
        assertTrue(toastIs("添加失败，银行名不一致"));
        // an ID number that is not the doctor's
        ((EditText) form.findViewById(R.id.bankid)).setText(ICBC_CARD);
        ((EditText) form.findViewById(R.id.idno)).setText("440106198001010022");
        click(form.findViewById(R.id.submit));
        assertTrue(toastIs("认证失败，身份证有误"));
        // a wrong SMS code
        ((EditText) form.findViewById(R.id.idno)).setText(ID_NO);
        ((EditText) form.findViewById(R.id.auth_code_et)).setText("000000".equals(Driver.current().lastSmsCode(Driver.PHONE)) ? "111111" : "000000");
        click(form.findViewById(R.id.submit));
        assertTrue(toastIs("验证码失效"));
        // None of the refused submits stored a card, and the form stays open.
        assertEquals(1, Driver.current().rows("bankCard").size());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void changeTheCard() throws Exception {
        MineAccountActivity account = openAccount();
        // login_button opens the form for the existing card, filled in with its number and bank.
        click(account.findViewById(R.id.login_button));
        BankSelectActivity form = (BankSelectActivity) Driver.next(account);
        assertEquals("6222020000000000000", text(form, R.id.bankid));
        assertEquals("中国工商银行", text(form, R.id.bank_select_list));
        fillCard(form, 1, ID_NO, CCB_CARD);
        typeSmsCode(form);
        click(form.findViewById(R.id.submit));
        assertTrue(Driver.waitFor(form::isFinishing));
        List<JsonObject> cards = Driver.current().rows("bankCard");
        // Changing keeps one card row and replaces its number and bank.
        assertEquals(1, cards.size());
        assertEquals(CCB_CARD, cards.get(0).get("bankcard").getAsString());
        assertEquals("中国建设银行", cards.get(0).get("bankname").getAsString());
        assertTrue(Driver.waitFor(() -> Driver.texts(account.findViewById(R.id.banklist)).contains("中国建设银行")));
    }

    @Test
    public void withdrawalHistoryByMonthDetailsAndOrder() throws Exception {
        MineAccountActivity account = openAccount();
        withdraw(account);
        click(account.findViewById(R.id.presentation));
        PresentationDetailsActivity history = (PresentationDetailsActivity) Driver.next(account);
        RecyclerView list = history.findViewById(R.id.money_list);
        // After the withdrawal, this month's history lists one entry.
        assertTrue(Driver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        assertEquals("已提现：￥0.00", text(history, R.id.month_money));

        // this month's withdrawal: its income rows, and the order behind the treatment fee
        tapRow(list, 0);
        // The row's activity starts asynchronously, so the test waits for it before taking it.
        assertTrue(Driver.waitFor(() -> shadowOf(history).peekNextStartedActivity() != null));
        IncomeDetailsByIdActivity details = (IncomeDetailsByIdActivity) Driver.next(history);
        RecyclerView rows = details.findViewById(R.id.money_list);
        // The withdrawal covers two income rows, a treatment fee and a registration fee.
        assertEquals(2, rows.getAdapter().getItemCount());
        String shown = Driver.texts(rows);
        assertTrue(shown, shown.contains("治疗服务费") && shown.contains("挂号费"));
        tapRow(rows, 0);
        RcipeDetailsByIncomeActivity order = (RcipeDetailsByIncomeActivity) Driver.next(details);
        // The treatment fee row opens its order with orderid "1".
        assertEquals("1", order.getIntent().getStringExtra("orderid"));
        assertTrue(Driver.waitFor(() -> "气血不足".equals(text(order, R.id.diagnose_tv))));
        assertEquals("女", text(order, R.id.patient_sex_tv));
        click(order.findViewById(R.id.querywl));
        assertTrue(Driver.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null));
        // The tracking button's target is checked by class name only, so ExpressActivity itself is
        // never started.
        assertEquals(ExpressActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        // the month of the earlier withdrawal
        click(history.findViewById(R.id.selectyear));
        Calendar earlier = daysAgo(35);
        pickMonth(earlier);
        // The label adds 1 to the month because Calendar numbers months from 0.
        assertEquals(earlier.get(Calendar.YEAR) + "年" + (earlier.get(Calendar.MONTH) + 1) + "月", text(history, R.id.times));
        // The earlier month shows the 15.00 withdrawn and one entry.
        assertTrue(Driver.waitFor(() -> "已提现：￥15.00".equals(text(history, R.id.month_money))));
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.money_list)).getAdapter().getItemCount());
    }

    @Test
    public void incomeDetailsFilterByTypeAmountAndMonth() throws Exception {
        MineAccountActivity account = openAccount();
        click(account.findViewById(R.id.look_details));
        IncomeDetailsActivity income = (IncomeDetailsActivity) Driver.next(account);
        // The unfiltered total matches the 45 balance.
        assertEquals("￥45", text(income, R.id.money));
        Calendar recent = daysAgo(3);

        // The filter keeps the recent month, treatment fees and 15 to 25 yuan; the 20-yuan
        // treatment fee is the one match.
        click(income.findViewById(R.id.screen));
        View filter = popup().getContentView();
        click(filter.findViewById(R.id.times));
        pickMonth(recent);
        click(filter.findViewById(R.id.type_zl_cb));
        ((EditText) filter.findViewById(R.id.min_money_et)).setText("15");
        ((EditText) filter.findViewById(R.id.max_money_et)).setText("25");
        click(filter.findViewById(R.id.submit));
        assertTrue(Driver.waitFor(() -> !popup().isShowing()));
        RecyclerView list = income.findViewById(R.id.money_list);
        assertTrue(Driver.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertTrue(Driver.texts(list).contains("治疗服务费"));
        assertEquals("收入：￥20.00", text(income, R.id.month_money));
        tapRow(list, 0);
        RcipeDetailsByIncomeActivity order = (RcipeDetailsByIncomeActivity) Driver.next(income);
        assertEquals("1", order.getIntent().getStringExtra("orderid"));

        // the registration fee has no order to open; an amount range above it finds nothing
        click(income.findViewById(R.id.screen));
        filter = popup().getContentView();
        click(filter.findViewById(R.id.times));
        pickMonth(recent);
        click(filter.findViewById(R.id.type_gh_cb));
        click(filter.findViewById(R.id.submit));
        assertTrue(Driver.waitFor(() -> !popup().isShowing()));
        assertTrue(Driver.waitFor(() -> Driver.texts(list).contains("挂号费")));
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(list, 0);
        // Tapping the registration fee row starts no activity.
        assertNull(shadowOf(income).getNextStartedActivity());

        click(income.findViewById(R.id.screen));
        filter = popup().getContentView();
        ((EditText) filter.findViewById(R.id.min_money_et)).setText("30");
        click(filter.findViewById(R.id.submit));
        assertTrue(Driver.waitFor(() -> !popup().isShowing()));
        assertTrue(Driver.waitFor(() -> list.getAdapter().getItemCount() == 0));
        assertEquals("收入：￥0", text(income, R.id.month_money));
    }

    @Test
    public void withdrawalRules() throws Exception {
        MineAccountActivity account = openAccount();
        click(account.findViewById(R.id.title_right_text));
        Activity rules = Driver.next(account);
        assertTrue(rules instanceof ExplainActivity);
        assertEquals("提现说明", text(rules, R.id.title_name));
        // Checks that the rules text mentions the withdrawable amount, the same wording as the
        // balances screen.
        assertTrue(text(rules, R.id.explain_tv).contains("可提现金额"));
        click(rules.findViewById(R.id.iv_back));
        assertTrue(rules.isFinishing());
    }

    @Test
    public void rewardRowShowsItsAmount() throws Exception {
        MineAccountActivity account = openAccount();
        // the seed's 20 yuan income (status 1), made a reward (source 5) of this month
        JsonObject reward = Driver.table("income").get(0);
        reward.addProperty("source", 5);
        reward.addProperty("ctime", System.currentTimeMillis());
        click(account.findViewById(R.id.look_details));
        IncomeDetailsActivity income = (IncomeDetailsActivity) Driver.next(account);
        RecyclerView list = income.findViewById(R.id.money_list);
        assertTrue(Driver.waitFor(() -> list.getAdapter() != null && Driver.texts(list).contains("奖励")));
        // The row shows both the reward label and its 20.0 amount; the message argument prints the
        // row text if the check fails.
        assertTrue(Driver.texts(list), Driver.texts(list).contains("奖励") && Driver.texts(list).contains("20.0"));
    }
}
