/*
 * Robolectric tests for the company screens: CompanyActivity with its info fragment, the edit and
 * label forms, member sharing, deletion, the customer-management lists and CompanyDetailActivity.
 * Each test signs in and creates a customer through the app's own API via the CustomerJobsTest
 * helpers. It then opens a screen by intent, acts on its views, and reads the stored customer back
 * with detail(). The @Before hook starts every test from CustomerJobsTest.newProcess.
 */
package com.calvilor.foxsaasapp;

import android.app.Dialog;
import android.content.Intent;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.ContactsBean;
import com.calvilor.foxsaasapp.model.MyCustomerDetailBean;
import com.calvilor.foxsaasapp.ui.activity.CompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.CompanyDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerManagementActivity;
import com.calvilor.foxsaasapp.ui.activity.EditCompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.EditCompanyLabelActivity;
import com.calvilor.foxsaasapp.ui.activity.ManageMembersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.network.RetrofitClient;
import app.util.ApiParams;
import app.util.AppUtils;

import static com.calvilor.foxsaasapp.CustomerJobsTest.addCustomer;
import static com.calvilor.foxsaasapp.CustomerJobsTest.chooseMember;
import static com.calvilor.foxsaasapp.CustomerJobsTest.await;
import static com.calvilor.foxsaasapp.CustomerJobsTest.colleague;
import static com.calvilor.foxsaasapp.CustomerJobsTest.row;
import static com.calvilor.foxsaasapp.CustomerJobsTest.signIn;
import static com.calvilor.foxsaasapp.CustomerJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older company module, started by its intents against the old /customer endpoints. */
@RunWith(RobolectricTestRunner.class)
public class CompanyJobsTest {

    @Before
    public void freshProcess() throws Exception {
        CustomerJobsTest.newProcess();
    }

