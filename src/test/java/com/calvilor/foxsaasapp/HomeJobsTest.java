/*
 * Robolectric tests that drive the home tab of MainActivity and read back what its CommendFragment
 * shows. Records are seeded through the blocking Retrofit API, MainActivity is started through
 * StandIn, and assertions then run on visible texts, toasts, the pager position and the next
 * started intent. The helpers texts/collect and withText/find walk the view tree depth-first and
 * skip any subtree that is not VISIBLE. Both helpers first idle the main looper so posted layout
 * and data work has run. clickRow and tapRow climb from a matched text to its row, and either
 * click that row or send it a down/up touch pair. Each test signs up its own phone number, after
 * the @Before method has reloaded the session.
 */
package com.calvilor.foxsaasapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvilor.foxsaasapp.model.ContractOrderFilterBean;
import com.calvilor.foxsaasapp.model.SalesOpportunityFilterBean;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.activity.WhatNeedsActivity;
import com.calvilor.foxsaasapp.ui.activity.WhatNeedsSelectActivity;
import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.network.RetrofitClient;

import static com.calvilor.foxsaasapp.CycleReportJobsTest.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: its dashboard, its function grid with quick create, and its top-right menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void freshProcess() {
        StandIn.reloadSession();
    }

    /**
     * Calls signUp, then reloadSession, then starts MainActivity, in that order. Every caller gets
     * a MainActivity whose home tab belongs to the freshly signed-up number.
     */
    static MainActivity openMain(String mobile) {
        StandIn.signUp(mobile);
        StandIn.reloadSession();
        return (MainActivity) StandIn.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * The home tab is fragment 0 of the pager adapter's fragments list. Both casts fail if the
     * adapter is not a HomePagerAdapter or that fragment is not a CommendFragment.
     */
    static CommendFragment home(MainActivity main) {
        return (CommendFragment) ((MainActivity.HomePagerAdapter) main.mMainViewPager.getAdapter()).fragments.get(0);
    }

    /** The texts a view shows once laid out, in layout order. */
    static List<String> texts(View view) {
        // Advances the main looper 100 ms of virtual time so pending layout passes and delayed
        // callbacks run before the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Pre-order traversal: a TextView's own text comes before anything below it, and siblings come
     * in child-index order. A view that is INVISIBLE or GONE prunes its whole subtree, and empty
     * texts are skipped. For example, a visible group holding "新增客户" then "1" adds exactly those
     * two strings in that order.
     */
    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown view under root whose text is the given one. */
    static View withText(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View found = find(root, text);
        // The failure message lists the visible texts so a mismatch shows what was on screen
        // instead. texts() idles the looper again before reading.
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        return found;
    }

    /**
     * Returns the first exact match in pre-order, so "X(1)" never matches a search for "X". Like
     * collect, it never looks inside a hidden subtree.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row of a grid or list that shows the given text. */
    static void clickRow(View root, String text) {
        View view = withText(root, text);
        // Climbs until the view's parent is a RecyclerView, which makes the view the row item
        // itself. The click is then made on the row rather than on the inner text.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** A tap on the row showing the text, for lists that read touches instead of clicks. */
    static void tapRow(RecyclerView list, String text) {
        View view = withText(list, text);
        // Stops at the direct child of list, so getLeft/getTop below are in the list's own
        // coordinates.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        // Targets the centre of the row; for example, a row with top 120 and height 60 gives y =
        // 120 + 30 = 150.
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN, then an UP 50 ms later at the same point, makes a short tap for lists whose rows
        // react to touch events rather than performClick. The final idle runs whatever the tap
        // posted.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Seeds one customer, one opportunity at stage 1 worth 3000, one order at stage 1 worth 1200
     * and one visit report dated today. It then checks every dashboard panel against those
     * numbers.
     */
    @Test
    public void dashboardShowsWhatTheServerComputesFromTheStoredRecords() {
        StandIn.signUp("13913000001");
        StandIn.reloadSession();
        // the stages the server offers, as the list screens' filters read them
        List<SalesOpportunityFilterBean.ProgressesBean> chances = RetrofitClient.getApi()
                .getSalesOpportunityFilter(params()).toBlocking().first().data.getProgresses();
        List<ContractOrderFilterBean.ProgressesBean> orderStages = RetrofitClient.getApi()
                .getContractOrderFilter(params()).toBlocking().first().data.getProgresses();
        // The returned customerId ties the opportunity, order and visit report below to the same
        // customer.
        String customerId = RetrofitClient.getApi().addMyCustomer(params("customerName", "甲子科技")).toBlocking().first().data.customerId;
        RetrofitClient.getApi().addOpportunity(params("customerId", customerId, "opportunityName", "一期项目",
                "progress", chances.get(1).getValue(), "transactionAmount", "3000")).toBlocking().first();
        RetrofitClient.getApi().addContractOrder(params("customerId", customerId, "saleName", "一期合同",
                "progress", orderStages.get(1).getValue(), "totalAmount", "1200")).toBlocking().first();
        RetrofitClient.getApi().addVisitReport(params("customerId", customerId, "theme", "上门拜访", "content", "谈了报价",
                "commType", "1", "commTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()))).toBlocking().first();

        // MainActivity is started only after seeding, so its first load already includes all four
        // records.
        MainActivity main = (MainActivity) StandIn.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        CommendFragment home = home(main);
        // The four panels are read only once all of them are visible. Before that, collect would
        // prune them and return empty lists.
        StandIn.waitUntil(() -> home.mRl_briefing_board.getVisibility() == View.VISIBLE
                && home.mRl_contract_order.getVisibility() == View.VISIBLE
                && home.mRl_opportunity_type.getVisibility() == View.VISIBLE
                && home.mRl_followup_remind.getVisibility() == View.VISIBLE);

        // The greeting depends on the clock, so only its form is checked: one of three time-of-day
        // prefixes followed by 好.
        assertTrue(texts(home.mTv_home_greetings).get(0).matches("(上午|下午|晚上)好"));
        // Labels and values alternate. Amounts show two decimals here, so 3000 becomes "3000.00".
        assertEquals(Arrays.asList("新增客户", "1", "新增联系人", "0", "跟进记录", "1", "新增商机", "1",
                "商机金额", "3000.00", "合同金额", "1200.00"), texts(home.mRv_briefing_board));
        List<String> chanceStages = new ArrayList<>();
        // Expected stage labels are built from the first five server stages, with "(1)" on index 1
        // where the opportunity was put and "(0)" elsewhere. This needs at least five stages, or
        // get throws.
        for (int i = 0; i < 5; i++) {
            chanceStages.add(chances.get(i).getName() + (i == 1 ? "(1)" : "(0)"));
        }
        assertEquals(chanceStages, texts(home.mRl_opportunity_type));
        assertEquals(Arrays.asList("商机总数", "1", "商机总金额", "3000.00"), texts(home.mRv_sales_opportunity));
        // Every bucket is zero; the only visit report is dated today.
        assertEquals(Arrays.asList("7天未跟进", "0", "15天未跟进", "0", "30天未跟进", "0", "90天未跟进", "0"),
                texts(home.mRv_followup_remind));
        // containsAll is used because the order panel shows more texts than these. The summary
        // before any tap reads zero, with the amount in one-decimal form ("0.0"), unlike the
        // briefing board.
        List<String> orders = texts(home.mRl_contract_order);
        assertTrue(orders.toString(), orders.containsAll(Arrays.asList(orderStages.get(0).getName() + "(0)",
                orderStages.get(1).getName() + "(1)", "订单数：0", "金额：0.0")));

        // the order flow shows the count and amount of the stage tapped
        withText(home.mRl_contract_order, orderStages.get(1).getName() + "(1)").performClick();
        // After stage 1 is tapped, the summary switches to that stage's single order: count 1 and
        // "1200.0".
        assertTrue(texts(home.mRl_contract_order).containsAll(Arrays.asList("订单数：1", "金额：1200.0")));
    }

    @Test
    public void gridOpensEachFunctionAndPotentialCustomersSwitchesToItsTab() {
        MainActivity main = openMain("13913000002");
        CommendFragment home = home(main);
        // Ten grid entries in this order, with 快速新建 last.
        assertEquals(Arrays.asList("潜在客户", "联系人", "我的客户", "跟进记录", "销售商机", "工作总结", "公海客户",
                "合同订单", "售后记录", "快速新建"), texts(home.mGv_function_entry));

        clickRow(home.mGv_function_entry, "我的客户");
        // peekNextStartedActivity leaves the intent queued, so StandIn.follow below can still
        // start it. The intent's type, not an extra, carries "MY_CUSTOMERS".
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MY_CUSTOMERS", next.getType());
        assertTrue(StandIn.follow(main) instanceof CustomerActivity);

        // This entry does not start an activity. It moves the pager to page 3, and
        // getNextStartedActivity returns null because follow already took the earlier intent.
        clickRow(home.mGv_function_entry, "潜在客户");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.mMainViewPager.getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * A fresh account's grid holds nine functions plus 快速新建, and nine is the limit. Adding one is
     * refused until one is removed. After saving, the new entry sits just before 快速新建, and a new
     * MainActivity shows the same order.
     */
    @Test
    public void quickCreateCustomisesTheGridWithinItsLimitAndKeepsIt() {
        MainActivity main = openMain("13913000003");
        CommendFragment home = home(main);
        clickRow(home.mGv_function_entry, "快速新建");
        PopupWindow popup = home.mQuickCreatePopup;
        assertTrue(popup.isShowing());
        View window = popup.getContentView();

        // nine chosen already: one more is refused
        clickRow(home.mQuickCreatePopup.moreFunctionsView, "扫描名片");
        assertEquals("常用功能最多添加9个", ShadowToast.getTextOfLatestToast());

        // Removing 联系人 frees one of the nine slots, so the same add that was refused now succeeds.
        clickRow(home.mQuickCreatePopup.entryView, "联系人");
        clickRow(home.mQuickCreatePopup.moreFunctionsView, "扫描名片");
        withText(window, "保存").performClick();
        assertFalse(popup.isShowing());
        List<String> chosen = Arrays.asList("潜在客户", "我的客户", "跟进记录", "销售商机", "工作总结", "公海客户",
                "合同订单", "售后记录", "扫描名片", "快速新建");
        assertEquals(chosen, texts(home.mGv_function_entry));

        // the choice is kept: the home tab of a new start shows it
        MainActivity again = (MainActivity) StandIn.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals(chosen, texts(home(again).mGv_function_entry));
    }

    /**
     * Opens the top-right menu and clicks the row showing item through the ListView's item-click
     * path. Child index doubles as position and id, which holds only while the list is not
     * scrolled.
     */
    private static void menu(CommendFragment home, String item) {
        home.mIv_commend_menu.performClick();
        ListView list = home.mDropPopMenu.listView;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = withText(list, item);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        list.performItemClick(row, list.indexOfChild(row), list.indexOfChild(row));
    }

    @Test
    public void menuOffersUpgradeToANonMemberAndOpensFeedback() {
        MainActivity main = openMain("13913000004");
        CommendFragment home = home(main);

        menu(home, "升级会员");
        // getNextStartedActivity removes the intent from the queue, so it is started directly with
        // StandIn.start instead of follow.
        Intent join = shadowOf(main).getNextStartedActivity();
        assertEquals(JoinMemberActivity.class.getName(), join.getComponent().getClassName());
        // The "source" extra records which screen led to the membership page.
        assertEquals("home", join.getStringExtra("source"));
        assertTrue(StandIn.start(join) instanceof JoinMemberActivity);

        menu(home, "我要反馈");
        assertTrue(StandIn.follow(main) instanceof FeedbackActivity);
    }

    @Test
    public void whatDataIsNeededIsSubmittedFromTheMenu() {
        MainActivity main = openMain("13913000005");
        CommendFragment home = home(main);
        menu(home, "需要什么数据");
        WhatNeedsActivity needs = (WhatNeedsActivity) StandIn.follow(main);

        needs.mSelectIndustry.performClick();
        WhatNeedsSelectActivity industries = (WhatNeedsSelectActivity) StandIn.follow(needs);
        String industry = pick(industries);
        returnResult(needs, industries);
        assertEquals(industry, needs.mSelectIndustry.getText().toString());

        needs.mSelectArea.performClick();
        WhatNeedsSelectActivity areas = (WhatNeedsSelectActivity) StandIn.follow(needs);
        String area = pick(areas);
        returnResult(needs, areas);
        assertEquals(area, needs.mSelectArea.getText().toString());

        // typing into a field focuses it (Robolectric keeps an activity's focus in its shadow)
        shadowOf(needs).setCurrentFocus(needs.mWhichIndustry);
        needs.mWhichIndustry.setText("软件");
        shadowOf(needs).setCurrentFocus(needs.mWhichOccupation);
        needs.mWhichOccupation.setText("销售经理");
        needs.mRegistrationTime.performClick();
        // Sets the wheel that opened to row 1, then presses 保存.
        choose(1);
        needs.mRegistrationCapital.performClick();
        choose(1);
        needs.mWhatNeedsSubmitTheRequest.performClick();
        // Submission completes asynchronously, so the test polls for finishing before reading the
        // toast.
        StandIn.waitUntil(needs::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * With nothing filled in, submit is refused, the toast names the industry field, and the
     * screen stays open.
     */
    @Test
    public void whatDataIsNeededNamesTheFirstFieldLeftEmpty() {
        MainActivity main = openMain("13913000006");
        menu(home(main), "需要什么数据");
        WhatNeedsActivity needs = (WhatNeedsActivity) StandIn.follow(main);
        needs.mWhatNeedsSubmitTheRequest.performClick();
        assertEquals("请填写行业需求", ShadowToast.getTextOfLatestToast());
        assertFalse(needs.isFinishing());
    }

    /** Picks the first entry of the second group of the two-level picker; gives its name. */
    private static String pick(WhatNeedsSelectActivity select) {
        // Idles first so both menus have their rows before tapping. Requires at least two groups
        // and at least two entries in group 1, or get throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String group = select.mMenuList.get(1).getName();
        tapRow(select.mFilterFirstMenu, group);
        String name = select.mMenuList.get(1).getIndustryAreaList().get(1).getName();
        tapRow(select.mFilterSecondMenu, name);
        select.mFilterDetermine.performClick();
        // Confirming a choice finishes the picker; the result still has to be passed back with
        // returnResult.
        assertTrue(select.isFinishing());
        return name;
    }

    private static void returnResult(Activity to, Activity from) {
        // Robolectric does not call onActivityResult by itself. receiveResult hands to the request
        // intent, the code set by setResult and the result intent, passed through
        // StandIn.parcelled. Idling first lets the picker's finishing work run.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), StandIn.parcelled(shadowOf(from).getResultIntent()));
    }

    /** Turns the shown option wheel to the given row and confirms. */
    private static void choose(int row) {
        // Acts on the most recently shown dialog, so it must be called right after the click that
        // opened the wheel.
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        NumberPicker wheel = firstWheel(root);
        // NumberPicker.setValue does not call the OnValueChangeListener. The chosen row is in the
        // wheel when 保存 is pressed.
        wheel.setValue(row);
        withText(root, "保存").performClick();
    }

    /**
     * Pre-order search for the first NumberPicker, ignoring visibility, unlike find. It gives null
     * when the tree holds no wheel.
     */
    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
