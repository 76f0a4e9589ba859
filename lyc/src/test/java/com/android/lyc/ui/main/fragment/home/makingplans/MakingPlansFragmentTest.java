/*
 * Drives the smart repayment flow end to end in Robolectric against a TestServer rule that each
 * test seeds with users, cards and channel openings. The helpers chain in order: cards seeds the
 * server, card logs in and taps a button on a card row of the card tab, plan walks through the
 * channel list, and days picks calendar days by walking the calendar's view tree. The tests check
 * the screens' texts and also query the server directly by request code to see what it stored,
 * such as the plan list and its items. Expected dates are relative to today, so every expected
 * date string is built with date.
 */
package com.android.lyc.ui.main.fragment.home.makingplans;

import static com.android.lyc.ui.login.fragment.LoginFragmentTest.toastText;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.await;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.dialog;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.idle;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.main;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.pick;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.screen;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.shows;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.tab;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.tap;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.login.R;
import com.android.lyc.server.TestServer;
import com.android.lyc.ui.main.activity.MainActivity;
import com.android.lyc.ui.main.fragment.home.address.ChoiceAreaCityFragment;
import com.android.lyc.ui.main.fragment.home.address.ChoiceAreaFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.BankCardMainFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.CheckPlanDetailFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.CheckPlanFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.SelectAMerchantFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A smart repayment plan from a card's "定制计划" on tab 2: SelectAMerchantFragment (YK
 *  channels) → MakingPlansFragment (calendar, 190207) → PlanPreviewFragment →
 *  PreviewDetailedPlanFragment → submit (190208) → CheckPlanFragment (190212) →
 *  CheckPlanDetailFragment (190213, stop and start 190214, delete 190209). */
@RunWith(RobolectricTestRunner.class)
public class MakingPlansFragmentTest {
    /**
     * The helpers below share this server; each test seeds it with its own phone numbers, so one
     * test's users and plans don't mix with another's.
     */
    @Rule
    public final TestServer server = new TestServer();

    /** A user with two cards, the second open on YK01. */
    private void cards(String phone) {
        server.user(phone, "secret1", true);
        server.card(phone, "6225880000001234", phone, "20000", "05", "25");
        server.card(phone, "4367420000005678", phone, "50000", "10", "28");
        // Only the second card, row 1 of the card list, is opened on YK01, and the tests here plan
        // on that row.
        server.open(phone, "4367420000005678", "YK01");
    }

    /** Taps button (0 "定制计划", 1 "查看计划") of card row on tab 2. */
    private static MainActivity card(String phone, int row, int button) throws Exception {
        MainActivity main = main(phone);
        // Tab indexes count from 0, so 1 is the second tab, the card list.
        tab(main, 1);
        RecyclerView cards = screen(main, BankCardMainFragment.class).getView().findViewById(R.id.rv_main);
        // The list fills only after the server answers, so the row is awaited before its button
        // list is read.
        await(() -> cards.getChildAt(row));
        ((RecyclerView) cards.getChildAt(row).findViewById(R.id.rvBankButton)).getChildAt(button).performClick();
        return main;
    }

    /** MakingPlansFragment for the second card, through its channel list. */
    private View plan(MainActivity main) throws Exception {
        View channels = screen(main, SelectAMerchantFragment.class).getView();
        tap(channels, "智能还款通道");
        View plan = screen(main, MakingPlansFragment.class).getView();
        // The header must name the second card's bank and its last four digits, 5678, which shows
        // the card chosen on the card list was kept through the channel list.
        assertTrue(texts(plan), texts(plan).startsWith("制定计划\n建设银行\n尾号5678\n"));
        return plan;
    }

    /** Taps, in the calendar dialog, the days that lie offsets days from today (a day that isn't enabled can't be tapped), and confirms. */
    private static void days(View plan, int... offsets) throws Exception {
        plan.findViewById(R.id.selectRepaymentDate).performClick();
        Dialog calendar = dialog(R.id.calendarView);
        MaterialCalendarView view = calendar.findViewById(R.id.calendarView);
        for (int offset : offsets) {
            // A fresh Calendar on each pass, so every offset counts from today and not from the
            // previous day picked.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, offset);
            view.setCurrentDate(CalendarDay.from(c), false); // the month's arrows
            // Lets the pager lay out the month just switched to before its day cells are searched.
            idle(100);
            View day = day(view, CalendarDay.from(c));
            if (day != null && day.isEnabled()) day.performClick(); // out-of-range days don't show
        }
        // Confirming hands the picked days to the plan screen, which lists them in planTime one
        // per line.
        calendar.findViewById(R.id.confirm).performClick();
        idle(100);
    }

