/*
 * Drives the team features end to end under Robolectric. Each test signs in a fresh account, seeds
 * departments, staff or contacts through the app's own Retrofit calls, then opens the real screens
 * and taps through them. The middle helpers are shared by all tests: department, staff and userId
 * seed data and return ids, while departments, tree and member read the server's state back for
 * assertions. meTab, teamScreen and addForm open screens from the Me tab; they depend on main,
 * which meTab sets, so meTab must run before any StandIn.follow(main). Refusal tests check both
 * the toast and that the server holds nothing new.
 */
package com.calvilor.foxsaasapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.AllDepartmentAndMemberBean;
import com.calvilor.foxsaasapp.model.DepartmentBean;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.FindContactsShareEmployeeBean;
import com.calvilor.foxsaasapp.ui.activity.AddDepartmentActivity;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.AddTeamMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.ChooseCountryActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.activity.ManageMembersActivity;
import com.calvilor.foxsaasapp.ui.activity.SelectDepartmentActivity;
import com.calvilor.foxsaasapp.ui.activity.SelectEmailActivity;
import com.calvilor.foxsaasapp.ui.activity.TeamManagementActivity;
import com.calvilor.foxsaasapp.ui.fragment.InformationFragment;
import com.calvilor.foxsaasapp.ui.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.network.RetrofitClient;
import app.util.ApiParams;
import app.util.AppUtils;

