/*
 * Exercises the contact screens under Robolectric through the app's RetrofitClient API. Each test
 * signs up a fresh account and seeds members, contacts and linked records with blocking calls. It
 * then opens screens, taps views and checks two things: what the screen shows, and what the API
 * answers afterwards. Every seeding helper reads AppUtils.getUserId(), so signIn must run before
 * them in each test. The screen helpers pass control between activities in two ways: they follow
 * the activity a screen started, and they replay a picker's result back to the screen that asked
 * for it by hand.
 */
package com.calvilor.foxsaasapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.MyCustomerDetailBean;
import com.calvilor.foxsaasapp.model.MyCustomerListBean;
import com.calvilor.foxsaasapp.model.LinkmanDetailBean;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity;
import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.EditCompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity;
import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.SelectCompanyActivity;
import com.calvilor.foxsaasapp.ui.fragment.ContactDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.MyContactsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import app.network.RetrofitClient;
import app.util.ApiParams;
import app.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CRM contacts: list and filter, add and edit, the detail with its tabs, transfer, delete; the older contact screens. */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest {

    /**
     * Runs before every test, so each one begins from a reloaded session rather than whatever
     * login the previous test left behind.
     */
    @Before
    public void freshProcess() {
        StandIn.reloadSession();
    }

    /** A new account, logged in as the login screens leave it (its user id stored). */
    static String signIn(String mobile) {
        // The session is reloaded after sign-up so that the following API call runs for the new
        // account; the fetched user id is then stored because every helper below sends it as the
        // "userId" parameter.
        StandIn.signUp(mobile);
        StandIn.reloadSession();
        String userId = RetrofitClient.getApi().getUserInfoDetail(ApiParams.buildParams()).toBlocking().first().data.getUserId();
        AppUtils.saveString("userId", userId);
        return userId;
    }

    /** A contact added through the app's API; answers it as the contact list shows it. */
    static MyCustomerListBean.ListBean addContact(String name, String mobile, String company) {
        // Adds the contact, then reads it back from the list filtered by the same name and takes
        // the first row; each test uses distinct names, so that row is the one just added.
        RetrofitClient.getApi().linkmanAdd(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "name", name, "mobiles", mobile, "customerName", company)).toBlocking().first();
        return RetrofitClient.getApi().getContactsList(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "contactName", name)).toBlocking().first().data.getList().get(0);
    }

    @Test
    public void listShowsContactsAndFiltersByNameAndChargeUser() {
        // The member is created first so the contact can be transferred to it, which gives the
        // charge-user filter below exactly one matching contact.
        signIn("13916000001");
        String member = addMember("王五", "13916000201");
        addContact("张三", "13916000101", "甲公司");
        String other = addContact("李四", "13916000102", "乙公司").getContactsId();
        RetrofitClient.getApi().transferContacts(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "contactsIds", other, "toUserIds", member)).toBlocking().first();
        // The CONTACT type makes the customer screen host the contact list; its fragment is read
        // as the first one in the support fragment manager.
        CustomerActivity screen = (CustomerActivity) StandIn.start(new Intent(MyApplication.mContext, CustomerActivity.class)
                .setType(CustomerActivity.CONTACT));
        StandIn.waitUntil(() -> StandIn.texts(screen).contains("张三") && StandIn.texts(screen).contains("李四"));
        MyContactsFragment list = (MyContactsFragment) screen.getSupportFragmentManager().getFragments().get(0);

        // The search runs on the Enter key, so the key event is dispatched after the text is set;
        // a one-character query matches only the second contact's name.
        list.mEtSearchContact.setText("李");
        list.mEtSearchContact.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        StandIn.waitUntil(() -> !StandIn.texts(screen).contains("张三"));
        assertTrue(StandIn.texts(screen).contains("李四"));

        // Clearing the search first makes the next result depend on the charge-user filter alone
        // rather than on the earlier name search.
        list.mEtSearchContact.setText("");
        tap(screen.findViewById(R.id.tv_contact_filter));
        // The filter popup is read only after the filter tap, once the fragment has built it; the
        // member row and the confirm button are both inside its content view.
        View popup = list.mContactsFilterPopup.getContentView();
        tap(find(popup, "王五"));
        tap(popup.findViewById(R.id.filter_determine));
        StandIn.waitUntil(() -> !StandIn.texts(screen).contains("张三"));
        assertTrue(StandIn.texts(screen).contains("李四"));

        // Taps a row's call button; for this fresh account the dialog answers with the membership
        // offer, checked by its leading text only.
        tap(screen.findViewById(R.id.tv_item_call));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(((TextView) dialog.findViewById(R.id.has_no_free_call)).getText().toString().startsWith("开通会员后即可使用"));
    }

    @Test
    public void addContactWithItsCompanyAndParticipant() {
        signIn("13916000002");
        addMember("王五", "13916000202");
        // The earlier contact puts the company on the server, so the company picker's search finds
        // it below.
        addContact("旧联系人", "13916000103", "甲公司");
        CustomerActivity screen = (CustomerActivity) StandIn.start(new Intent(MyApplication.mContext, CustomerActivity.class)
                .setType(CustomerActivity.CONTACT));
        StandIn.waitUntil(() -> StandIn.texts(screen).contains("旧联系人"));
        tap(screen.findViewById(R.id.fab_add_my_contact));
        // follow returns the activity the list screen just started, here the add form opened by
        // the floating button.
        EditLinkmanActivity form = (EditLinkmanActivity) StandIn.follow(screen);
        form.mEtName.setText("赵六");
        form.mEtMobile.setText("13916000104");
        form.mEtPosition.setText("采购经理");

        // Searches a one-character prefix and then taps the row whose text is the full company
        // name.
        pickCompany(form, "甲", "甲公司");
        assertEquals("甲公司", form.mEtCompany.getText().toString());

        tap(form.findViewById(R.id.editLinkman_rlParticipate));
        AddMemberActivity members = (AddMemberActivity) StandIn.follow(form);
        StandIn.waitUntil(() -> find(members.getWindow().getDecorView(), "王五") != null);
        tapRow(members, "王五");
        tap(members.findViewById(R.id.add_member_determine));
        // The member picker is not started for real, so its result is handed back by hand before
        // the form's participant label can change.
        handBack(form, members);
        assertEquals("王五", form.mTvParticipate.getText().toString());

        // The toolbar's right text saves; the test waits first for the form to finish and then for
        // the list to show the new name.
        tap(form.findViewById(R.id.white_toolbar_tvRight));
        StandIn.waitUntil(() -> form.isFinishing());
        StandIn.waitUntil(() -> StandIn.texts(screen).contains("赵六"));
        // Takes the first list row as the new contact, relying on the list putting the latest
        // contact ahead of the one seeded earlier.
        LinkmanDetailBean.DetailBean saved = contact(list(screen).mListData.get(0).getContactsId()).getDetail();
        assertEquals("甲公司", saved.getCustomerName());
        assertEquals("13916000104", saved.getMobile());
        assertEquals("采购经理", saved.getPosition());
        assertEquals("王五", saved.getContactsShareList().get(0).getUserName());
    }

    @Test
    public void addWithANewCompanyOffersToCompleteTheCustomer() {
        signIn("13916000013");
        // Opened straight with the ADD action, without going through the list.
        EditLinkmanActivity form = (EditLinkmanActivity) StandIn.start(new Intent(MyApplication.mContext, EditLinkmanActivity.class)
                .setAction(EditLinkmanActivity.ADD));
        form.mEtName.setText("陈五");
        tap(form.mSelect_company);
        SelectCompanyActivity companies = (SelectCompanyActivity) StandIn.follow(form);
        // Typing a name and confirming from the toolbar, without choosing a row, hands back a
        // company that is not yet a customer.
        companies.mEtInput.setText("新开的公司");
        tap(companies.findViewById(R.id.white_toolbar_tvRight));
        handBack(form, companies);
        tap(form.findViewById(R.id.white_toolbar_tvRight));
        // For a new company the save does not just finish: a dialog with the success text appears
        // first, and the wait needs it both present and showing.
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), form.getString(R.string.edit_contact_success)) != null);
        // Its go-to-edit button starts the company editor with a MyCustomerDetailBean under
        // "COMPANY_DETAIL" that carries the typed name, and the form finishes.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), form.getString(R.string.goto_edit)));
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(EditCompanyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("新开的公司", ((MyCustomerDetailBean) next.getSerializableExtra("COMPANY_DETAIL")).getDetail().getCustomerName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void aNewCompanyTypedAfterPickingACustomerIsTheOneSaved() {
        signIn("13916000014");
        // The first customer's id is kept to prove that the saved contact ends up on a different,
        // newly created customer.
        String first = addContact("旧联系人", "13916000114", "甲公司").getCustomerId();
        EditLinkmanActivity form = (EditLinkmanActivity) StandIn.start(new Intent(MyApplication.mContext, EditLinkmanActivity.class)
                .setAction(EditLinkmanActivity.ADD));
        form.mEtName.setText("蒋六");
        pickCompany(form, "甲", "甲公司");
        // the user reopens the picker and types a company that is no customer yet
        tap(form.mSelect_company);
        SelectCompanyActivity again = (SelectCompanyActivity) StandIn.follow(form);
        again.mEtInput.setText("新开的公司");
        tap(again.findViewById(R.id.white_toolbar_tvRight));
        handBack(form, again);
        tap(form.findViewById(R.id.white_toolbar_tvRight));
        // Either outcome ends the wait, since a new company may bring up the completion dialog;
        // the result is then judged only from the contact record the API returns.
        StandIn.waitUntil(() -> form.isFinishing() || ShadowDialog.getLatestDialog() != null);
        MyCustomerListBean.ListBean saved = RetrofitClient.getApi().getContactsList(ApiParams.buildParams("userId",
                AppUtils.getUserId(), "contactName", "蒋六")).toBlocking().first().data.getList().get(0);
        assertEquals("新开的公司", saved.getCustomerName());
        assertNotEquals(first, saved.getCustomerId());
    }

    @Test
    public void addFormRefusesAContactWithoutNameOrCompany() {
        signIn("13916000003");
        EditLinkmanActivity form = (EditLinkmanActivity) StandIn.start(new Intent(MyApplication.mContext, EditLinkmanActivity.class)
                .setAction(EditLinkmanActivity.ADD));
        // Nothing is filled yet, so the name check fires first; the company check is reached only
        // once a name is set, and neither refusal closes the form.
        tap(form.findViewById(R.id.white_toolbar_tvRight));
        assertEquals(form.getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast());
        form.mEtName.setText("无公司");
        tap(form.findViewById(R.id.white_toolbar_tvRight));
        assertEquals(form.getString(R.string.please_input_company), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void detailShowsTheContactAndItsTabs() {
        signIn("13916000004");
        MyCustomerListBean.ListBean added = addContact("钱七", "13916000105", "丙公司");
        String id = added.getContactsId();
        String customerId = added.getCustomerId();
        // One record per tab is seeded through the API: a visit report, an opportunity, a contract
        // order, and a task whose modularType 1 links it to this contact. Each tab then has one
        // known text to wait for.
        RetrofitClient.getApi().addVisitReport(ApiParams.buildParams("userId", AppUtils.getUserId(), "theme", "电话回访",
                "content", "谈了报价", "commType", "电话", "commTime", String.valueOf(System.currentTimeMillis()),
                "customerId", customerId, "contactsId", id)).toBlocking().first();
        RetrofitClient.getApi().addOpportunity(ApiParams.buildParams("userId", AppUtils.getUserId(), "opportunityName", "设备采购",
                "customerId", customerId, "contactsId", id)).toBlocking().first();
        RetrofitClient.getApi().addContractOrder(ApiParams.buildParams("userId", AppUtils.getUserId(), "saleName", "年度合同",
                "customerId", customerId, "contactsId", id)).toBlocking().first();
        RetrofitClient.getApi().addTaskSchedule(ApiParams.buildParams("userId", AppUtils.getUserId(), "task", "寄送样品",
                "time", "2026-12-31", "modularType", "1", "modularIds", id, "modularNames", "钱七")).toBlocking().first();
        MyContactsDetailActivity detail = openDetail(id);
        assertTrue(StandIn.texts(detail).contains("钱七"));
        assertTrue(StandIn.texts(detail).contains("丙公司"));
        // Slot 0 stays null because the loop starts at tab 1, and tab 0 is checked above by name
        // and company. Tab i must show shown[i]; for example, tab 3 must show the opportunity
        // name.
        String[] shown = {null, "丙公司", "电话回访", "设备采购", "年度合同", "寄送样品"};
        for (int tab = 1; tab < shown.length; tab++) {
            tap(detail.mTabLayout.getTitleView(tab));
            // Copied into a local so the lambda captures an effectively final value for this pass
            // of the loop.
            String text = shown[tab];
            StandIn.waitUntil(() -> StandIn.texts(detail).contains(text));
        }
        // turned, the screen builds its pages anew
        MyContactsDetailActivity turned = (MyContactsDetailActivity) StandIn.turned(detail.getIntent());
        // The recreated screen is ready once its detail fragment field is set again and the
        // company text is shown.
        StandIn.waitUntil(() -> turned.mContactDetailFragment != null && StandIn.texts(turned).contains("丙公司"));
    }

    @Test
    public void participantsAreChangedFromTheContactCard() {
        signIn("13916000012");
        addMember("李雷", "13916000204");
        String id = addContact("韩梅", "13916000113", "子公司").getContactsId();
        MyContactsDetailActivity detail = openDetail(id);
        ContactDetailFragment info = detail.mContactDetailFragment;
        // The card is tapped only after the fragment has loaded its participants.
        StandIn.waitUntil(() -> info.mParticipants != null);
        tap(info.mRlContactCard);
        View popup = info.mChangeParticipantPopup.getContentView();
        RecyclerView tiles = popup.findViewById(R.id.rv_participants);
        // The popup is never attached to a window here, so its recycler has no child views until
        // it is measured and laid out by hand: exactly 720 px wide, with unconstrained height.
        popup.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        popup.layout(0, 0, 720, popup.getMeasuredHeight());
        // Taps the last tile, which starts the member picker followed on the next line.
        tap(tiles.getChildAt(tiles.getChildCount() - 1));
        AddMemberActivity members = (AddMemberActivity) StandIn.follow(detail);
        StandIn.waitUntil(() -> find(members.getWindow().getDecorView(), "李雷") != null);
        tapRow(members, "李雷");
        tap(members.findViewById(R.id.add_member_determine));
        handBack(detail, members);
        // Commits the popup only after the picked member has been handed back into it; success
        // shows as a toast, and both the card and the server record are then checked.
        tap(popup.findViewById(R.id.tv_commit));
        StandIn.waitUntil(() -> ShadowToast.showedToast("修改成功"));
        assertEquals("李雷", info.mTvParticipant.getText().toString());
        assertEquals("李雷", contact(id).getDetail().getContactsShareList().get(0).getUserName());
    }

    @Test
    public void transferHandsTheContactToAnotherMember() {
        signIn("13916000005");
        String member = addMember("孙八", "13916000203");
        String id = addContact("周九", "13916000106", "丁公司").getContactsId();
        MyContactsDetailActivity detail = openDetail(id);
        // The more-operations button opens a wheel dialog; choose turns it to the transfer entry
        // and confirms, which starts the member picker.
        tap(detail.mTvMoreOperate);
        choose("转移联系人");
        AddMemberActivity members = (AddMemberActivity) StandIn.follow(detail);
        StandIn.waitUntil(() -> find(members.getWindow().getDecorView(), "孙八") != null);
        tapRow(members, "孙八");
        tap(members.findViewById(R.id.add_member_determine));
        // Once the picked member is handed back, the detail sends the transfer and finishes on
        // success.
        handBack(detail, members);
        StandIn.waitUntil(detail::isFinishing);
        assertTrue(ShadowToast.showedToast("转移成功"));
        assertEquals("孙八", contact(id).getDetail().getChargeUserName());
    }

    @Test
    public void deleteRemovesTheContact() {
        signIn("13916000006");
        String id = addContact("吴十", "13916000107", "戊公司").getContactsId();
        MyContactsDetailActivity detail = openDetail(id);
        tap(detail.mTvMoreOperate);
        choose("删除联系人");
        StandIn.waitUntil(detail::isFinishing);
        assertTrue(ShadowToast.showedToast("删除成功"));
        // After a delete, the detail call answers with a message instead of data.
        assertEquals("联系人不存在", RetrofitClient.getApi().linkmanDetail(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "contactsId", id)).toBlocking().first().message);
    }

    @Test
    public void editFromTheDetailSavesAndRefreshesIt() {
        signIn("13916000007");
        String id = addContact("郑一", "13916000108", "己公司").getContactsId();
        MyContactsDetailActivity detail = openDetail(id);
        tap(detail.mTvMoreOperate);
        choose("编辑联系人");
        EditLinkmanActivity form = (EditLinkmanActivity) StandIn.follow(detail);
        // The form opened from the detail arrives filled with the contact's current fields.
        assertEquals("郑一", form.mEtName.getText().toString());
        form.mEtPosition.setText("总经理");
        tap(form.findViewById(R.id.white_toolbar_tvRight));
        StandIn.waitUntil(form::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        // The detail shows the position with its label prefix once it has reloaded after the form
        // closed.
        StandIn.waitUntil(() -> StandIn.texts(detail).contains("职位: 总经理"));
        assertEquals("总经理", contact(id).getDetail().getPosition());
    }

    @Test
    public void editOfAContactDeletedMeanwhileShowsTheRefusal() {
        signIn("13916000008");
        String id = addContact("王二", "13916000109", "庚公司").getContactsId();
        MyContactsDetailActivity detail = openDetail(id);
        tap(detail.mTvMoreOperate);
        choose("编辑联系人");
        EditLinkmanActivity form = (EditLinkmanActivity) StandIn.follow(detail);
        // The contact is deleted on the server while the form is still open, so the save below is
        // refused with the server's message and the form stays open.
        RetrofitClient.getApi().deleteContacts(ApiParams.buildParams("userId", AppUtils.getUserId(), "contactsIds", id))
                .toBlocking().first();
        tap(form.findViewById(R.id.white_toolbar_tvRight));
        StandIn.waitUntil(() -> "联系人不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void addPickerOpensAFollowUpForTheContact() {
        signIn("13916000009");
        MyCustomerListBean.ListBean added = addContact("冯三", "13916000110", "辛公司");
        MyContactsDetailActivity detail = openDetail(added.getContactsId());
        // The floating button opens a wheel of record kinds; choosing the follow-up entry starts
        // AddReportsActivity. Only the started intent is checked, here its company name and
        // contact id extras.
        tap(detail.mFabAddContact);
        choose("跟进记录");
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddReportsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("辛公司", next.getStringExtra("CustomerName"));
        assertEquals(added.getContactsId(), next.getStringExtra("ContactsId"));
    }

    // ---- the older contact module ----

    @Test
    public void olderDetailShowsInformationAndFollowUpsAndDeletes() {
        signIn("13916000010");
        MyCustomerListBean.ListBean added = addContact("褚四", "13916000111", "壬公司");
        RetrofitClient.getApi().addVisitReport(ApiParams.buildParams("userId", AppUtils.getUserId(), "theme", "上门拜访",
                "content", "见了采购", "commType", "拜访", "commTime", String.valueOf(System.currentTimeMillis()),
                "customerId", added.getCustomerId(), "contactsId", added.getContactsId())).toBlocking().first();
        // Opened directly with the contact id under CONTACTSID, not through a list.
        LinkmanDetailActivity detail = (LinkmanDetailActivity) StandIn.start(new Intent(MyApplication.mContext,
                LinkmanDetailActivity.class).putExtra(LinkmanDetailActivity.CONTACTSID, added.getContactsId()));
        // The card fields are read only after the detail bean has arrived.
        StandIn.waitUntil(() -> detail.mLinkmanDetailBean != null);
        assertEquals("褚四", detail.mCardName.getText().toString());
        assertEquals("壬公司", detail.mCardCompanyTv.getText().toString());
        StandIn.waitUntil(() -> StandIn.texts(detail).contains("13916000111"));

        tap(detail.mTabLayout.getTitleView(1));
        StandIn.waitUntil(() -> StandIn.texts(detail).contains("上门拜访"));
        // the information tab's add-visit-report row opens the form for this contact
        tap(detail.findViewById(R.id.information_add_visit_report));
        assertEquals("褚四", shadowOf(detail).getNextStartedActivity().getStringExtra("Name"));
        // after the company card's screen, the follow-up tab still adds a report for this contact's company
        tap(detail.findViewById(R.id.linkman_card_rlCompany));
        // The company card starts another screen, which is finished at once so the detail is in
        // front again for the next tap.
        StandIn.follow(detail).finish();
        tap(detail.findViewById(R.id.followUp_add_visit_report));
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddReportsActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("壬公司", report.getStringExtra("CustomerName"));

        // The toolbar icon opens a quick popup; its delete item raises a confirm dialog, whose
        // button is found by the delete string.
        tap(detail.findViewById(R.id.white_toolbar_ivRight));
        tap(detail.mQuickPop.getContentView().findViewById(R.id.menu_delete));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.delete)));
        StandIn.waitUntil(detail::isFinishing);
        assertEquals("联系人不存在", RetrofitClient.getApi().linkmanDetail(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "contactsId", added.getContactsId())).toBlocking().first().message);
    }

    @Test
    public void olderDetailSavesTheRemarkOnTheCard() {
        signIn("13916000011");
        MyCustomerListBean.ListBean added = addContact("卫五", "13916000112", "癸公司");
        // Built with an ActivityController rather than started through StandIn, so that the test
        // can drive pause and resume itself later.
        ActivityController<LinkmanDetailActivity> screen = Robolectric.buildActivity(LinkmanDetailActivity.class,
                new Intent(MyApplication.mContext, LinkmanDetailActivity.class).putExtra(LinkmanDetailActivity.CONTACTSID,
                        added.getContactsId())).setup();
        LinkmanDetailActivity detail = screen.get();
        StandIn.waitUntil(() -> detail.mLinkmanDetailBean != null);
        // A contact without a remark shows "-" on the card.
        assertEquals("-", detail.mCardRemarkTv.getText().toString());
        tap(detail.findViewById(R.id.linkman_card_rlRemark));
        AddRemarkActivity remark = (AddRemarkActivity) StandIn.follow(detail);
        remark.mEtRemark.setText("喜欢早上联系");
        tap(remark.findViewById(R.id.white_toolbar_tvRight));
        StandIn.waitUntil(remark::isFinishing);
        assertEquals("喜欢早上联系", contact(added.getContactsId()).getDetail().getRemark());
        // The card's remark is awaited only after this pause and resume of the controller.
        screen.pause().resume();
        StandIn.waitUntil(() -> "喜欢早上联系".equals(detail.mCardRemarkTv.getText().toString()));
    }

    // ---- steps ----

    static MyContactsDetailActivity openDetail(String contactsId) {
        CustomerActivity screen = (CustomerActivity) StandIn.start(new Intent(MyApplication.mContext, CustomerActivity.class)
                .setType(CustomerActivity.CONTACT));
        // The adapter being set is the sign that the list has loaded and mListData can be
        // searched.
        StandIn.waitUntil(() -> list(screen).mCustomerListAdapter != null);
        // Linear scan for the row holding the id; if none matches, get runs past the end and
        // throws, failing the test.
        int row = 0;
        while (!list(screen).mListData.get(row).getContactsId().equals(contactsId)) {
            row++;
        }
        // Calls the fragment's item handler directly with a null view, so the row view itself is
        // never tapped.
        list(screen).onItemClick(null, row);
        MyContactsDetailActivity detail = (MyContactsDetailActivity) StandIn.follow(screen);
        // Returns only after the detail has its bean.
        StandIn.waitUntil(() -> detail.mDetailBean != null);
        return detail;
    }

    /**
     * The contact list is the first fragment the customer screen hosts.
     */
    static MyContactsFragment list(CustomerActivity screen) {
        return (MyContactsFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Reads the contact straight from the API, so tests can check what was saved apart from what a
     * screen shows.
     */
    static LinkmanDetailBean contact(String contactsId) {
        return RetrofitClient.getApi().linkmanDetail(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "contactsId", contactsId)).toBlocking().first().data;
    }

    static String addMember(String name, String mobile) {
        // The response data is untyped and read as a Map. Its userId arrives as a Number, which
        // can be a double such as 10234.0, so it goes through longValue and becomes "10234".
        Object data = RetrofitClient.getApi().addTeamMember(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "name", name, "mobile", mobile, "code", "+86")).toBlocking().first().data;
        return String.valueOf(((Number) ((Map<?, ?>) data).get("userId")).longValue());
    }

    /** A tap, and the main looper run after it (ButterKnife lets the next click through only then). */
    static void tap(View view) {
        // Fails at once if the view had no click listener, since performClick then returns false.
        assertTrue(view.performClick());
        StandIn.waitUntil(() -> true);
    }

    /** Taps the row of a list that shows the text. */
    static void tapRow(Activity screen, String text) {
        // The matching text is often not clickable itself, so the loop climbs to the nearest
        // ancestor that has a click listener.
        View view = find(screen.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** In the contact form: opens the company picker, searches the text and picks the company's row. */
    static void pickCompany(EditLinkmanActivity form, String search, String company) {
        tap(form.mSelect_company);
        SelectCompanyActivity companies = (SelectCompanyActivity) StandIn.follow(form);
        companies.mEtInput.setText(search);
        // Moves the main looper's clock forward by the picker's INTERVAL before the wait for the
        // company row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SelectCompanyActivity.INTERVAL));
        StandIn.waitUntil(() -> find(companies.mRecyclerView, company) != null);
        tapRow(companies, company);
        handBack(form, companies);
    }

    /** Hands the result the picker set back to the screen that asked for it. */
    static void handBack(Activity to, Activity picker) {
        // If the screen recorded a start-for-result, that intent is the one the result is matched
        // to; otherwise the picker's own intent is used.
        Intent asked = shadowOf(to).peekNextStartedActivityForResult() == null ? picker.getIntent()
                : shadowOf(to).peekNextStartedActivityForResult().intent;
        // The result code and intent the picker set are delivered to the asking screen, then the
        // looper is run once so its result handler takes effect.
        shadowOf(to).receiveResult(asked, shadowOf(picker).getResultCode(), StandIn.parcelled(shadowOf(picker).getResultIntent()));
        StandIn.waitUntil(() -> true);
    }

    /** In the picker dialog shown last: turns the wheel to the label and confirms. */
    static void choose(String label) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Several wheels may be shown, so the one holding the label among its displayed values is
        // chosen.
        NumberPicker wheel = (NumberPicker) find(root, v -> v instanceof NumberPicker && ((NumberPicker) v).getDisplayedValues() != null
                && Arrays.asList(((NumberPicker) v).getDisplayedValues()).contains(label));
        // The label's index becomes the value, which matches only while the wheel's minimum is 0.
        // For labels edit, transfer and delete, choosing transfer sets 1.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(label));
        tap(find(root, "确定"));
    }

    /**
     * Matches the whole text exactly through contentEquals, so a view showing the text only as
     * part of longer text is not found.
     */
    static View find(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /**
     * Depth-first and preorder: the root is tested before its children, the first match wins, and
     * null means nothing in the tree matched.
     */
    static View find(View root, java.util.function.Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