    /**
     * Blocks on the first reply of myCustomerDetail for the signed-in user. Assertions therefore
     * check what the server holds, not what a screen shows.
     */
    static MyCustomerDetailBean.DetailBean detail(String customerId) {
        return RetrofitClient.getApi().myCustomerDetail(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "customerId", customerId)).toBlocking().first().data.getDetail();
    }

    /** A customer with a contact and a follow-up, added through the app's own calls. */
    static String customerWithRecords(String name) {
        // addCustomer takes field pairs after the name. These set the type, role, phone and region
        // that the card and info fragment are checked against.
        String id = addCustomer(name, "customerType", "重要客户", "roleType", "CLIENT", "phone", "02122223333",
                "province", "上海市", "city", "浦东新区");
        // Adds one contact and one visit report linked by customer id and name. The company screen
        // shows them on tab 0 and tab 2.
        RetrofitClient.getApi().linkmanAdd(ApiParams.buildParams("userId", AppUtils.getUserId(), "name", "赵六",
                "mobiles", "13915000201", "customerId", id, "customerName", name)).toBlocking().first();
        RetrofitClient.getApi().addVisitReport(ApiParams.buildParams("userId", AppUtils.getUserId(), "theme", "首次拜访",
                "content", "介绍产品", "customerId", id, "customerName", name)).toBlocking().first();
        return id;
    }

    static ActivityController<CompanyActivity> company(String customerId) {
        // setup() takes the activity through its lifecycle to resumed. The controller is returned
        // rather than the activity, so a test can pause and resume it later.
        ActivityController<CompanyActivity> controller = Robolectric.buildActivity(CompanyActivity.class,
                new Intent(MyApplication.mContext, CompanyActivity.class).putExtra(CompanyActivity.CUSTOMERID, customerId)).setup();
        CompanyActivity screen = controller.get();
        await(() -> screen.mCustomerDetailBean != null);
        return controller;
    }

    @Test
    public void companyScreenShowsItsInfoContactsAndFollowUps() {
        signIn("13915100001");
        String id = customerWithRecords("老模块客户");
        CompanyActivity screen = company(id).get();
        assertEquals("老模块客户", screen.mName.getText().toString());
        // The card shows the shortened level for the 重要客户 type and the customer role string for
        // CLIENT.
        assertEquals("重要", screen.mCardLevel.getText().toString());
        assertEquals(screen.getString(R.string.customer), screen.mCardType.getText().toString());
        // The info fragment fills in after the header, so the phone is awaited. The region is read
        // only after the phone has appeared.
        await(() -> "02122223333".contentEquals(screen.mCompanyInfoFragment.mPhone.getText()));
        assertEquals("浦东新区", screen.mCompanyInfoFragment.mRegion.getText().toString());

        tap(screen.mTabLayout.getTitleView(0));
        // Each tab wait checks the pager page as well as the text, so the text is tied to the
        // selected page.
        await(() -> screen.mViewpager.getCurrentItem() == 0 && StandIn.texts(screen).contains("赵六"));
        tap(screen.mTabLayout.getTitleView(2));
        await(() -> screen.mViewpager.getCurrentItem() == 2 && StandIn.texts(screen).contains("首次拜访"));
    }

    @Test
    public void editTheCompanyFromItsInfo() {
        signIn("13915100002");
        String id = customerWithRecords("改名前");
        ActivityController<CompanyActivity> controller = company(id);
        CompanyActivity screen = controller.get();
        // The modify button is tapped only after the info fragment has its own detail bean.
        await(() -> screen.mCompanyInfoFragment.mCustomerDetailBean != null);
        tap(screen.mCompanyInfoFragment.getView().findViewById(R.id.companyInfo_modify_info));
        EditCompanyActivity form = (EditCompanyActivity) StandIn.follow(screen);
        assertEquals("改名前", form.mEtName.getText().toString());

        // An empty name is refused with the please-input toast, and the form stays open.
        form.mEtName.setText("");
        tap(form.findViewById(R.id.white_toolbar_tvRight));
        assertEquals(form.getString(R.string.please_input_customer_name), ShadowToast.getTextOfLatestToast());

        form.mEtName.setText("改名后");
        form.mEtPhone.setText("02199998888");
        tap(form.findViewById(R.id.white_toolbar_tvRight));
        await(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The new phone is checked on the server.
        assertEquals("02199998888", detail(id).getPhone());

        // Pausing and resuming makes CompanyActivity load again, after which the header shows the
        // new name.
        controller.pause().resume();
        await(() -> "改名后".contentEquals(screen.mName.getText()));
    }

    @Test
    public void leaveTheCompanyEditWithoutSaving() {
        signIn("13915100009");
        String id = customerWithRecords("不改的客户");
        CompanyActivity screen = company(id).get();
        await(() -> screen.mCompanyInfoFragment.mCustomerDetailBean != null);
        tap(screen.mCompanyInfoFragment.getView().findViewById(R.id.companyInfo_modify_info));
        // The request is taken from the shadow rather than followed, so the same Intent can be
        // passed back with receiveResult.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        EditCompanyActivity form = (EditCompanyActivity) StandIn.start(request);
        // the user types a new name, then backs out
        form.mEtName.setText("没保存的名字");
        // Back closes the form without saving. Its result code and result intent, after
        // StandIn.parcelled, go to the company screen. That screen must stay open and keep the old
        // name and phone, and the server must keep the old name.
        form.onBackPressed();
        assertTrue(form.isFinishing());
        shadowOf(screen).receiveResult(request, shadowOf(form).getResultCode(), StandIn.parcelled(shadowOf(form).getResultIntent()));
        assertFalse(screen.isFinishing());
        assertEquals("不改的客户", screen.mName.getText().toString());
        assertEquals("02122223333", screen.mCompanyInfoFragment.mPhone.getText().toString());
        assertEquals("不改的客户", detail(id).getCustomerName());
    }

    @Test
    public void editingNeedsARoleType() {
        signIn("13915100003");
        // This customer has no role type, so saving the form unchanged is refused with the
        // select-role toast.
        String id = addCustomer("无角色客户");
        CompanyActivity screen = company(id).get();
        await(() -> screen.mCompanyInfoFragment.mCustomerDetailBean != null);
        tap(screen.mCompanyInfoFragment.getView().findViewById(R.id.companyInfo_modify_info));
        EditCompanyActivity form = (EditCompanyActivity) StandIn.follow(screen);
        tap(form.findViewById(R.id.white_toolbar_tvRight));
        assertEquals(form.getString(R.string.please_select_roleType), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void editTheLabelsFromTheCompanyCard() {
        signIn("13915100004");
        String id = customerWithRecords("改标签的客户");
        CompanyActivity screen = company(id).get();
        tap(screen.findViewById(R.id.company_card_rlLabel));
        EditCompanyLabelActivity labels = (EditCompanyLabelActivity) StandIn.follow(screen);
        // The label screen preselects the customer and important labels that match CLIENT and
        // 重要客户.
        assertTrue(labels.mLabelCustomer.isSelect());
        assertTrue(labels.mLabelImportant.isSelect());
        // Picking supplier and normal replaces both earlier choices, so the server holds PROVIDER
        // and 一般客户.
        tap(labels.mLabelSupplier);
        tap(labels.mLabelNormal);
        tap(labels.findViewById(R.id.white_toolbar_tvRight));
        await(labels::isFinishing);
        assertEquals("PROVIDER", detail(id).getRoleType());
        assertEquals("一般客户", detail(id).getCustomerType());
    }

    @Test
    public void shareTheCompanyWithAColleague() {
        signIn("13915100005");
        // colleague returns the new user's id, which is matched against the first share entry
        // after saving.
        String to = colleague("同事丙", "13915100105");
        String id = customerWithRecords("共享的客户");
        CompanyActivity screen = company(id).get();
        await(() -> screen.mCompanyInfoFragment.mCustomerDetailBean != null);
        tap(screen.mCompanyInfoFragment.getView().findViewById(R.id.companyInfo_participant));
        ManageMembersActivity members = (ManageMembersActivity) StandIn.follow(screen);
        await(() -> members.mCustomerAdapter != null);
        tap(members.findViewById(R.id.manage_members_rlAdd));

        chooseMember(members, "同事丙");
        // After chooseMember picks the colleague, the participant list holds exactly one member.
        assertEquals(1, members.mCustomerParticipant.size());

        tap(members.findViewById(R.id.white_toolbar_tvRight));
        await(members::isFinishing);
        assertEquals(to, detail(id).getCustomerShareList().get(0).getUserId());
    }

    @Test
    public void deleteTheCompanyFromItsMenu() {
        signIn("13915100006");
        String id = customerWithRecords("要删的老客户");
        CompanyActivity screen = company(id).get();
        tap(screen.findViewById(R.id.white_toolbar_ivRight));
        // The right toolbar icon opens a quick popup with delete. The center dialog confirms it,
        // the screen finishes, and listing with an empty filter then finds nothing.
        tap(screen.mQuickPop.getContentView().findViewById(R.id.menu_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.center_dialog_positive));
        await(screen::isFinishing);
        assertTrue(CustomerJobsTest.listed("").isEmpty());
    }

    @Test
    public void customerManagementListsContactsAndCompanies() {
        signIn("13915100007");
        String id = customerWithRecords("管理列表的客户");
        CustomerManagementActivity screen = (CustomerManagementActivity) StandIn.start(
                new Intent(MyApplication.mContext, CustomerManagementActivity.class));
        // The management screen opens on its contacts page, where the contact added with the
        // customer shows.
        await(() -> StandIn.texts(screen).contains("赵六"));
        tap(screen.mTabLayout.getTitleView(1));
        // The wait covers the pager page, the adapter and row() finding the customer's row before
        // that row is tapped.
        await(() -> screen.mViewpager.getCurrentItem() == 1 && screen.mCompaniesFragment.mAdapter != null
                && row(screen.mCompaniesFragment.mRecyclerView, "管理列表的客户") != null);
        tap(row(screen.mCompaniesFragment.mRecyclerView, "管理列表的客户"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompanyActivity.class.getName(), next.getComponent().getClassName());
        // Tapping the company row starts CompanyActivity with the customer's id under CUSTOMERID.
        assertEquals(id, next.getStringExtra(CompanyActivity.CUSTOMERID));
    }

    @Test
    public void companyDetailCardByItsIntent() {
        signIn("13915100008");
        ContactsBean bean = new ContactsBean();
        // CompanyDetailActivity reads only customerId from the ContactsBean extra. Address,
        // industry and description are loaded from the server.
        bean.customerId = addCustomer("名片上的公司", "address", "上海市浦东新区世纪大道1号", "industry", "制造业",
                "description", "精密机械");
        CompanyDetailActivity screen = (CompanyDetailActivity) StandIn.start(new Intent(MyApplication.mContext,
                CompanyDetailActivity.class).putExtra("ContactsBean", bean));
        await(() -> "名片上的公司".contentEquals(screen.mTvCustomerName.getText()));
        assertEquals("上海市浦东新区世纪大道1号", screen.mTvAddress.getText().toString());
        assertEquals("精密机械", screen.mTvDescription.getText().toString());
    }
}