import static com.calvilor.foxsaasapp.CustomerJobsTest.await;
import static com.calvilor.foxsaasapp.CustomerJobsTest.pick;
import static com.calvilor.foxsaasapp.CustomerJobsTest.row;
import static com.calvilor.foxsaasapp.CustomerJobsTest.signIn;
import static com.calvilor.foxsaasapp.CustomerJobsTest.tap;
import static com.calvilor.foxsaasapp.LoginJobsTest.popupView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Departments, staff members, the member pickers and inviting colleagues, from the Me tab and by their intents. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class TeamJobsTest {

    /**
     * The main activity the Me tab lives in. meTab sets it, and it is the starting point when
     * following the activity a Me-tab tap opens.
     */
    private MainActivity main;

    @Before
    public void freshProcess() throws Exception {
        CustomerJobsTest.newProcess();
        // MeFragment keeps the card and the invite link in static fields, so they are cleared
        // here. A link left over from an earlier test would let the invite test's wait on
        // mInviteUrl pass before this account's link has loaded.
        MeFragment.mInfoDetailBean = null;
        MeFragment.mInviteUrl = null;
    }

    // ---- steps ----

    /** A department added through the app's own call under the parent ("" for the top); answers its id. */
    static String department(String name, String parentId) {
        // The add call's reply is not checked. Instead the id is found by listing the parent's
        // children and matching the name, so a refused add surfaces as the AssertionError below.
        // With parentId "" the top level is searched.
        RetrofitClient.getApi().addDepartment(ApiParams.buildParams("userId", AppUtils.getUserId(), "deptName", name,
                "parentId", parentId)).toBlocking().first();
        for (DepartmentBean d : departments(parentId)) {
            if (name.equals(d.getDeptName())) {
                return d.getDeptId();
            }
        }
        throw new AssertionError("no department " + name);
    }

    static List<DepartmentBean> departments(String parentId) {
        // deptId selects whose children come back: "" gives the top-level departments, and an id
        // gives that department's direct subdepartments.
        return RetrofitClient.getApi().getDepartment(ApiParams.buildParams("userId", AppUtils.getUserId(), "deptId", parentId))
                .toBlocking().first().data;
    }

    /** A staff member added through the app's own call. */
    static void staff(String name, String mobile, String email, String deptId) {
        // Fails fast unless the server answers code "200". Every seeded member gets the +86 code
        // and roleId "2", and deptId "" places them at the top of the tree.
        assertEquals("200", RetrofitClient.getApi().addTeamMember(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "name", name, "mobile", mobile, "code", "+86", "email", email, "deptId", deptId, "roleId", "2"))
                .toBlocking().first().code);
    }

    static AllDepartmentAndMemberBean tree(String deptId) {
        // Returns the departments and members under deptId as one bean; member searches its user
        // list.
        return RetrofitClient.getApi().getAllDepartmentAndMember(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "deptId", deptId)).toBlocking().first().data;
    }

    static AllDepartmentAndMemberBean.UserListBean member(String deptId, String name) {
        for (AllDepartmentAndMemberBean.UserListBean u : tree(deptId).getUserList()) {
            if (name.equals(u.getName())) {
                return u;
            }
        }
        // Returns null rather than failing, so refusal tests can assert that a name was never
        // saved.
        return null;
    }

    /** Main on the Me tab, its card loaded. */
    MeFragment meTab() {
        // A one-element array lets AccountJobsTest.meTab hand back the MainActivity alongside the
        // fragment. It is kept in main so later taps can follow the activity the Me tab starts.
        MainActivity[] holder = new MainActivity[1];
        MeFragment me = AccountJobsTest.meTab(holder);
        main = holder[0];
        return me;
    }

    /** Me → department management: the top of the tree, loaded. */
    TeamManagementActivity teamScreen() {
        MeFragment me = meTab();
        tap(me.getView().findViewById(R.id.me_rlDepartmentManagement));
        TeamManagementActivity team = (TeamManagementActivity) StandIn.follow(main);
        // A non-null user adapter is taken as the sign that this level of the tree has loaded.
        await(() -> team.mUserAdapter != null);
        return team;
    }

    /** Me → add members: the staff form with its roles loaded. */
    AddTeamMemberActivity addForm() {
        MeFragment me = meTab();
        tap(me.getView().findViewById(R.id.me_rlAddMembers));
        AddTeamMemberActivity form = (AddTeamMemberActivity) StandIn.follow(main);
        // The form is used only once its role list is non-null, the sign that its roles have
        // arrived.
        await(() -> form.mRoleList != null);
        return form;
    }

    /** The department picker the screen opened: selects the named row, drilling through the named parents first, and confirms. */
    static void chooseDepartment(Activity from, String name, String... through) {
        SelectDepartmentActivity picker = (SelectDepartmentActivity) StandIn.follow(from);
        // Each name in through is a parent to open: its subordinate control starts a new picker
        // one level down, which is followed from the current one. For example,
        // chooseDepartment(add, "华东组", "销售部") opens the top picker, drills into 销售部, then selects
        // 华东组 there.
        for (String parent : through) {
            // picker is reassigned in the loop, so the lambda gets an effectively final copy, as
            // Java requires. last below exists for the same reason.
            SelectDepartmentActivity at = picker;
            await(() -> at.mAdapter != null && departmentRow(at, parent) != null);
            tap(departmentRow(at, parent).findViewById(R.id.department_item_tvSubordinate));
            picker = (SelectDepartmentActivity) StandIn.follow(picker);
        }
        SelectDepartmentActivity last = picker;
        await(() -> last.mAdapter != null && departmentRow(last, name) != null);
        // Tapping a row only selects it. The toolbar's right control confirms, and after that the
        // picker must be finishing.
        tap(departmentRow(last, name));
        tap(last.findViewById(R.id.white_toolbar_tvRight));
        assertTrue(last.isFinishing());
    }

    static View departmentRow(SelectDepartmentActivity picker, String name) {
        // Only the rows the RecyclerView has laid out are searched, so a row outside the visible
        // area reads as missing. The class's tall h1000dp screen lets more rows be laid out at
        // once.
        for (int i = 0; i < picker.mRecyclerView.getChildCount(); i++) {
            View child = picker.mRecyclerView.getChildAt(i);
            View label = child.findViewById(R.id.department_item_tvName);
            // Labels are the name followed by a full-width bracket and the member count, as in
            // 销售部（1人）. Matching name + "（" keeps 销售部 from matching a longer name that merely
            // starts with it.
            if (label != null && ((TextView) label).getText().toString().startsWith(name + "（")) {
                return child;
            }
        }
        return null;
    }

    static void fill(AddTeamMemberActivity form, String name, String email, String mobile) {
        form.mEtName.setText(name);
        form.mEtEmail.setText(email);
        form.mEtMobile.setText(mobile);
    }

    // ---- the jobs ----

    @Test
    public void departmentTreeShowsItsMembersAndDrillsDown() {
        signIn("13921000001");
        String sales = department("销售部", "");
        staff("王五", "13921000101", "wangwu@example.com", sales);
        TeamManagementActivity team = teamScreen();
        await(() -> row(team.mTeamRecyclerView, "销售部（1人）") != null);
        // The top-level row carries the member count, one after the single staff call. At the top
        // of the tree the department header is shown; one level down it is hidden.
        assertEquals(View.VISIBLE, team.mTvDepartment.getVisibility());

        tap(row(team.mTeamRecyclerView, "销售部（1人）"));
        // Tapping a department row opens a new TeamManagementActivity for that department, titled
        // with its name and listing its members.
        TeamManagementActivity sub = (TeamManagementActivity) StandIn.follow(team);
        await(() -> sub.mUserAdapter != null && row(sub.mMemberRecyclerView, "王五") != null);
        assertEquals("销售部", sub.mTvTitle.getText().toString());
        assertEquals(View.GONE, sub.mTvDepartment.getVisibility());

        tap(sub.findViewById(R.id.team_management_addMember));
        // Inside a department, the add-member popup's manual-addition row opens the staff form
        // with that department already chosen, both as the label and as mDepId.
        tap(popupView(R.id.add_member_popup_rlManualAddition));
        AddTeamMemberActivity form = (AddTeamMemberActivity) StandIn.follow(sub);
        assertEquals("销售部", form.mTvDepartment.getText().toString());
        assertEquals(sales, form.mDepId);
    }

    @Test
    public void addADepartmentUnderAParentPickedFromTheTree() {
        signIn("13921000002");
        String sales = department("销售部", "");
        // A two-level tree, so the picker has to be drilled through the parent to reach the child.
        String east = department("华东组", sales);
        TeamManagementActivity team = teamScreen();
        tap(team.findViewById(R.id.team_management_addDepartment));
        AddDepartmentActivity add = (AddDepartmentActivity) StandIn.follow(team);

        tap(add.findViewById(R.id.add_department_rlSuperior));
        chooseDepartment(add, "华东组", "销售部");
        assertEquals("华东组", add.mTvSuperior.getText().toString());

        add.mEtName.setText("上海小组");
        tap(add.findViewById(R.id.white_toolbar_tvRight));
        await(add::isFinishing);
        // east had no children before, so the new department is its only child and get(0) is it.
        assertEquals("上海小组", departments(east).get(0).getDeptName());
    }

    @Test
    public void addAStaffMemberWithCountryCodeDepartmentAndRole() {
        signIn("13921000003");
        department("销售部", "");
        AddTeamMemberActivity form = addForm();
        // A new form starts with the 管理员 role shown.
        assertEquals("管理员", form.mTvRole.getText().toString());
        fill(form, "赵六", "zhaoliu@example.com", "13921000301");

        tap(form.mTvMobileCode);
        ChooseCountryActivity countries = (ChooseCountryActivity) StandIn.follow(form);
        ListView list = countries.mListView;
        // populateItems lays out the ListView's rows so that getChildAt returns a view. The second
        // country row sets the code to +852.
        shadowOf(list).populateItems();
        tap(list.getChildAt(1));
        assertEquals("+852", form.mTvMobileCode.getText().toString());

        tap(form.findViewById(R.id.team_member_rlDepartment));
        chooseDepartment(form, "销售部");
        assertEquals("销售部", form.mTvDepartment.getText().toString());

        tap(form.findViewById(R.id.team_member_rlRole));
        // pick(1) chooses the second role in the opened picker, 普通员工.
        pick(1);
        assertEquals("普通员工", form.mTvRole.getText().toString());

        tap(form.findViewById(R.id.tv_team_member_save));
        await(form::isFinishing);
        // The saved member is looked up under mDepId, which the department picker set. The checks
        // cover code, mobile, role and department as the server stored them.
        AllDepartmentAndMemberBean.UserListBean added = member(form.mDepId, "赵六");
        assertEquals("+852", added.getCode());
        assertEquals("13921000301", added.getMobile());
        assertEquals("普通员工", added.getRoleName());
        assertEquals("销售部", added.getDepartment());
    }

    @Test
    public void editAStaffMemberFromTheTree() {
        signIn("13921000004");
        // A company name is set first because a member with no department shows the company name
        // in the form's department field.
        RetrofitClient.getApi().getUserInfoUpdate(ApiParams.buildParams("userId", AppUtils.getUserId(), "companyName", "晨星科技"))
                .toBlocking().first();
        staff("钱七", "13921000401", "qianqi@example.com", "");
        TeamManagementActivity team = teamScreen();
        await(() -> row(team.mMemberRecyclerView, "钱七") != null);
        tap(row(team.mMemberRecyclerView, "钱七").findViewById(R.id.member_item_ivEdit));
        // The edit icon starts the form with an intent. The next started intent is taken from the
        // team screen's shadow and started directly.
        AddTeamMemberActivity form = (AddTeamMemberActivity) StandIn.start(shadowOf(team).getNextStartedActivity());
        await(() -> form.mRoleList != null);
        assertEquals(form.getString(R.string.edit_members), form.mToolbar.mToolbarTitle.getText().toString());
        assertEquals("qianqi@example.com", form.mEtEmail.getText().toString());
        // The form opens in edit mode, holding the member's stored values and showing the status
        // as on.
        assertEquals(form.getString(R.string.status_on), form.mTvStatus.getText().toString());
        assertEquals("晨星科技", form.mTvDepartment.getText().toString());

        form.mEtName.setText("钱七七");
        form.mEtPosition.setText("销售经理");
        // Tapping the status icon flips it, and the saved member then reads status 1.
        tap(form.mIvStatus);
        tap(form.mTv_team_member_save);
        await(form::isFinishing);
        AllDepartmentAndMemberBean.UserListBean edited = member("", "钱七七");
        assertEquals("销售经理", edited.getPosition());
        assertEquals(1, edited.getStatus());
    }

    @Test
    public void pickCompanyUsersUpToTheLimit() {
        signIn("13921000005");
        String sales = department("销售部", "");
        staff("孙一", "13921000501", "sunyi@example.com", sales);
        staff("孙二", "13921000502", "suner@example.com", sales);
        // maxSelect caps the selection at one, and the empty SELECT_PARTICIPANT list means nothing
        // is preselected.
        AddMemberActivity picker = (AddMemberActivity) StandIn.start(new Intent(MyApplication.mContext, AddMemberActivity.class)
                .putExtra("maxSelect", 1).putExtra(AddMemberActivity.SELECT_PARTICIPANT, new ArrayList<FindCompanyUserBean>()));
        await(() -> picker.mCompanyUser != null);
        // Users are grouped by department: here one group, whose header carries the name and the
        // count, with two spaces before the bracket.
        assertEquals(1, picker.mLlClassification.getChildCount());
        assertTrue(StandIn.texts(picker).contains("销售部  (2)"));
        ViewGroup list = picker.mLlClassification.getChildAt(0).findViewById(R.id.classification_item_RecyclerView);

        tap(row(list, "孙一"));
        tap(row(list, "孙二"));
        // The second tap exceeds the cap, so it is refused with a toast and the count stays at 1.
        // The result therefore holds only the first pick.
        assertEquals("最多只能选择1项", ShadowToast.getTextOfLatestToast());
        assertEquals("1", picker.mSelectNum.getText().toString());

        tap(picker.findViewById(R.id.add_member_determine));
        List<FindCompanyUserBean> chosen = (List<FindCompanyUserBean>) shadowOf(picker).getResultIntent()
                .getSerializableExtra(AddMemberActivity.SELECT_PARTICIPANT);
        // The confirm control returns result code 1, with the picked users serialized under
        // SELECT_PARTICIPANT.
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("孙一", chosen.get(0).getName());
    }

    @Test
    public void pickColleaguesByEmail() {
        signIn("13921000006");
        staff("周一", "13921000601", "zhouyi@example.com", "");
        staff("周二", "13921000602", "zhouer@example.com", "");
        SelectEmailActivity picker = (SelectEmailActivity) StandIn.start(new Intent(MyApplication.mContext, SelectEmailActivity.class)
                .putExtra(SelectEmailActivity.LIMIT, 1));
        // Rows are labelled name <email>. Waiting for the second row means both rows are loaded
        // before any tap.
        await(() -> picker.mAdapter != null && row(picker.mRecyclerView, "周二 <zhouer@example.com>") != null);
        tap(row(picker.mRecyclerView, "周一 <zhouyi@example.com>"));
        tap(row(picker.mRecyclerView, "周二 <zhouer@example.com>"));
        assertEquals("最多只能选择1项", ShadowToast.getTextOfLatestToast());
        assertEquals("1", picker.mSelectNum.getText().toString());
        tap(picker.findViewById(R.id.select_email_determine));
        // Confirming returns SELECT_COMPLETE with the chosen users under SELECT_EMAILS; LIMIT 1
        // kept only the first.
        assertEquals(SelectEmailActivity.SELECT_COMPLETE, shadowOf(picker).getResultCode());
        List<FindCompanyUserBean> chosen = (List<FindCompanyUserBean>) shadowOf(picker).getResultIntent()
                .getSerializableExtra(SelectEmailActivity.SELECT_EMAILS);
        assertEquals("zhouyi@example.com", chosen.get(0).getEmail());
    }

    @Test
    public void inviteColleaguesByWeChatOrQQSaysNoClientIsInstalled() {
        signIn("13921000007");
        MeFragment me = meTab();
        // The invite link loads separately from the card, so the test waits for it before checking
        // its path.
        await(() -> MeFragment.mInviteUrl != null);
        assertTrue(MeFragment.getInviteUrl().contains("/invite?companyId="));

        tap(me.getView().findViewById(R.id.me_rlInviteMembers));
        // From the Me tab the invite popup hides the manual-addition row, leaving only the invite
        // routes.
        assertEquals(View.GONE, popupView(R.id.add_member_popup_rlManualAddition).getVisibility());
        tap(popupView(R.id.add_member_popup_rlWeChatInvite));
        // No chat client is installed in the Robolectric package manager, so the invite shows the
        // not-installed toast and closes the popup.
        assertEquals(me.getString(R.string.not_installed_weChat), ShadowToast.getTextOfLatestToast());
        assertFalse(me.mPopupWindow.isShowing());

        // The same popup, opened from the department screen, is checked with the other chat route.
        tap(me.getView().findViewById(R.id.me_rlDepartmentManagement));
        TeamManagementActivity team = (TeamManagementActivity) StandIn.follow(main);
        tap(team.findViewById(R.id.team_management_addMember));
        tap(popupView(R.id.add_member_popup_rlQQInvite));
        assertEquals(team.getString(R.string.not_installed_qq), ShadowToast.getTextOfLatestToast());
        assertFalse(team.mPopupWindow.isShowing());
    }

    @Test
    public void manageAContactsSharedMembers() {
        signIn("13921000008");
        staff("吴一", "13921000801", "wuyi@example.com", "");
        staff("吴二", "13921000802", "wuer@example.com", "");
        // The contact is created already shared with the second colleague through toUserIds, then
        // found by name to get its id.
        String second = userId("吴二");
        RetrofitClient.getApi().linkmanAdd(ApiParams.buildParams("userId", AppUtils.getUserId(), "name", "郑三",
                "mobiles", "13921000803", "customerName", "丁公司", "toUserIds", second)).toBlocking().first();
        String contactsId = RetrofitClient.getApi().getContactsList(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "contactName", "郑三")).toBlocking().first().data.getList().get(0).getContactsId();
        // The screen is opened as the information fragment would open it, with the contact's
        // detail under LINKMAN_DETAIL.
        ManageMembersActivity screen = (ManageMembersActivity) StandIn.start(new Intent(MyApplication.mContext,
                ManageMembersActivity.class).putExtra("SOURCE", InformationFragment.SOURCE)
                .putExtra("LINKMAN_DETAIL", ContactJobsTest.contact(contactsId)));
        await(() -> screen.mContactsAdapter != null && row(screen.mRecyclerView, "吴二") != null);

        tap(row(screen.mRecyclerView, "吴二").findViewById(R.id.manage_members_ivDelete));
        tap(screen.findViewById(R.id.manage_members_rlAdd));
        CustomerJobsTest.chooseMember(screen, "吴一");
        // Deleting one member and adding the other change only the screen's list. The wait
        // confirms the swap before anything is saved.
        await(() -> row(screen.mRecyclerView, "吴一") != null && row(screen.mRecyclerView, "吴二") == null);
        tap(screen.findViewById(R.id.white_toolbar_tvRight));
        await(screen::isFinishing);
        List<FindContactsShareEmployeeBean> shared = RetrofitClient.getApi().findContactsShareEmployee(ApiParams.buildParams(
                "userId", AppUtils.getUserId(), "contactsId", contactsId)).toBlocking().first().data;
        // Saving sends the new list, and the server must then share the contact with exactly one
        // colleague, the one added.
        assertEquals(1, shared.size());
        assertEquals(userId("吴一"), shared.get(0).getUserId());
    }

    /**
     * Looks up a colleague's id by name in the company's user list; an unknown name fails the
     * test.
     */
    static String userId(String name) {
        for (FindCompanyUserBean u : RetrofitClient.getApi().findCompanyUser(ApiParams.buildParams("userId",
                AppUtils.getUserId())).toBlocking().first().data) {
            if (name.equals(u.getName())) {
                return u.getUserId();
            }
        }
        throw new AssertionError("no colleague " + name);
    }

    // ---- the rules they rest on ----

    @Test
    public void aMemberWithoutNameOrPhoneIsRefusedByTheForm() {
        signIn("13921000009");
        AddTeamMemberActivity form = addForm();
        // The form checks fields in order: name, then that a mobile is present, then the mobile's
        // format. Each save stops at the first failure, and the last attempt's ten-digit number
        // fails the format check.
        fill(form, "", "fengyi@example.com", "13921000901");
        tap(form.mTv_team_member_save);
        assertEquals(form.getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast());
        fill(form, "冯一", "fengyi@example.com", "");
        tap(form.mTv_team_member_save);
        assertEquals(form.getString(R.string.please_input_mobile), ShadowToast.getTextOfLatestToast());
        fill(form, "冯一", "fengyi@example.com", "1392100090");
        tap(form.mTv_team_member_save);
        assertEquals(form.getString(R.string.please_input_right_correct_number), ShadowToast.getTextOfLatestToast());
        // None of the refusals closes the form or reaches the server.
        assertFalse(form.isFinishing());
        assertNull(member("", "冯一"));
    }

    @Test
    public void theServerRefusesATakenMobileAndTeamSeatsOfAnUnpaidCompany() {
        signIn("13921000010");
        staff("陈一", "13921001001", "chenyi@example.com", "");
        AddTeamMemberActivity form = addForm();
        fill(form, "陈二", "chener@example.com", "13921001001");
        tap(form.mTv_team_member_save);
        // The mobile already belongs to a member, so the server refuses the save; its message
        // arrives as a toast after the reply, hence the wait.
        LoginJobsTest.waitForToast("该手机号已是团队成员");

        form.mEtMobile.setText("13921001002");
        // With a free mobile the save gets further. Turning on team membership with a seat count
        // asks for seats this account has none of, and the server refuses that too.
        tap(form.mIv_team_member_set_vip);
        form.mEt_team_member_set_count.setText("100");
        tap(form.mTv_team_member_save);
        LoginJobsTest.waitForToast("团队会员名额不足，请先开通团队会员");
        assertFalse(form.isFinishing());
        assertNull(member("", "陈二"));
    }

    @Test
    public void departmentNamesAreRequiredAndUniqueAndThePickerNeedsAChoice() {
        signIn("13921000011");
        department("销售部", "");
        TeamManagementActivity team = teamScreen();
        tap(team.findViewById(R.id.team_management_addDepartment));
        AddDepartmentActivity add = (AddDepartmentActivity) StandIn.follow(team);
        tap(add.findViewById(R.id.white_toolbar_tvRight));
        // An empty name is refused by the screen at once, so the toast is checked without waiting.
        // The duplicate name needs the server's reply.
        assertEquals(add.getString(R.string.please_input_department_name), ShadowToast.getTextOfLatestToast());
        add.mEtName.setText("销售部");
        tap(add.findViewById(R.id.white_toolbar_tvRight));
        LoginJobsTest.waitForToast("部门名称已存在");
        assertFalse(add.isFinishing());

        tap(add.findViewById(R.id.add_department_rlSuperior));
        SelectDepartmentActivity picker = (SelectDepartmentActivity) StandIn.follow(add);
        await(() -> picker.mAdapter != null);
        // Confirming the picker with nothing selected is refused, and the picker stays open.
        tap(picker.findViewById(R.id.white_toolbar_tvRight));
        assertEquals(add.getString(R.string.please_select_department), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // Only the department seeded at the start exists.
        assertEquals(1, departments("").size());
    }

    @Test
    public void aStaffMemberCanNeitherEditColleaguesNorAddDepartments() {
        signIn("13921000012");
        staff("褚一", "13921001201", "chuyi@example.com", "");
        // The session switches to the seeded member's account, added with roleId "2", and is
        // reloaded so the screens read it.
        AccountJobsTest.loggedIn("13921001201", 0);
        StandIn.reloadSession();
        TeamManagementActivity team = teamScreen();
        await(() -> row(team.mMemberRecyclerView, "褚一") != null);
        // For this user the edit icon on a member row is hidden.
        assertEquals(View.GONE, row(team.mMemberRecyclerView, "褚一").findViewById(R.id.member_item_ivEdit).getVisibility());

        tap(team.findViewById(R.id.team_management_addDepartment));
        AddDepartmentActivity add = (AddDepartmentActivity) StandIn.follow(team);
        add.mEtName.setText("研发部");
        tap(add.findViewById(R.id.white_toolbar_tvRight));
        LoginJobsTest.waitForToast("只有管理员可以添加部门");
        // The add-department screen still opens, but the server refuses the save, so no top-level
        // department exists.
        assertTrue(departments("").isEmpty());
    }
}