    /**
     * Depth-first search of the calendar's views for the visible day cell whose date equals the
     * one wanted, or null when none matches; the cell is matched by class name and reflection
     * because its class can't be referenced from this package.
     */
    private static View day(View view, CalendarDay date) throws Exception {
        // isShown leaves out cells that exist in the tree but aren't on screen, so the cell
        // returned is one a user could tap.
        if (view.getClass().getSimpleName().equals("DayView") && view.isShown()
                && date.equals(getDate(view))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = day(((ViewGroup) view).getChildAt(i), date);
            if (found != null) return found;
        }
        return null;
    }

    private static Object getDate(View day) throws Exception {
        // getMethod finds only public methods, so getDate must be public on the cell class even
        // though the class itself is not.
        Method getDate = day.getClass().getMethod("getDate");
        getDate.setAccessible(true); // DayView is package-private
        return getDate.invoke(day);
    }

    /**
     * Today plus offset days as yyyy-MM-dd in the default time zone, the form the plan screens and
     * the server's replies use in the assertions.
     */
    private static String date(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void planOfTheDaysPickedIsSubmittedAsShown() throws Exception {
        cards("13900000141");
        cards("13900000149"); // another user holds the same cards: the plan stays the logged-in user's
        MainActivity main = card("13900000141", 1, 0);
        View plan = plan(main);
        // -1 is yesterday, which isn't enabled, so only +1, +2 and +4 are picked; +3 is skipped,
        // so the plan's days are not consecutive.
        days(plan, -1, 1, 2, 4);
        assertEquals(date(1) + "\n" + date(2) + "\n" + date(4), ((TextView) plan.findViewById(R.id.planTime)).getText().toString());
        ((EditText) plan.findViewById(R.id.mEtMoney)).setText("3000");
        plan.findViewById(R.id.numberOfRepayments).performClick();
        pick(0, 1); // 每日还款二笔
        plan.findViewById(R.id.mBtnCalculateWorkingCapital).performClick();
        shows(plan, "504.75"); // 3000 in 6 repayments of 500, each with a sixth of the fees 22.50 (0.75 %) and 6.00
        // The total is 504.75 + 22.50 + 6.00 = 533.25, which the preview later shows as the
        // reserved amount.
        assertTrue(texts(plan), texts(plan).contains("周转金\n504.75\n22.50\n6.00\n周转金总额\n533.25\n"));
        plan.findViewById(R.id.pleaseSelectTheRegion).performClick();
        tap(screen(main, ChoiceAreaFragment.class).getView(), "广东省");
        tap(screen(main, ChoiceAreaCityFragment.class).getView(), "深圳市"); // one merchant there (490006)
        shows(plan, "广东省深圳市");
        plan.findViewById(R.id.mBtnNextStep).performClick();

        View preview = screen(main, PlanPreviewFragment.class).getView();
        // The fee total 28.50 is 22.50 + 6.00; the period runs from the first picked day to the
        // last, +1 to +4, though +3 holds no repayment.
        assertEquals("还款金额：3000.00\n还款周期：" + date(1) + "至" + date(4) + "\n日还款笔数：2笔\n预留金额：533.25\n还款手续费：22.50\n"
                + "还款笔数费：6.00\n手续费总额：28.50\n消费地区：广东省-深圳市\n", ((TextView) preview.findViewById(R.id.tvInfo)).getText().toString());
        preview.findViewById(R.id.mBtnPreviewDetailedPlan).performClick();
        View detailed = screen(main, PreviewDetailedPlanFragment.class).getView();
        String entries = texts(detailed.findViewById(R.id.rvPreviewDetailedPlan));
        assertTrue(entries, entries.contains(date(4) + " 09:00:00\n504.75\n消费\n")); // the last rows lie below the screen
        // Each of days +1 and +2 holds two pairs: a 504.75 spend at 09:00 and 13:00, each followed
        // two hours later by a 500.00 repayment, matching two repayments a day.
        for (int d : new int[]{1, 2}) {
            assertTrue(entries, entries.contains(date(d) + " 09:00:00\n504.75\n消费\n广东省-深圳市\n广东省-深圳市\n" + date(d) + " 11:00:00\n500.00\n还款\n"
                    + date(d) + " 13:00:00\n504.75\n消费\n广东省-深圳市\n广东省-深圳市\n" + date(d) + " 15:00:00\n500.00\n还款\n"));
        }
        // Submitting from the detailed list returns to the preview instead of sending the plan;
        // the plan is sent only from the preview's own button after its confirmation dialog.
        detailed.findViewById(R.id.mBtnSubmitPlan).performClick();
        screen(main, PlanPreviewFragment.class);
        preview.findViewById(R.id.mBtnSubmitPlan).performClick();
        dialog(R.id.dialogSureFalseSureView).findViewById(R.id.dialogSureFalseSureView).performClick();
        View plans = screen(main, CheckPlanFragment.class).getView();
        assertEquals("提交成功~", toastText());
        shows(plans, "计算周期：" + date(1) + "至" + date(4));
        assertTrue(texts(plans), texts(plans).contains("订单状态：执行中\n计算周期：" + date(1) + "至" + date(4) + "\n本期应还：3000.0\n"));
        // Asks the server directly for the logged-in user's plans on the second card; the reply's
        // "57" entry is JSON text.
        String kept = server.answer("3", "190212", "42", "13900000141", "43", "4367420000005678").get("57");
        // (?s) lets .* span line breaks, and the greedy leading .* means the last ID is taken when
        // the text holds several.
        String id = kept.replaceAll("(?s).*\"ID\":\"(\\d+)\".*", "$1");
        String items = server.answer("3", "190213", "42", "13900000141", "8", id).get("57");
        // Splitting on planTime counts its occurrences: 3 days × 2 repayments × a spend and a
        // repayment each = 12 items.
        assertEquals(12, items.split("\"planTime\"").length - 1);
        for (int d : new int[]{1, 2, 4}) {
            // The server writes planTime as epoch milliseconds, so each day's 15:00, its second
            // 500.00 repayment, is parsed in the default time zone to the same millis.
            long day = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date(d) + " 15:00").getTime();
            assertTrue(items, items.contains("{\"money\":500.0,\"planTime\":{\"time\":" + day + "}"));
        }
    }

