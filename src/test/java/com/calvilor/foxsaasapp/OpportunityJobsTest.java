/*
 * Drives the sales-opportunity screens under Robolectric against the test server. Each test first
 * builds its data through the same API calls the app makes: sign-up, a colleague, a customer with
 * a contact, then opportunities. It then starts the list, form or detail activity and taps views
 * found by their visible text. The static helpers are package-visible so other tests can reuse
 * them. They depend on sign-up coming before the session reload, because params() signs each
 * request for whoever the session holds. Every test signs up with a different mobile number.
 */
package com.calvilor.foxsaasapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.ParticipantBean;
import com.calvilor.foxsaasapp.model.SalesOpportunityDetailBean;
import com.calvilor.foxsaasapp.model.SalesOpportunityListBean;
import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.SalesOpportunityDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;
import com.calvilor.foxsaasapp.ui.fragment.SalesOpportunityFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.RetrofitClient;
import app.util.ApiParams;
import app.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sales opportunities (jobs.md §B7): the list and its filter, the add and edit form with its
 * customer, contact, stage, date, product and participant pickers, and the detail screen with its
 * tabs, transfer, delete and participants; then the form's rules and a refusal of the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OpportunityJobsTest {

    /**
     * Runs before every test. company() reloads the session a second time after signing up, so the
     * new account becomes the one the session holds.
     */
    @Before
    public void freshProcess() {
        StandIn.reloadSession();
    }

    // ---- steps shared with ContractJobsTest ----

    /** The signed request parameters the app sends for the logged-in user. */
    @SuppressWarnings("unchecked")
    static Map<String, String> params(String... kv) {
        // Reads kv as alternating keys and values: ("pageNo","1","pageSize","20") gives {pageNo=1,
        // pageSize=20}. An odd count throws ArrayIndexOutOfBoundsException on the last key, and a
        // repeated key keeps its later value.
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        // buildUserParams turns the map into the request parameters for the logged-in user, so the
        // session must already hold that user when any API helper here runs.
        return ApiParams.buildUserParams(p);
    }

    /** A new account with a company, a colleague in it, and one customer with one contact: {customerId, contactsId}. */
    static String[] company(String mobile, String colleague, String colleagueMobile, String customer, String contact) {
        // The sign-up must come before the reload so that the reloaded session is the new
        // account's, and every later call in this method is made as that account.
        StandIn.signUp(mobile);
        StandIn.reloadSession();
        // The colleague joins the team so that chooseMembers can later pick them by name in the
        // member screen.
        RetrofitClient.getApi().addTeamMember(params("name", colleague, "mobile", colleagueMobile, "code", "+86"))
                .toBlocking().first();
        // The contact's mobile reuses the account number's last four digits:
        // "13918000001".substring(7) is "0001", giving "13918990001". The numbers used here
        // therefore give each test's contact its own number. The response carries the new
        // customer's id.
        String customerId = RetrofitClient.getApi().linkmanAdd(params("customerName", customer, "name", contact,
                "mobile", "1391899" + mobile.substring(7))).toBlocking().first().data.getContacts().getCustomerId();
        // Takes the first contact found for the customer, which is the only one this method
        // created for it.
        String contactsId = RetrofitClient.getApi().getContactsByKeyWord(params("customerId", customerId))
                .toBlocking().first().data.getList().get(0).getContactsId();
        return new String[]{customerId, contactsId};
    }

    /**
     * Creates an opportunity through the API with fixed fields and returns its id. The id is not
     * read from the add response. The method scans the first list page by name instead, so names
     * must be unique within an account and the new row must be among the first 20. If it is not
     * found, an AssertionError carrying the name is thrown.
     */
    static String opportunity(String[] c, String name, String progress) {
        RetrofitClient.getApi().addOpportunity(params("opportunityName", name, "closingTime", "2030-01-02",
                "customerId", c[0], "contactsId", c[1], "progress", progress, "importance", "重要",
                "transactionAmount", "5000", "competitor", "北方重工", "goodsListJsonStr", "[]")).toBlocking().first();
        for (SalesOpportunityListBean.ListBean b : opportunities()) {
            if (name.equals(b.getOpportunityName())) {
                return b.getOpportunityId();
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Fetches only page 1 with 20 rows; callers that create more than 20 opportunities see just
     * that page.
     */
    static List<SalesOpportunityListBean.ListBean> opportunities() {
        return RetrofitClient.getApi().getSalesOpportunityList(params("pageNo", "1", "pageSize", "20"))
                .toBlocking().first().data.getList();
    }

    /**
     * Keeps the rows' order, so equality assertions on the result check order as well as content.
     */
    static List<String> names(List<SalesOpportunityListBean.ListBean> rows) {
        List<String> out = new ArrayList<>();
        for (SalesOpportunityListBean.ListBean row : rows) {
            out.add(row.getOpportunityName());
        }
        return out;
    }

    static SalesOpportunityDetailBean opportunityDetail(String id) {
        return RetrofitClient.getApi().getSalesOpportunityDetail(params("opportunityId", id)).toBlocking().first().data;
    }

    /** The view showing exactly this text under root, shown or not; null when there is none. */
    static TextView find(View root, String text) {
        // Depth-first: a view is checked before its children, and children in index order, so the
        // first match in that order wins. The comparison is exact, so a view whose text merely
        // contains the string is not returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text under root, then clicks it (or the row holding it) as the user's tap does. */
    static void tap(View root, String text) {
        // Rows and popups may gain their text only after a response arrives, so the wait comes
        // before the lookup. If the text never shows, the wait decides the failure rather than a
        // null below.
        StandIn.waitUntil(() -> find(root, text) != null);
        View view = find(root, text);
        // Climbs from the label to the nearest ancestor with a click listener, so tapping a label
        // inside a clickable row clicks the row. If no ancestor has one, the loop stops at the top
        // view and clicks that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** A tap on the view, then what it set going on the main thread. */
    static void click(View view) {
        view.performClick();
        StandIn.waitUntil(() -> true);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** In the picker shown last, turns the first wheel to the value (an option's index, or a year) and confirms. */
    static void pick(int index) {
        // Uses the dialog shown most recently, so pick must follow directly on the click that
        // opened the picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // Only the first NumberPicker found depth-first is turned; any other wheels in the dialog
        // keep their values.
        firstWheel(root).setValue(index);
        // The confirm button is found by its text anywhere in the dialog's window and tapped like
        // a row.
        tap(root, "确定");
    }

    /**
     * Same depth-first walk as find, returning the first NumberPicker, or null when the tree has
     * none.
     */
    static NumberPicker firstWheel(View root) {
        if (root instanceof NumberPicker) {
            return (NumberPicker) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker found = firstWheel(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Answers the member picker the screen opened last by choosing these colleagues, and hands the
     * choice back to the screen as the system would.
     */
    static void chooseMembers(Activity from, String... names) {
        // Takes the calling screen's next pending start-for-result, so the click that opened the
        // member picker must come just before. If nothing was started this way, the result is null
        // and the next line fails.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        // The member screen is started from the very intent the caller sent, so it receives the
        // same extras.
        AddMemberActivity members = (AddMemberActivity) StandIn.start(asked.intent);
        for (String name : names) {
            tap(screen(members), name);
        }
        click(members.findViewById(R.id.add_member_determine));
        // Delivers the member screen's result code and intent back to the caller under the
        // original request. This mirrors the system's return path, with the intent passed through
        // StandIn.parcelled first.
        shadowOf(from).receiveResult(asked.intent, shadowOf(members).getResultCode(), StandIn.parcelled(shadowOf(members).getResultIntent()));
        StandIn.waitUntil(() -> true);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static Activity opportunityList() {
        // The opportunity list lives inside CustomerActivity, chosen by the type set on the
        // intent.
        return StandIn.start(new Intent(MyApplication.mContext, CustomerActivity.class).setType(CustomerActivity.SALES_OPPORTUNITY));
    }

    static SalesOpportunityDetailActivity opportunityScreen(String id) {
        SalesOpportunityDetailActivity detail = (SalesOpportunityDetailActivity) StandIn.start(
                new Intent(MyApplication.mContext, SalesOpportunityDetailActivity.class).putExtra("opportunityId", id));
        // The screen counts as ready only once its fragment exists and the participant label has
        // some text. Tests that read fields of the detail fragment rely on this wait.
        StandIn.waitUntil(() -> detail.mSalesOpportunityDetailFragment != null
                && detail.mSalesOpportunityDetailFragment.mTvParticipant != null
                && detail.mSalesOpportunityDetailFragment.mTvParticipant.getText().length() > 0);
        return detail;
    }

    // ---- the jobs ----

    @Test
    public void listShowsOpportunitiesAndFiltersThemByStage() {
        // Arguments are the account mobile, the colleague's name and mobile, the customer, and the
        // contact; the returned array is {customerId, contactsId}.
        String[] c = company("13918000001", "李四", "13918000101", "东方机械", "王五");
        opportunity(c, "数控机床采购", "洽谈");
        opportunity(c, "刀具年度框架", "输单");
        Activity list = opportunityList();
        // The list fragment is the first fragment of CustomerActivity's support manager.
        SalesOpportunityFragment fragment = (SalesOpportunityFragment) ((CustomerActivity) list)
                .getSupportFragmentManager().getFragments().get(0);
        StandIn.waitUntil(() -> StandIn.texts(list).contains("刀具年度框架"));
        // Besides the names, a row shows the customer, the amount with a currency prefix, the
        // stage, and a date equal to today's as AppUtils formats it.
        assertTrue(StandIn.texts(list).containsAll(Arrays.asList("东方机械", "¥ 5000", "输单", AppUtils.formatDate(System.currentTimeMillis()))));
        // The opportunity created second comes first, so the list shows newer opportunities first.
        assertEquals(Arrays.asList("刀具年度框架", "数控机床采购"), names(fragment.mListData));

        // The filter popup is opened only after the fragment's filter data has loaded.
        StandIn.waitUntil(() -> fragment.mSalesOpportunityFilterBean != null);
        tap(screen(list), "筛选");
        View popup = fragment.mSalesOpportunityFilterPopup.getContentView();
        // Choosing the lost stage and confirming leaves one of the two rows, the one created with
        // that stage.
        tap(popup, "输单");
        click(popup.findViewById(R.id.tv_determine));
        StandIn.waitUntil(() -> fragment.mListData.size() == 1);
        assertEquals(Arrays.asList("刀具年度框架"), names(fragment.mListData));

        // The search is triggered by the Enter key, not by typing, so the key event follows
        // setText.
        type(screen(list), R.id.et_search, "数控");
        fragment.mEtSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The expected row has the other stage, so the search result is not limited to the stage
        // chosen in the filter above.
        StandIn.waitUntil(() -> names(fragment.mListData).equals(Arrays.asList("数控机床采购")));
    }

    @Test
    public void loadingMoreKeepsTheStageFilter() {
        String[] c = company("13918000010", "李四", "13918000110", "东方机械", "王五");
        opportunity(c, "数控机床采购", "洽谈");
        // One negotiating row plus 21 lost rows: the lost ones alone exceed one page of 20, so the
        // filtered list needs a second page.
        for (int i = 1; i <= 21; i++) {
            opportunity(c, "刀具框架" + i, "输单");
        }
        Activity list = opportunityList();
        SalesOpportunityFragment fragment = (SalesOpportunityFragment) ((CustomerActivity) list)
                .getSupportFragmentManager().getFragments().get(0);
        StandIn.waitUntil(() -> fragment.mSalesOpportunityFilterBean != null && fragment.mListBean != null);
        // Keeps the unfiltered response so the wait below can tell, by reference, when the
        // filtered response has replaced it.
        SalesOpportunityListBean unfiltered = fragment.mListBean;
        tap(screen(list), "筛选");
        View popup = fragment.mSalesOpportunityFilterPopup.getContentView();
        tap(popup, "输单");
        click(popup.findViewById(R.id.tv_determine));
        StandIn.waitUntil(() -> fragment.mListBean != unfiltered);

        // the user scrolls to the end of the filtered list
        fragment.onLoadMore();
        // More than 20 rows means the second page has arrived. settle then lets any remaining work
        // run before the exact count is checked: 20 + 1 = 21 rows, with no negotiating row, shows
        // the second request kept the filter.
        StandIn.waitUntil(() -> fragment.mListData.size() > 20);
        StandIn.settle();
        assertEquals(21, fragment.mListData.size());
        assertFalse(names(fragment.mListData).contains("数控机床采购"));
    }

    @Test
    public void addOpportunityThroughTheForm() {
        company("13918000002", "李四", "13918000102", "东方机械", "王五");
        Activity list = opportunityList();
        // The add button opens the form as a new activity, which follow starts from the list's
        // started intents.
        click(list.findViewById(R.id.fab_add_btn));
        AddEditCustomerDataActivity form = (AddEditCustomerDataActivity) StandIn.follow(list);
        AddEditSalesOpportunityFragment fragment = (AddEditSalesOpportunityFragment) form
                .getSupportFragmentManager().getFragments().get(0);
        View view = screen(form);

        type(view, R.id.et_opportunity, "激光切割机");
        click(view.findViewById(R.id.tv_customer_name));
        // Customer and contact come from popups; the contact popup needs a customer chosen first,
        // as the last test shows.
        tap(fragment.mSelectCustomerPopup.getContentView(), "东方机械");
        click(view.findViewById(R.id.tv_contact));
        tap(fragment.mSelectContactPopup.getContentView(), "王五");
        click(view.findViewById(R.id.tv_progress));
        // Stage index 1 is the stage asserted after saving; importance index 1 below maps likewise
        // to the importance asserted.
        pick(1);
        click(view.findViewById(R.id.tv_transaction_date));
        // The first wheel of the date picker takes the year, so the saved closing time begins with
        // 2030.
        pick(2030);
        type(view, R.id.et_transaction_amount, "8000");
        click(view.findViewById(R.id.tv_importance));
        pick(1);
        type(view, R.id.et_competitor, "北方重工");
        // The product fields are filled only after the add-product tap.
        click(view.findViewById(R.id.tv_add_product));
        type(view, R.id.et_product, "切割头");
        type(view, R.id.et_unit_price, "4000");
        type(view, R.id.et_quantity, "2");
        click(view.findViewById(R.id.tv_participant));
        chooseMembers(form, "李四");
        assertEquals("李四", fragment.mTvParticipant.getText().toString());

        // Release submits the form; the wait on isFinishing shows the form closed after the server
        // accepted it.
        click(view.findViewById(R.id.tv_release));
        StandIn.waitUntil(form::isFinishing);
        assertEquals("添加成功", toast());
        // The new opportunity is the newest, and here the only, row on the first page.
        SalesOpportunityListBean.ListBean saved = opportunities().get(0);
        SalesOpportunityDetailBean detail = opportunityDetail(saved.getOpportunityId());
        assertEquals("激光切割机", detail.getOpportunityName());
        assertEquals("东方机械", detail.getCustomerName());
        assertEquals("王五", detail.getContactsName());
        assertEquals("方案/报价", detail.getProgress());
        assertTrue(detail.getClosingTime().startsWith("2030-"));
        assertEquals("8000", detail.getTransactionAmount());
        assertEquals("非常重要", detail.getImportance());
        assertEquals("切割头", detail.getGoodList().get(0).getGoodName());
        assertEquals("李四", detail.getParticipants().get(0).getUserName());
        // The list screen the form was opened from shows the new row without being restarted.
        StandIn.waitUntil(() -> StandIn.texts(list).contains("激光切割机"));
    }

    @Test
    public void detailShowsTheOpportunityItsContractsAndTasks() {
        String[] c = company("13918000003", "李四", "13918000103", "东方机械", "王五");
        String id = opportunity(c, "数控机床采购", "招投标");
        // A contract and a task are tied to the opportunity through its id, to be found in the
        // detail screen's tabs.
        RetrofitClient.getApi().addContractOrder(params("saleName", "机床一期合同", "saleNo", "HT-001", "customerId", c[0],
                "opportunityId", id, "progress", "签约", "totalAmount", "1200", "saleTime", "2030-01-05")).toBlocking().first();
        RetrofitClient.getApi().addTaskSchedule(params("task", "上门演示", "time", "2030-01-03", "modularType", "2",
                "modularIds", id, "modularNames", "数控机床采购")).toBlocking().first();

        SalesOpportunityDetailActivity detail = opportunityScreen(id);
        assertEquals("数控机床采购", detail.mTvOpportunityName.getText().toString());
        assertEquals("招投标", detail.mTvTag.getText().toString());
        assertEquals("重要", detail.mTvImportance.getText().toString());
        List<String> texts = StandIn.texts(detail);
        assertTrue(texts.containsAll(Arrays.asList("东方机械", "北方重工", "2030-01-02", "5000")));

        // Tab 2 lists contracts and tab 3 tasks; each waits for its row after the tab is clicked.
        click(detail.mTabLayout.getTitleView(2));
        StandIn.waitUntil(() -> StandIn.texts(detail).contains("机床一期合同"));
        click(detail.mTabLayout.getTitleView(3));
        StandIn.waitUntil(() -> StandIn.texts(detail).contains("上门演示"));
        // turned, the screen builds its pages anew
        SalesOpportunityDetailActivity turned = (SalesOpportunityDetailActivity) StandIn.turned(detail.getIntent());
        // The recreated screen must show the customer again, through its rebuilt fragment.
        StandIn.waitUntil(() -> turned.mSalesOpportunityDetailFragment != null && StandIn.texts(turned).contains("东方机械"));
    }

    @Test
    public void editFromTheDetailChangesTheStage() {
        String[] c = company("13918000004", "李四", "13918000104", "东方机械", "王五");
        String id = opportunity(c, "数控机床采购", "洽谈");
        SalesOpportunityDetailActivity detail = opportunityScreen(id);
        // The more-operations picker: index 0 opens the edit form here, and index 1 deletes in
        // deleteRemovesTheOpportunity.
        click(detail.findViewById(R.id.tv_more_operate));
        pick(0);
        AddEditCustomerDataActivity form = (AddEditCustomerDataActivity) StandIn.follow(detail);
        AddEditSalesOpportunityFragment fragment = (AddEditSalesOpportunityFragment) form
                .getSupportFragmentManager().getFragments().get(0);
        assertEquals("数控机床采购", fragment.mEtOpportunity.getText().toString());
        assertEquals("洽谈", fragment.mTvProgress.getText().toString());
        // In edit mode the customer field is disabled, so the customer cannot be changed.
        assertFalse(fragment.mTvCustomerName.isEnabled());

        click(fragment.mTvProgress);
        // Index 3 of the stage picker is the stage asserted after saving.
        pick(3);
        // The date is set on the field directly instead of through the picker.
        fragment.mTvTransactionDate.setText("2030-02-03");
        click(form.findViewById(R.id.tv_release));
        StandIn.waitUntil(form::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("赢单/合同", opportunityDetail(id).getProgress());
        // Saving an edit keeps the contact the opportunity was created with.
        assertEquals(c[1], opportunityDetail(id).getContactsId());
        // The detail screen still open behind the form shows the new stage after the edit.
        StandIn.waitUntil(() -> "赢单/合同".equals(detail.mSalesOpportunityDetailFragment.mTvProgress.getText().toString()));
    }

    @Test
    public void transferHandsTheOpportunityToAColleague() {
        String[] c = company("13918000005", "李四", "13918000105", "东方机械", "王五");
        String id = opportunity(c, "数控机床采购", "洽谈");
        SalesOpportunityDetailActivity detail = opportunityScreen(id);
        // Transfer opens the member picker; choosing the colleague makes them the owner and closes
        // the detail screen.
        click(detail.findViewById(R.id.tv_transfer));
        chooseMembers(detail, "李四");
        StandIn.waitUntil(detail::isFinishing);
        assertEquals("转移成功", toast());
        assertEquals("李四", opportunityDetail(id).getChargeUserName());
    }

    @Test
    public void deleteRemovesTheOpportunity() {
        String[] c = company("13918000006", "李四", "13918000106", "东方机械", "王五");
        String id = opportunity(c, "数控机床采购", "洽谈");
        Activity list = opportunityList();
        StandIn.waitUntil(() -> StandIn.texts(list).contains("数控机床采购"));
        // Tapping the row opens the detail screen for that row's id, checked against the id the
        // API returned.
        tap(screen(list), "数控机床采购");
        SalesOpportunityDetailActivity detail = (SalesOpportunityDetailActivity) StandIn.follow(list);
        StandIn.waitUntil(() -> detail.mDetailBean != null);
        assertEquals(id, detail.mOpportunityId);
        click(detail.findViewById(R.id.tv_more_operate));
        pick(1);
        StandIn.waitUntil(detail::isFinishing);
        assertEquals("删除成功", toast());
        // The server's list is empty afterwards, and the list screen drops the row without being
        // restarted.
        assertTrue(opportunities().isEmpty());
        StandIn.waitUntil(() -> !StandIn.texts(list).contains("数控机床采购"));
    }

    @Test
    public void participantsAreChangedFromTheDetail() {
        String[] c = company("13918000007", "李四", "13918000107", "东方机械", "王五");
        String id = opportunity(c, "数控机床采购", "洽谈");
        SalesOpportunityDetailActivity detail = opportunityScreen(id);
        // With no participants, the label shows the placeholder string resource.
        assertEquals(detail.getString(R.string.participant), detail.mSalesOpportunityDetailFragment.mTvParticipant.getText().toString());
        click(detail.mSalesOpportunityDetailFragment.mRlTitleCard);
        View popup = detail.mSalesOpportunityDetailFragment.mChangeParticipantPopup.getContentView();
        // The participant popup's list starts with one row; clicking it opens the member picker
        // answered below.
        StandIn.waitUntil(() -> ((ViewGroup) popup.findViewById(R.id.rv_participants)).getChildCount() == 1);
        click(((ViewGroup) popup.findViewById(R.id.rv_participants)).getChildAt(0));
        chooseMembers(detail, "李四");
        // Commit saves the chosen participants; the label updates first.
        click(popup.findViewById(R.id.tv_commit));
        StandIn.waitUntil(() -> "李四".equals(detail.mSalesOpportunityDetailFragment.mTvParticipant.getText().toString()));
        // The server may not hold the change yet when the label updates, so the participant list
        // is polled until it is non-empty.
        StandIn.waitUntil(() -> !RetrofitClient.getApi().getSalesOpportunityParticipant(params("opportunityId", id)).toBlocking().first().data.isEmpty());
        List<ParticipantBean> saved = RetrofitClient.getApi().getSalesOpportunityParticipant(params("opportunityId", id))
                .toBlocking().first().data;
        assertEquals("李四", saved.get(0).getUserName());
    }

    // ---- the rules and refusals the jobs rest on ----

    @Test
    public void theFormRefusesMissingFieldsAndShowsTheServersRefusal() {
        String[] c = company("13918000008", "李四", "13918000108", "东方机械", "王五");
        // A form for a new opportunity started straight from an intent, with no customer preset.
        AddEditCustomerDataActivity form = (AddEditCustomerDataActivity) StandIn.start(new Intent(MyApplication.mContext,
                AddEditCustomerDataActivity.class).setAction("新建").putExtra("type", "销售商机").putExtra("modularType", "2"));
        View view = screen(form);
        // Checks run in field order: an empty name is refused first, then a missing customer.
        click(view.findViewById(R.id.tv_release));
        assertEquals("请输入商机", toast());
        type(view, R.id.et_opportunity, "激光切割机");
        click(view.findViewById(R.id.tv_release));
        assertEquals("请输入客户名称", toast());
        click(view.findViewById(R.id.tv_contact));
        // The contact picker refuses to open until a customer is set.
        assertEquals("请先选择客户", toast());

        // A customer preset by the screen that opened the form, gone from the server meanwhile.
        AddEditCustomerDataActivity fromCustomer = (AddEditCustomerDataActivity) StandIn.start(new Intent(MyApplication.mContext,
                AddEditCustomerDataActivity.class).setAction("新建").putExtra("type", "销售商机")
                .putExtra("customerName", "东方机械").putExtra("customerId", c[0])
                .putExtra("contactName", "王五").putExtra("contactId", c[1]));
        // The customer is deleted on the server after the form already holds it, so only the
        // server can refuse the save.
        RetrofitClient.getApi().deleteCustomers(params("customerIds", c[0])).toBlocking().first();
        View v = screen(fromCustomer);
        type(v, R.id.et_opportunity, "激光切割机");
        ((TextView) v.findViewById(R.id.tv_progress)).setText("洽谈");
        ((TextView) v.findViewById(R.id.tv_transaction_date)).setText("2030-01-02");
        type(v, R.id.et_transaction_amount, "8000");
        click(v.findViewById(R.id.tv_release));
        // The server's refusal reaches the user as a toast; the form stays open and no opportunity
        // is stored.
        StandIn.waitUntil(() -> "客户不存在".equals(toast()));
        assertFalse(fromCustomer.isFinishing());
        assertTrue(opportunities().isEmpty());
    }
}
