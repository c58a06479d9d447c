/*
 * Robolectric tests that drive the customer screens of the app against its API: my customers, the
 * high seas, leads, the add and edit form, and the customer detail with its tabs and actions. The
 * static helpers seed data through the same RetrofitClient calls the app uses, blocking on the
 * first emission. Screens are then opened on that data, and the tests assert on both the widgets
 * and a fresh API read. Every test must call signIn first, because each seeding helper reads the
 * stored user id. await and tap run the main looper, so asynchronous loads and posted clicks
 * settle before the next assertion.
 */
package com.calvilor.foxsaasapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.AllCustomerDetailBean;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.MyCustomerListBean;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.calvilor.foxsaasapp.ui.fragment.CustomerDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.HighSeasCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.MyCustomersFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.RetrofitClient;
import app.presenter.CustomerListPresenter;
import app.util.ApiParams;
import app.util.AppUtils;
import app.util.JsonFileUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My customers and the high seas: list, add, edit, the detail with its tabs, claim, transfer, release, delete. */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {

    /**
     * Runs before every test, so no test sees the session or the listening screens of the one
     * before it.
     */
    @Before
    public void freshProcess() throws Exception {
        newProcess();
    }

    /** The session reloaded as a new process would, and no screen of an earlier test left to hear the app's messages. */
    static void newProcess() throws Exception {
        // The session is read again from storage before the subscribers are cleared.
        StandIn.reloadSession();
        // The screens of earlier tests are never destroyed; a new process would not hear from them.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied into a new list first, because unregister removes entries from the
        // very map being walked; iterating the live key set would throw a
        // ConcurrentModificationException.
        for (Object subscriber : new ArrayList<>(((Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Runs the main looper until the condition holds; a timeout names the last toast shown. */
    static void await(java.util.function.BooleanSupplier condition) {
        try {
            // StandIn.waitUntil signals a timeout with an AssertionError.
            StandIn.waitUntil(condition);
        } catch (AssertionError e) {
            // The original message is replaced by the latest toast text, which usually carries the
            // server's refusal or the app's validation message that stopped the awaited state.
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** A new account, logged in as the login screens leave it (its user id stored). */
    static String signIn(String mobile) {
        // Each test passes its own mobile number, so every run starts from an account with no
        // customers or colleagues.
        StandIn.signUp(mobile);
        // The session is reloaded so the new account is the one the API client uses for the calls
        // below.
        StandIn.reloadSession();
        // Blocks on the user-info call and keeps only the server's user id.
        String userId = RetrofitClient.getApi().getUserInfoDetail(ApiParams.buildParams()).toBlocking().first().data.getUserId();
        // Stored under the key named "userId"; addCustomer, colleague and the other helpers read
        // it back through AppUtils.getUserId.
        AppUtils.saveString("userId", userId);
        return userId;
    }

    /** The industry and area lists the home tab fetches and keeps at every start, fetched the same way. */
    static void homeLists() {
        // The presenter gets a null view because only its two load calls are used; their results
        // land in files that the filter panel and the industry and area pickers read.
        CustomerListPresenter presenter = new CustomerListPresenter(null);
        presenter.loadIndustries();
        presenter.loadAreas();
        // Polls until both files exist; a test that opens those pickers or waits for the filter
        // bean calls this first.
        await(() -> JsonFileUtils.getFile(MyApplication.mContext, "Industries") != null
                && JsonFileUtils.getFile(MyApplication.mContext, "Area") != null);
    }

    /** A customer added through the app's own API call; the extra pairs are more form fields. */
    static String addCustomer(String name, String... more) {
        // The list begins with userId and customerName, and the extra arguments are appended in
        // order. They are meant as key-value pairs: addCustomer("x", "clientType", "1") sends
        // userId, its id, customerName, x, clientType, 1.
        List<String> kv = new ArrayList<>(Arrays.asList("userId", AppUtils.getUserId(), "customerName", name));
        kv.addAll(Arrays.asList(more));
        // Blocks for the first response and answers the id the server gave the new customer.
        return RetrofitClient.getApi().addMyCustomer(ApiParams.buildParams(kv.toArray(new String[0])))
                .toBlocking().first().getData().getCustomerId();
    }

    /** A colleague in the caller's company, added through the app's own staff call; answers the colleague's user id. */
    static String colleague(String name, String mobile) {
        // Only the first emission is awaited; its body is ignored because the id comes from the
        // company user list below.
        RetrofitClient.getApi().addTeamMember(ApiParams.buildParams("userId", AppUtils.getUserId(), "name", name,
                "mobile", mobile)).toBlocking().first();
        // Searches the whole company user list by exact name and answers the first match, so two
        // colleagues with the same name would both resolve to whichever comes first.
        for (FindCompanyUserBean u : RetrofitClient.getApi().findCompanyUser(ApiParams.buildParams("userId",
                AppUtils.getUserId())).toBlocking().first().data) {
            if (name.equals(u.getName())) {
                return u.getUserId();
            }
        }
        // Reached only when the add did not produce a user with that name.
        throw new AssertionError("no colleague " + name);
    }

    /** The member picker the screen opened: picks the named member, confirms, and hands the result back. */
    static void chooseMember(Activity from, String name) {
        // Precondition: the screen's last action started the picker for a result; the shadow
        // records that intent without launching anything.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        // The picker is started by hand from the recorded intent, so the returned result can be
        // fed back to the caller below.
        AddMemberActivity picker = (AddMemberActivity) StandIn.start(request);
        // Waits until the adapter exists and the colleague's row has been laid out, because row
        // only searches rows currently shown.
        await(() -> picker.mAdapter != null && row(picker.mUnclassifiedRecyclerView, name) != null);
        tap(row(picker.mUnclassifiedRecyclerView, name));
        tap(picker.findViewById(R.id.add_member_determine));
        // Confirming must close the picker; if nothing was selected it would stay open and this
        // fails.
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and its result intent, passed through
        // StandIn.parcelled, to the caller's onActivityResult, keyed by the original request.
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), StandIn.parcelled(shadowOf(picker).getResultIntent()));
    }

    /** The shown row of a list that holds the given text. */
    static View row(ViewGroup list, String text) {
        // Looks only at the list's direct children, which are the rows laid out now, and searches
        // each row's whole subtree.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<View> views = new ArrayList<>();
            collect(list.getChildAt(i), views);
            for (View v : views) {
                // contentEquals needs the whole text to match exactly: "客户2" will not find a row
                // showing "列表客户2".
                if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                    // Answers the row itself rather than the text view, so callers can tap it or
                    // look up a child such as the call button.
                    return list.getChildAt(i);
                }
            }
        }
        // Null when no shown row holds the text; a row scrolled out of a RecyclerView is not
        // found.
        return null;
    }

    /**
     * Page 1 with 100 per page, so every customer a test seeds comes back in one call. The tests
     * pass "" for my customers and "1" for the high seas.
     */
    static List<MyCustomerListBean.ListBean> listed(String clientType) {
        return RetrofitClient.getApi().getMyCustomerList(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "pageNo", "1", "pageSize", "100", "clientType", clientType)).toBlocking().first().data.getList();
    }

    /**
     * Keeps the list order, so assertions on it also check the order the server or screen gives.
     */
    static List<String> names(List<MyCustomerListBean.ListBean> list) {
        List<String> out = new ArrayList<>();
        for (MyCustomerListBean.ListBean b : list) {
            out.add(b.getCustomerName());
        }
        return out;
    }

    /**
     * The server's current detail, read directly, so assertions do not depend on what the screen
     * last drew.
     */
    static AllCustomerDetailBean detail(String customerId) {
        return RetrofitClient.getApi().getAllCustomerDetail(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "customerId", customerId)).toBlocking().first().data;
    }

    /**
     * The intent's type selects which list the customer screen shows; the MY_CUSTOMERS,
     * HIGH_SEAS_CUSTOMERS and POTENTIAL_CUSTOMERS constants are used.
     */
    static CustomerActivity openList(String type) {
        return (CustomerActivity) StandIn.start(new Intent(MyApplication.mContext, CustomerActivity.class).setType(type));
    }

    static <T> T fragment(CustomerActivity screen) {
        // The first attached fragment is taken as the list. T is inferred from the assignment, so
        // the wrong fragment type fails with a ClassCastException at the caller's assignment.
        return (T) screen.getSupportFragmentManager().getFragments().get(0);
    }

    static AllCustomerDetailActivity openDetail(String clientType, String customerId) {
        // clientType is passed as its label; the tests use "我的客户", "公海客户" and "潜在客户".
        AllCustomerDetailActivity screen = (AllCustomerDetailActivity) StandIn.start(new Intent(MyApplication.mContext,
                AllCustomerDetailActivity.class).putExtra("clientType", clientType).putExtra("customerId", customerId));
        // Either bean ends the wait. A lead ("潜在客户") fills mPotentialDetailBean, while my and
        // high-seas customers fill mDetailBean.
        await(() -> screen.mDetailBean != null || screen.mPotentialDetailBean != null);
        return screen;
    }

    /** A tap as the user makes it: the click, then the main looper runs (bound views take one tap per frame). */
    static void tap(View view) {
        // performClick answers false when the view has no click listener, so a tap on a dead view
        // fails here instead of passing silently.
        assertTrue(view.performClick());
        // Idling runs everything the click posted, such as dialogs, fragment work and data
        // binding, before the test looks again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheels of the picker shown last to the given rows and confirms. */
    static void pick(int... rows) {
        // Whichever dialog was shown most recently; callers open a picker with a tap immediately
        // before.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), all);
        int wheel = 0;
        for (View v : all) {
            // Wheels are filled in depth-first order from the dialog's view tree. A wheel already
            // detached from its parent is skipped, and any wheel beyond the given rows keeps its
            // value. pick(1, 0) sets the first wheel to row 1 and the second to row 0.
            if (v instanceof NumberPicker && wheel < rows.length && v.getParent() != null) {
                ((NumberPicker) v).setValue(rows[wheel++]);
            }
        }
        // Taps every text view reading "确定" found in that dialog, after all wheels are set.
        for (View v : all) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                tap(v);
            }
        }
    }

    /**
     * Pre-order walk: each parent comes before its children, which gives the wheel order pick
     * relies on.
     */
    static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void myCustomersListPagesAndSearches() {
        // Each test uses its own number, so the counts asserted below start from zero.
        signIn("13915000001");
        // 21 customers, one more than the first page shows, so a load-more call is needed to see
        // the last one; the high-seas customer added next must never appear here.
        for (int i = 1; i <= 21; i++) {
            addCustomer("列表客户" + i, "industry", "制造业", "province", "广东", "city", "深圳");
        }
        addCustomer("公海里的客户", "clientType", "1");
        CustomerActivity screen = openList(CustomerActivity.MY_CUSTOMERS);
        MyCustomersFragment list = fragment(screen);
        await(() -> list.mCustomerListAdapter != null);
        // The first page holds 20 of the 21 customers.
        assertEquals(20, list.mCustomerListAdapter.getItemCount());
        assertTrue(StandIn.texts(screen).contains("列表客户21"));
        // The row shows province and city joined as province/city.
        assertTrue(StandIn.texts(screen).contains("广东/深圳"));

        // Typing alone does not search; the Enter key event is what runs it.
        list.mEtSearchCustomers.setText("客户2");
        list.mEtSearchCustomers.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // "客户2" is contained in 列表客户2, 列表客户20 and 列表客户21, so the search yields 3. The assertion
        // below also fixes their order, newest first.
        await(() -> list.mListData.size() == 3);
        assertEquals(Arrays.asList("列表客户21", "列表客户20", "列表客户2"), names(list.mListData));

        // Clearing the field and pressing Enter again reloads the unfiltered first page of 20.
        tap(list.mIvClearInput);
        list.mEtSearchCustomers.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(() -> list.mListData.size() == 20);
        list.onLoadMore(); // what the list calls when scrolled to its end
        // The second page adds the 21st customer.
        await(() -> list.mCustomerListAdapter.getItemCount() == 21);
        assertFalse(names(list.mListData).contains("公海里的客户"));
    }

    @Test
    public void filterMyCustomersByType() {
        signIn("13915000014");
        // The filter bean awaited below depends on the stored industry and area lists.
        homeLists();
        addCustomer("重点的客户", "customerType", "重点客户");
        addCustomer("普通的客户", "customerType", "普通客户");
        CustomerActivity screen = openList(CustomerActivity.MY_CUSTOMERS);
        MyCustomersFragment list = fragment(screen);
        // Both customers are listed and the filter options have loaded before the panel is opened.
        await(() -> list.mListData != null && list.mListData.size() == 2 && list.mMyCustomerFilterBean != null);
        tap(list.mTvCommendMore);
        assertTrue(list.mFilterWindow.isShowing());
        View panel = list.mFilterWindow.moreOptionsPanel;
        // Selects the type tile in the more-options panel, then confirms it.
        tap(row(panel.findViewById(R.id.rv_customer_types), "重点客户"));
        tap(panel.findViewById(R.id.filter_determine));
        // Only the customer of the chosen type remains, and the fragment keeps the chosen type as
        // its filter value.
        await(() -> list.mListData.size() == 1);
        assertEquals("重点的客户", list.mListData.get(0).getCustomerName());
        assertEquals("重点客户", list.mCustomerTypes);
    }

    @Test
    public void addCustomerFromTheListWithItsPickers() {
        signIn("13915000002");
        String helper = colleague("协作同事", "13915000102");
        // The industry and area wheels below read the stored lists.
        homeLists();
        CustomerActivity screen = openList(CustomerActivity.MY_CUSTOMERS);
        MyCustomersFragment list = fragment(screen);
        // The new account has no customers, so the empty view shows once the first load and the
        // filter options have finished.
        await(() -> list.mEmptyView.getVisibility() == View.VISIBLE && list.mMyCustomerFilterBean != null);

        tap(list.mAdd_my_customer);
        // Follows the form the add button started.
        AddMyCustomerActivity form = (AddMyCustomerActivity) StandIn.follow(screen);
        form.mEtCustomerName.setText("新建的客户");
        tap(form.mTvCustomerType);
        // The rows picked here show up in what the server saved, checked below: type row 0 gives
        // 重点客户, role row 1 gives PROVIDER, and staff row 2 gives 100-499人.
        pick(0);
        tap(form.mTvCustomerRole);
        pick(1);
        tap(form.mTvStaffSize);
        pick(2);
        tap(form.mTvIndustryType);
        // Two wheels: industry row 1 with detail row 0 gives 制造业/机械制造; the area wheels (0, 1) give
        // 北京市-海淀区.
        pick(1, 0);
        tap(form.mTvArea);
        pick(0, 1);
        assertEquals("北京市-海淀区", form.mTvArea.getText().toString());
        tap(form.mTvParticipate);
        // The participant picker returns the colleague added above, who becomes the customer's
        // first shared user.
        chooseMember(form, "协作同事");
        assertEquals("协作同事", form.mTvParticipate.getText().toString());
        form.mEtPhone.setText("02088886666");
        tap(form.mTvCommit);
        await(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The list refreshes itself once the form has saved.
        await(() -> list.mListData != null && names(list.mListData).contains("新建的客户"));
        // The account has only this customer, so the first row is the new one.
        MyCustomerListBean.ListBean row = listed("").get(0);
        AllCustomerDetailBean saved = detail(row.getCustomerId());
        assertEquals("重点客户", saved.getCustomerType());
        assertEquals("PROVIDER", saved.getRoleType());
        assertEquals("100-499人", saved.getEmployeeNumber());
        assertEquals("02088886666", saved.getPhone());
        assertEquals("制造业/机械制造", saved.getIndustry() + "/" + saved.getIndustryDetail());
        assertEquals("北京市/海淀区", saved.getProvince() + "/" + saved.getCity());
        assertEquals(helper, saved.getShareList().get(0).getUserId());
    }

    @Test
    public void addRefusesAnEmptyNameAndAnExistingOne() {
        signIn("13915000003");
        addCustomer("已有客户");
        AddMyCustomerActivity form = (AddMyCustomerActivity) StandIn.start(new Intent(MyApplication.mContext, AddMyCustomerActivity.class));
        // An empty name is refused on the device, so the toast is there at once without waiting
        // for the server.
        tap(form.mTvCommit);
        assertEquals(form.getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        form.mEtCustomerName.setText("已有客户");
        tap(form.mTvCommit);
        // An existing name is refused by the server, so the test waits for its message.
        await(() -> "客户名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        // Still only the one customer; the duplicate was not stored.
        assertEquals(1, listed("").size());
        // the refused form stays open with what was typed
        assertFalse(form.isFinishing());
    }

    @Test
    public void detailShowsTheCustomerAndItsTabs() {
        signIn("13915000004");
        // Seeds one contract of 5000, two contacts and one follow-up report for a single customer,
        // so each header box has a known value.
        String id = addCustomer("详情客户", "industry", "制造业", "industryDetail", "机械", "province", "广东", "city", "广州",
                "customerType", "普通客户", "phone", "02012345678");
        RetrofitClient.getApi().addContractOrder(ApiParams.buildParams("userId", AppUtils.getUserId(), "saleName", "年度合同",
                "customerId", id, "totalAmount", "5000")).toBlocking().first();
        for (String mobile : new String[]{"13915000141", "13915000142"}) {
            RetrofitClient.getApi().linkmanAdd(ApiParams.buildParams("userId", AppUtils.getUserId(), "name", "联系人" + mobile,
                    "mobiles", mobile, "customerId", id, "customerName", "详情客户")).toBlocking().first();
        }
        RetrofitClient.getApi().addVisitReport(ApiParams.buildParams("userId", AppUtils.getUserId(), "theme", "上门演示",
                "commType", "电话", "commTime", String.valueOf(System.currentTimeMillis()), "customerId", id))
                .toBlocking().first();

        CustomerActivity screen = openList(CustomerActivity.MY_CUSTOMERS);
        MyCustomersFragment list = fragment(screen);
        await(() -> list.mCustomerListAdapter != null);
        tap(row(list.mRv_customers_list, "详情客户"));
        AllCustomerDetailActivity detail = (AllCustomerDetailActivity) StandIn.follow(screen);
        // Waits until the info fragment shows the type, which comes from the detail response.
        await(() -> detail.mCustomerDetailFragment != null
                && "普通客户".contentEquals(detail.mCustomerDetailFragment.mTvCustomerTypes.getText()));
        assertEquals("详情客户", detail.mTvCustomerName.getText().toString());
        assertEquals("广东/广州", detail.mTvCustomerLocation.getText().toString());
        assertEquals("制造业/机械", detail.mTvCustomerIndustry.getText().toString());
        assertEquals("02012345678", detail.mCustomerDetailFragment.mTvCustomerPhone.getText().toString());
        assertEquals(7, detail.mTabLayout.getTabCount());
        // the header's boxes: counts of the records, sums of the amounts
        List<String> boxes = new ArrayList<>();
        for (int i = 0; i < detail.mLlCustomerTotal.getChildCount(); i++) {
            boxes.add(String.join(" ", HomeJobsTest.texts(detail.mLlCustomerTotal.getChildAt(i))));
        }
        // The box order is fixed: contacts 2, follow-ups 1, opportunities 0.0, contracts 5000.0,
        // after-sales 0. Amount boxes print as decimals and count boxes as whole numbers.
        assertEquals(Arrays.asList("2 联系人", "1 跟进记录", "0.0 销售商机", "5000.0 合同订单", "0 售后记录"), boxes);

        // Tab 1 holds the follow-up reports and tab 4 the contracts; switching to tab 4 must also
        // drop the report from the shown texts.
        tap(detail.mTabLayout.getTitleView(1));
        await(() -> StandIn.texts(detail).contains("上门演示"));
        tap(detail.mTabLayout.getTitleView(4));
        await(() -> StandIn.texts(detail).contains("年度合同") && !StandIn.texts(detail).contains("上门演示"));
        // turned, the screen builds its pages anew
        AllCustomerDetailActivity turned = (AllCustomerDetailActivity) StandIn.turned(detail.getIntent());
        await(() -> turned.mCustomerDetailFragment != null
                && "普通客户".contentEquals(turned.mCustomerDetailFragment.mTvCustomerTypes.getText()));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void changeTheParticipantsOnTheDetail() {
        signIn("13915000015");
        String helper = colleague("参与同事", "13915000115");
        String id = addCustomer("有参与人的客户");
        AllCustomerDetailActivity detail = openDetail("我的客户", id);
        CustomerDetailFragment info = detail.mCustomerDetailFragment;
        // Waits until the participant line has text, since it is filled from the detail response.
        await(() -> info.mTvCustomerParticipant != null && info.mTvCustomerParticipant.getText().length() > 0);
        // Tapping the card opens the participant popup, which starts with a single tile.
        tap(info.mRlCustomerCard);
        ViewGroup tiles = info.mChangeParticipantPopup.getContentView().findViewById(R.id.rv_participants);
        await(() -> tiles.getChildCount() == 1);
        // Tapping that tile starts the member picker for a result.
        tap(tiles.getChildAt(0));
        chooseMember(detail, "参与同事");
        tap(info.mChangeParticipantPopup.getContentView().findViewById(R.id.tv_commit));
        assertEquals("参与同事", info.mTvCustomerParticipant.getText().toString());
        // The share list is saved asynchronously after the popup's commit, so the server is
        // polled.
        await(() -> !detail(id).getShareList().isEmpty());
        assertEquals(helper, detail(id).getShareList().get(0).getUserId());
    }

    @Test
    public void editCustomerFromItsDetail() {
        signIn("13915000005");
        String id = addCustomer("旧名称", "customerType", "普通客户", "roleType", "CLIENT", "phone", "02011112222",
                "industry", "制造业", "industryDetail", "机械", "province", "广东", "city", "广州");
        AllCustomerDetailActivity detail = openDetail("我的客户", id);
        // Taken before editing, so the header can be shown to keep the same number of boxes after
        // the refresh.
        int cells = detail.mLlCustomerTotal.getChildCount();
        tap(detail.mTvMoreOperate);
        // Row 0 of the more-operations menu is edit; the tests below use row 1 for transfer, 2 for
        // release and 3 for delete.
        pick(0);
        AddMyCustomerActivity form = (AddMyCustomerActivity) StandIn.follow(detail);
        // The shared form is in edit mode: it has the edit title and is filled from the customer.
        assertEquals(form.getString(R.string.edit_customer), form.mTvTitleBarName.getText().toString());
        assertEquals("旧名称", form.mEtCustomerName.getText().toString());
        assertEquals("普通客户", form.mTvCustomerType.getText().toString());
        form.mEtCustomerName.setText("新名称");
        form.mEtPhone.setText("02033334444");
        tap(form.mTvCommit);
        await(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Returning from the form refreshes the detail screen.
        await(() -> "新名称".contentEquals(detail.mTvCustomerName.getText()));
        assertEquals("02033334444", detail.mCustomerDetailFragment.mTvCustomerPhone.getText().toString());
        assertEquals("新名称", detail(id).getCustomerName());
        // Fields the form did not touch must keep the values they were seeded with.
        assertEquals("制造业/机械", detail(id).getIndustry() + "/" + detail(id).getIndustryDetail());
        assertEquals("广东/广州", detail(id).getProvince() + "/" + detail(id).getCity());
        assertEquals(cells, detail.mLlCustomerTotal.getChildCount());
    }

    @Test
    public void transferToAColleague() {
        signIn("13915000006");
        String to = colleague("同事甲", "13915000106");
        String id = addCustomer("要转移的客户");
        AllCustomerDetailActivity detail = openDetail("我的客户", id);
        tap(detail.mTvMoreOperate);
        // Transfer opens the member picker, and the chosen colleague becomes the person in charge.
        pick(1);
        chooseMember(detail, "同事甲");
        await(detail::isFinishing);
        assertEquals("转移成功", ShadowToast.getTextOfLatestToast());
        assertEquals(to, detail(id).getChargeUserId());
        assertEquals("同事甲", detail(id).getChargeUserName());
    }

    @Test
    public void releaseToTheHighSeasAndCollectBack() {
        signIn("13915000007");
        String id = addCustomer("放回公海的客户");
        AllCustomerDetailActivity detail = openDetail("我的客户", id);
        tap(detail.mTvMoreOperate);
        // Release puts the customer in the high seas and closes the detail.
        pick(2);
        await(detail::isFinishing);
        assertEquals("放入成功", ShadowToast.getTextOfLatestToast());
        // My list is now empty.
        assertTrue(listed("").isEmpty());

        CustomerActivity seas = openList(CustomerActivity.HIGH_SEAS_CUSTOMERS);
        HighSeasCustomersFragment list = fragment(seas);
        await(() -> list.mListData != null && list.mListData.size() == 1);
        tap(row(list.mRv_customers_list, "放回公海的客户"));
        AllCustomerDetailActivity high = (AllCustomerDetailActivity) StandIn.follow(seas);
        await(() -> high.mDetailBean != null);
        // A high-seas customer shows only the high-seas action bar; the normal bar and the add
        // button are hidden.
        assertEquals(View.VISIBLE, high.mLl_high_seas_customer_operate.getVisibility());
        assertEquals(View.GONE, high.mLl_customer_operate.getVisibility());
        assertEquals(View.GONE, high.mFabAddCustomer.getVisibility());
        // Collecting returns the customer to my list.
        tap(high.findViewById(R.id.rl_collect_customer));
        await(high::isFinishing);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("放回公海的客户"), names(listed("")));
        // The high-seas list that stays open empties without being reopened.
        await(() -> list.mEmptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void distributeAHighSeasCustomerToAColleague() {
        signIn("13915000008");
        String to = colleague("同事乙", "13915000108");
        String id = addCustomer("待分配的客户", "clientType", "1");
        AllCustomerDetailActivity detail = openDetail("公海客户", id);
        // Distribution on a high-seas detail opens the member picker; the customer then leaves the
        // high seas.
        tap(detail.findViewById(R.id.rl_distribution_customer));
        chooseMember(detail, "同事乙");
        await(detail::isFinishing);
        assertEquals(to, detail(id).getChargeUserId());
        assertTrue(listed("1").isEmpty());
    }

    @Test
    public void deleteACustomer() {
        signIn("13915000009");
        String id = addCustomer("要删除的客户");
        addCustomer("留下的客户");
        // The list is opened and loaded first, so the test can see it update after the delete made
        // on the detail screen.
        CustomerActivity screen = openList(CustomerActivity.MY_CUSTOMERS);
        MyCustomersFragment list = fragment(screen);
        await(() -> list.mListData != null && list.mListData.size() == 2);
        AllCustomerDetailActivity detail = openDetail("我的客户", id);
        tap(detail.mTvMoreOperate);
        // Row 3 is delete.
        pick(3);
        await(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The open list drops the deleted customer by itself.
        await(() -> list.mListData.size() == 1);
        assertEquals(Arrays.asList("留下的客户"), names(listed("")));
    }

    @Test
    public void aRefusedActionShowsTheServersMessageAndStays() {
        signIn("13915000010");
        String id = addCustomer("已被删掉的客户");
        AllCustomerDetailActivity detail = openDetail("我的客户", id);
        // meanwhile the customer is deleted elsewhere
        RetrofitClient.getApi().deleteCustomers(ApiParams.buildParams("userId", AppUtils.getUserId(), "customerIds", id))
                .toBlocking().first();
        tap(detail.mTvMoreOperate);
        pick(2);
        // The server's refusal text is shown as the toast, and the detail stays open.
        await(() -> "客户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void addARelatedRecordFromTheCustomer() {
        signIn("13915000011");
        String id = addCustomer("有记录的客户");
        AllCustomerDetailActivity detail = openDetail("我的客户", id);
        // The add button's menu rows 0 to 5, in order, and the screen each row starts; the last
        // four share one screen.
        String[] screens = {"AddReportsActivity", "EditLinkmanActivity", "AddEditCustomerDataActivity",
                "AddEditCustomerDataActivity", "AddEditCustomerDataActivity", "AddEditCustomerDataActivity"};
        for (int i = 0; i < screens.length; i++) {
            tap(detail.mFabAddCustomer);
            pick(i);
            Intent next = shadowOf(detail).getNextStartedActivity();
            assertTrue(next.getComponent().getClassName().endsWith("." + screens[i]));
            // Rows 0 and 1 pass the id under "CustomerId", and the rest under "customerId".
            assertEquals(id, i < 2 ? next.getStringExtra("CustomerId") : next.getStringExtra("customerId"));
            // Row 0 carries the action VISIT_REPORT, row 1 none, and every later row "新建".
            assertEquals(i == 0 ? "VISIT_REPORT" : i == 1 ? null : "新建", next.getAction());
        }
    }

    @Test
    public void contactHimDialsTheCustomersPhone() {
        signIn("13915000012");
        // With the permission granted, the tap starts a call directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AllCustomerDetailActivity detail = openDetail("我的客户", addCustomer("有电话的客户", "phone", "02055556666"));
        tap(detail.mTvContactHim);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02055556666", call.getDataString());

        AllCustomerDetailActivity none = openDetail("我的客户", addCustomer("没电话的客户"));
        tap(none.mTvContactHim);
        // Without a stored phone, only a toast is shown.
        assertEquals("暂无电话可拨打", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nonMembersMeetTheJoinDialogOnCallingAndClaiming() {
        signIn("13915000013");
        addCustomer("行里的客户", "phone", "02077778888");
        CustomerActivity screen = openList(CustomerActivity.MY_CUSTOMERS);
        MyCustomersFragment list = fragment(screen);
        await(() -> list.mCustomerListAdapter != null);
        // The account is not a member, so the row's call button shows the join dialog and starts
        // nothing.
        tap(row(list.mRv_customers_list, "行里的客户").findViewById(R.id.tv_item_call));
        assertTrue(joinDialogShown());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The leads' details for "R2001" are fixed server data; the assertions below check the
        // values the server returns.
        AllCustomerDetailActivity lead = openDetail("潜在客户", "R2001");
        assertEquals("北京青禾软件有限公司", lead.mTvCustomerName.getText().toString());
        assertEquals(View.VISIBLE, lead.mLl_potential_customer_operate.getVisibility());
        await(() -> "北京市海淀区学院路甲1号".contentEquals(lead.mDetailFragment.mTvCustomerAddress.getText()));
        // Putting the lead into my customers also meets the join dialog, and my list keeps only
        // its one customer.
        tap(lead.mTvPutInMine);
        assertTrue(joinDialogShown());
        assertEquals(1, listed("").size());
    }

    @Test
    public void aMemberCallsAHighSeasCustomerFromTheList() {
        signIn("13915000017");
        // Makes this account a paying member.
        FindCustomersJobsTest.becomeMember();
        // the leads list brings the membership to the app
        openList(CustomerActivity.POTENTIAL_CUSTOMERS);
        // Opening the leads list is what makes the app record the membership locally.
        await(AppUtils::isMember);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        addCustomer("公海里的客户", "clientType", "1", "phone", "02033334444");
        CustomerActivity seas = openList(CustomerActivity.HIGH_SEAS_CUSTOMERS);
        HighSeasCustomersFragment list = fragment(seas);
        await(() -> list.mCustomerListAdapter != null);
        // As a member, the call button dials straight away.
        tap(row(list.mRv_customers_list, "公海里的客户").findViewById(R.id.tv_item_call));
        Intent call = shadowOf(seas).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02033334444", call.getDataString());
    }

    @Test
    public void claimALeadIntoMyCustomersAndGoOnToAFollowUp() {
        signIn("13915000016");
        AllCustomerDetailActivity lead = openDetail("潜在客户", "R2003");
        // Past the membership check of the two buttons (only a paid member passes it), the request
        // the "add follow-up" button sends for a lead not yet in my customers:
        Map<String, String> claim = new HashMap<>();
        claim.put("customerSource", "NORM");
        // The claim names the lead by the resource id from its loaded detail.
        claim.put("resourceCustomerId", lead.mPotentialDetailBean.getCustomerInfo().getResourceCustomerId());
        // true is taken as the go-on-to-follow-up case: after the claim the screen starts the
        // report form.
        lead.mPresenter.putInMyCustomer(claim, true);
        // Once claimed, the button is disabled and its label gains the "已" prefix.
        await(() -> !lead.mTvPutInMine.isClickable());
        assertEquals("已" + lead.getString(R.string.put_in_mine), lead.mTvPutInMine.getText().toString());
        MyCustomerListBean.ListBean mine = listed("").get(0);
        assertEquals(lead.mPotentialDetailBean.getCustomerInfo().getCustomerName(), mine.getCustomerName());
        Intent followUp = shadowOf(lead).getNextStartedActivity();
        assertEquals("VISIT_REPORT", followUp.getAction());
        // The follow-up is opened for the new customer's id, not for the lead's.
        assertEquals(mine.getCustomerId(), followUp.getStringExtra("CustomerId"));
    }

    static boolean joinDialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The join dialog is recognised by its join button, in the most recent dialog while it is
        // still showing.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_join) != null;
    }
}