    @Test
    public void planIsStoppedStartedAndDeleted() throws Exception {
        cards("13900000142");
        // Seeds a running plan through the server's own requests instead of the screens: 1000 over
        // days +2 and +3 on the second card's YK01 channel, which the detail later shows as 1笔/日.
        server.answer("3", "190207", "42", "13900000142", "8", "1000", "10", date(2) + "," + date(3), "7", "1", "9", "1",
                "11", "4367420000005678", "43", "YK01");
        // The submit covers +2 00:00:00 to +3 23:59:59, the whole of both days.
        server.answer("3", "190208", "42", "13900000142", "8", "1000", "10", date(2) + " 00:00:00", "11", date(3) + " 23:59:59",
                "14", "1", "25", "10B", "43", "YK01");
        MainActivity main = card("13900000142", 1, 1);
        View plans = screen(main, CheckPlanFragment.class).getView();
        RecyclerView list = plans.findViewById(R.id.rv_main);
        await(() -> list.getChildAt(0)).performClick();
        View detail = screen(main, CheckPlanDetailFragment.class).getView();
        // Detail entries show month-day and time, so substring(5) drops the year from date(3).
        shows(detail, date(3).substring(5) + " 11:00");
        assertTrue(texts(detail), texts(detail).contains("还款形式：1笔/日\n订单状态：执行中\n进度：0%\n预还款\n1000.0\n"));

        // A running plan can't be deleted: confirming the deletion only shows a toast asking to
        // stop it first.
        detail.findViewById(R.id.mBtnDelete).performClick();
        dialog(R.id.dialogSureFalseSureView).findViewById(R.id.dialogSureFalseSureView).performClick();
        assertEquals("请先取消计划再删除", toastText());
        dialog(R.id.dialogSureFalseCancel).findViewById(R.id.dialogSureFalseCancel).performClick();
        // Stopping asks for confirmation; starting, further down, goes through without a dialog.
        detail.findViewById(R.id.mBtnStartAndPause).performClick();
        Dialog stop = dialog(R.id.dialogSureFalseSureView);
        assertEquals("暂停计划将对退款金额造成影响您是否确认暂停?", ((TextView) stop.findViewById(R.id.dialogSureFalseContent)).getText().toString());
        stop.findViewById(R.id.dialogSureFalseSureView).performClick();
        // The lambda gives null until the toast text matches, and await repeats the check until
        // then.
        await(() -> "取消成功～".equals(toastText()) ? true : null);
        // After a stop the same button reads 开启计划, so one button toggles both ways.
        assertEquals("开启计划", ((TextView) detail.findViewById(R.id.mBtnStartAndPause)).getText().toString());
        detail.findViewById(R.id.mBtnStartAndPause).performClick();
        await(() -> "启用成功～".equals(toastText()) ? true : null);
        detail.findViewById(R.id.mBtnStartAndPause).performClick();
        dialog(R.id.dialogSureFalseSureView).findViewById(R.id.dialogSureFalseSureView).performClick();
        await(() -> "取消成功～".equals(toastText()) ? true : null);
        // Deleting succeeds only once the plan has been stopped again.
        detail.findViewById(R.id.mBtnDelete).performClick();
        dialog(R.id.dialogSureFalseSureView).findViewById(R.id.dialogSureFalseSureView).performClick();
        await(() -> "删除成功～".equals(toastText()) ? true : null);
        // After deletion the app returns to the very same plan list view, which then shows 暂无计划.
        assertEquals(plans, screen(main, CheckPlanFragment.class).getView());
        shows(plans, "暂无计划");
        assertFalse(texts(plans), texts(plans).contains("计算周期"));
        // The server agrees: the user's plan list for the card is an empty JSON array.
        assertEquals("[]", server.answer("3", "190212", "42", "13900000142", "43", "4367420000005678").get("57"));
    }

