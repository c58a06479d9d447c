/*
 * Robolectric tests that drive the account screens reached from the Me tab and from the login
 * step's menu, using helpers shared from LoginJobsTest and a StandIn server whose SMS codes the
 * tests read back. freshProcess runs before each test. meTab and accountSafe open the screens, and
 * loggedIn builds a session through the same API calls the app makes. Each test checks the started
 * activities, dialogs, toasts and stored login result, and passwordWorks confirms which password
 * the server accepts.
 */
package com.calvilor.foxsaasapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.ui.activity.AccountSafeActivity;
import com.calvilor.foxsaasapp.ui.activity.LoginActivity;
import com.calvilor.foxsaasapp.ui.activity.LoginNextActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.activity.MeSavePasswordActivity;
import com.calvilor.foxsaasapp.ui.activity.MeSetPasswordActivity;
import com.calvilor.foxsaasapp.ui.activity.SmsVerificationActivity;
import com.calvilor.foxsaasapp.ui.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.network.RetrofitClient;
import app.util.ApiParams;
import app.util.AppUtils;

import static com.calvilor.foxsaasapp.LoginJobsTest.click;
import static com.calvilor.foxsaasapp.LoginJobsTest.context;
import static com.calvilor.foxsaasapp.LoginJobsTest.givePassword;
import static com.calvilor.foxsaasapp.LoginJobsTest.inTwoCompanies;
import static com.calvilor.foxsaasapp.LoginJobsTest.loginNext;
import static com.calvilor.foxsaasapp.LoginJobsTest.menuIcon;
import static com.calvilor.foxsaasapp.LoginJobsTest.next;
import static com.calvilor.foxsaasapp.LoginJobsTest.passwordWorks;
import static com.calvilor.foxsaasapp.LoginJobsTest.popupView;
import static com.calvilor.foxsaasapp.LoginJobsTest.press;
import static com.calvilor.foxsaasapp.LoginJobsTest.type;
import static com.calvilor.foxsaasapp.LoginJobsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the Me tab: switch company, set a first password, change it, log out; and switch account. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void freshProcess() {
        StandIn.reloadSession();
        // This field is static and outlives a test, so without the reset the wait in meTab could
        // pass on the previous test's data.
        MeFragment.mInfoDetailBean = null;
    }

    /** Opens Main on the Me tab and waits until the card and the company list have loaded. */
    static MeFragment meTab(MainActivity[] main) {
        main[0] = (MainActivity) StandIn.start(new Intent(context(), MainActivity.class));
        // Index 4 must match the getItem call below, or the wait would watch a fragment that is
        // not shown.
        main[0].mMainBottomNavigation.setCurrentItem(4);
        MeFragment me = (MeFragment) ((MainActivity.HomePagerAdapter) main[0].mMainViewPager.getAdapter()).getItem(4);
        // Both values are needed: the card reads the info, and the switch dialog is built from the
        // company list.
        StandIn.waitUntil(() -> MeFragment.mInfoDetailBean != null && me.mCompanySelectBean != null);
        return me;
    }

    static AccountSafeActivity accountSafe() {
        MainActivity[] main = new MainActivity[1];
        MeFragment me = meTab(main);
        // follow returns the activity that Main started from this press.
        press(me.getView().findViewById(R.id.rl_account_safe));
        return (AccountSafeActivity) StandIn.follow(main[0]);
    }

    /** Logs in through the app's API by SMS code as a device would, choosing the user at index, and stores the session. */
    static void loggedIn(String mobile, int index) {
        // The SMS request comes first so that the server has a code for lastSmsCode to return;
        // toBlocking().first() makes each call synchronous.
        RetrofitClient.getApi().getSms(ApiParams.buildParamsNoToken("code", "+86", "mobile", mobile)).toBlocking().first();
        LoginBean login = RetrofitClient.getApi().getVerificationLogin(ApiParams.buildParamsNoToken("authenticode",
                StandIn.server.lastSmsCode(mobile), "code", "+86", "mobile", mobile)).toBlocking().first().data;
        // index chooses the company when the number belongs to several, e.g. 0 takes the first
        // entry of the user list.
        String userId = login.getUserList().get(index).getUserId();
        LoginBean.LoginResultBean result = RetrofitClient.getApi().getChooseCompany(ApiParams.buildParamsNoToken("code", "+86",
                "mobile", mobile, "userId", userId)).toBlocking().first().data;
        // Stored like the app stores them, so Main opened afterwards starts as this user.
        AppUtils.saveString("userId", userId);
        AppUtils.saveLoginResult(context(), result);
    }

    @Test
    public void switchAccountFromTheLoginStepMenu() {
        LoginNextActivity next = loginNext("13912100001", false);
        press(menuIcon(next));
        press(popupView(R.id.ll_switch_accounts));
        // Only the next started activity is checked; the login step itself is not required to
        // finish.
        assertEquals(LoginActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchCompanyFromTheMeTab() {
        // After this set-up, the user logged in with the first number is expected to see both
        // companies, in this order.
        inTwoCompanies("13912100002", "晨光商贸", "13912100003", "远航科技");
        loggedIn("13912100002", 0);
        MainActivity[] main = new MainActivity[1];
        MeFragment me = meTab(main);
        assertEquals("晨光商贸", me.mCompanyName.getText().toString());
        press(me.getView().findViewById(R.id.me_rlSwitchGroup));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        assertEquals("晨光商贸", list.getAdapter().getItem(0));
        assertEquals("远航科技", list.getAdapter().getItem(1));
        // Picks the second company; its user differs from the current one, so a chooseCompany
        // request is sent and Main restarts.
        list.performItemClick(null, 1, 1);
        assertTrue(next(main[0]) instanceof MainActivity);
        // Both the stored userId and the stored login result must now belong to the picked
        // company.
        assertEquals(me.mCompanySelectBean.getUserList().get(1).getUserId(), AppUtils.getUserId());
        assertEquals("远航科技", AppUtils.getLoginResult(context()).getUserInfo().getCompanyName());
    }

    @Test
    public void oneCompanyAccountListsItsOwnCompany() {
        StandIn.signUp("13912100004");
        LoginJobsTest.nameCompany("晨光商贸");
        MainActivity[] main = new MainActivity[1];
        MeFragment me = meTab(main);
        // A freshly signed-up account with one named company yields a one-entry list, and the
        // dialog still opens.
        assertEquals(1, me.mCompanySelectBean.getUserList().size());
        press(me.getView().findViewById(R.id.me_rlSwitchGroup));
        assertEquals("晨光商贸", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
    }

    @Test
    public void theMeTabDrawsItsLogoWithoutAPicture() {
        StandIn.signUp("13912100009");
        MainActivity[] main = new MainActivity[1];
        View logo = meTab(main).getView().findViewById(R.id.civ_me_logo);
        // Passes if drawing does not throw; createBitmap rejects a zero width or height, so the
        // logo must already be measured.
        logo.draw(new Canvas(Bitmap.createBitmap(logo.getMeasuredWidth(), logo.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void setAFirstPasswordAfterAnSmsCheck() {
        StandIn.signUp("13912100005");
        AccountSafeActivity safe = accountSafe();
        click(safe, R.id.rl_set_password);
        SmsVerificationActivity sms = (SmsVerificationActivity) StandIn.follow(safe);
        // The middle four digits are masked: 13912100005 shows as 139****0005.
        assertEquals("139****0005", sms.mTvMobile.getText().toString());
        click(sms, R.id.tv_verification_code);
        // Waits until a code has been issued and the send button is no longer clickable, so the
        // typed code is the one just sent.
        StandIn.waitUntil(() -> StandIn.server.lastSmsCode("13912100005") != null && !sms.mTvVerificationCode.isClickable());
        type(sms, R.id.et_verification_code, StandIn.server.lastSmsCode("13912100005"));
        click(sms, R.id.btn_submit);
        MeSavePasswordActivity save = (MeSavePasswordActivity) next(sms);
        type(save, R.id.et_new_pwd, "abc123");
        type(save, R.id.et_check_new_pwd, "abc123");
        click(save, R.id.m_bar_tv_right);
        // Saving the first password ends on Main, and the server then accepts it for login.
        assertTrue(next(save) instanceof MainActivity);
        assertTrue(passwordWorks("13912100005", "abc123"));
    }

    @Test
    public void changeThePassword() {
        StandIn.signUp("13912100006");
        givePassword("abc123");
        // Marks the stored login as having a password; with it the same row is expected to open
        // the change screen rather than the SMS check of the previous test.
        AppUtils.loginResult.setHasPassword(true);
        AppUtils.saveLoginResult(context(), AppUtils.loginResult);
        AccountSafeActivity safe = accountSafe();
        click(safe, R.id.rl_set_password);
        MeSetPasswordActivity change = (MeSetPasswordActivity) StandIn.follow(safe);
        type(change, R.id.et_old_pwd, "abc123");
        type(change, R.id.et_new_pwd, "xyz789");
        type(change, R.id.et_check_new_pwd, "xyz789");
        click(change, R.id.m_bar_tv_right);
        // The change request is asynchronous, so the test waits for the screen to close before
        // checking the server.
        StandIn.waitUntil(change::isFinishing);
        assertTrue(passwordWorks("13912100006", "xyz789"));
    }

    @Test
    public void changingThePasswordNeedsTheOldOneAndTheSameNewOneTwice() {
        StandIn.signUp("13912100007");
        givePassword("abc123");
        MeSetPasswordActivity change = (MeSetPasswordActivity) LoginJobsTest.open(MeSetPasswordActivity.class,
                "accountId", "", "userId", "", "mobile", "13912100007", "code", "+86");
        type(change, R.id.et_old_pwd, "abc123");
        type(change, R.id.et_new_pwd, "xyz789");
        // A mismatched confirmation is rejected at once, without waiting, so no request reaches
        // the server.
        type(change, R.id.et_check_new_pwd, "xyz788");
        click(change, R.id.m_bar_tv_right);
        assertEquals("请确认两次输入一致的密码", ShadowToast.getTextOfLatestToast());
        // Now the two new entries match but the old one is wrong; that error arrives
        // asynchronously, hence waitForToast.
        type(change, R.id.et_old_pwd, "abc124");
        type(change, R.id.et_check_new_pwd, "xyz789");
        click(change, R.id.m_bar_tv_right);
        waitForToast("原密码错误");
        // A rejected change keeps the screen open and leaves the old password in force.
        assertFalse(change.isFinishing());
        assertTrue(passwordWorks("13912100007", "abc123"));
    }

    @Test
    public void logOutGoesBackToTheLoginStep() {
        StandIn.signUp("13912100008");
        AccountSafeActivity safe = accountSafe();
        click(safe, R.id.rl_exit_login);
        LoginNextActivity next = (LoginNextActivity) StandIn.follow(safe);
        // The login step is prefilled with the number that was just logged out.
        assertEquals("13912100008", next.mEtPhone.getText().toString());
        assertTrue(safe.isFinishing());
        // Logging out clears the stored session: no userId, not logged in, and no user info.
        assertEquals("", AppUtils.getUserId());
        LoginBean.LoginResultBean stored = AppUtils.getLoginResult(context());
        assertFalse(stored.isLogin());
        assertNull(stored.getUserInfo());
    }
}