    @Test
    public void planInputsAreRefused() throws Exception {
        cards("13900000143");
        View plan = plan(card("13900000143", 1, 0));
        View calculate = plan.findViewById(R.id.mBtnCalculateWorkingCapital);
        // The checks fire in a fixed order: empty amount, amount under 500, no days picked, then a
        // span of more than 25 days.
        calculate.performClick();
        assertEquals("请输入还款金额", toastText());
        ((EditText) plan.findViewById(R.id.mEtMoney)).setText("300");
        calculate.performClick();
        assertEquals("输入还款金额不低于500", toastText());
        ((EditText) plan.findViewById(R.id.mEtMoney)).setText("800");
        calculate.performClick();
        assertEquals("请选择还款时间", toastText());
        // Clears earlier toasts so toastText reports only what the next picks cause.
        ShadowToast.reset();
        // +1 to +26 inclusive spans 26 days, one over the limit.
        days(plan, 1, 26);
        assertEquals("所选还款周期不能超过25天", toastText());
        days(plan, 26, 1, 3); // the dialog is still open: two taps undo, one adds
        assertEquals(date(3), ((TextView) plan.findViewById(R.id.planTime)).getText().toString());
        calculate.performClick();
        shows(plan, "269.67"); // 800 in 3 repayments (每日还款三笔) of 266.67 and a third of the fees 6.00 and 3.00
        plan.findViewById(R.id.mBtnNextStep).performClick();
        assertEquals("请选择地区", toastText());
        ((EditText) plan.findViewById(R.id.mEtMoney)).setText("900");
        plan.findViewById(R.id.mBtnNextStep).performClick();
        // With the region still unset, changing the amount after calculating gives the recalculate
        // toast, so this check comes before the region check.
        assertEquals("数据已修改，请重新计算周转金", toastText());
    }

    @Test
    public void stoppedPlanStartsAgainWhileAnotherCardRunsOne() throws Exception {
        cards("13900000144");
        // Opens the first card on YK01 too, so both cards can run a plan at once.
        server.open("13900000144", "6225880000001234", "YK01");
        // Each card gets its own calculate-then-submit pair; the submit names no card, so it
        // follows right after the 190207 of its card.
        for (String card : new String[]{"6225880000001234", "4367420000005678"}) {
            server.answer("3", "190207", "42", "13900000144", "8", "1000", "10", date(2) + "," + date(3), "7", "1", "9", "1",
                    "11", card, "43", "YK01");
            server.answer("3", "190208", "42", "13900000144", "8", "1000", "10", date(2) + " 00:00:00", "11", date(3) + " 23:59:59",
                    "14", "1", "25", "10B", "43", "YK01");
        }
        // Row 1 is the second card, whose plan is the one stopped and started again.
        MainActivity main = card("13900000144", 1, 1);
        RecyclerView list = screen(main, CheckPlanFragment.class).getView().findViewById(R.id.rv_main);
        await(() -> list.getChildAt(0)).performClick();
        View detail = screen(main, CheckPlanDetailFragment.class).getView();
        detail.findViewById(R.id.mBtnStartAndPause).performClick();
        dialog(R.id.dialogSureFalseSureView).findViewById(R.id.dialogSureFalseSureView).performClick();
        await(() -> "取消成功～".equals(toastText()) ? true : null);
        detail.findViewById(R.id.mBtnStartAndPause).performClick(); // the first card's plan runs on
        await(() -> "启用成功～".equals(toastText()) ? true : null);
    }
}
