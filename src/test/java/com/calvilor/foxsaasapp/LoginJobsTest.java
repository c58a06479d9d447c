/*
 * Robolectric tests of the sign-in flows: entering a phone number, logging in by SMS code or
 * password, choosing among companies, resetting a forgotten password, registering with an industry
 * and area, and choosing a country code. Accounts, passwords, company names and team memberships
 * are set up through blocking calls on RetrofitClient.getApi with ApiParams. Screens are either
 * started directly with intent extras or reached by following the intent the previous screen
 * queued. Outcomes are read from toasts, view visibility and click state, the next started
 * activity, the stored login result in AppUtils, and server-side checks such as passwordWorks. The
 * static helpers are package-visible, and each test uses its own phone numbers.
 */
package com.calvilor.foxsaasapp;

import android.app.Activity;
import android.content.Context;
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

import com.calvilor.foxsaasapp.model.FilterOptionsBean;
import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.ui.activity.ChooseCountryActivity;
import com.calvilor.foxsaasapp.ui.activity.ChooseTeamActivity;
import com.calvilor.foxsaasapp.ui.activity.ForgetPasswordActivity;
import com.calvilor.foxsaasapp.ui.activity.IndustriesAreaActivity;
import com.calvilor.foxsaasapp.ui.activity.LoginActivity;
import com.calvilor.foxsaasapp.ui.activity.LoginNextActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.activity.RegisterActivity;
import com.calvilor.foxsaasapp.ui.activity.SetPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import app.network.RetrofitClient;
import app.util.ApiParams;
import app.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in (phone, SMS code, password, several companies), forgot password, register, choose a country. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void freshProcess() {
        StandIn.reloadSession();
    }

    // ---- steps the login and account tests share ----

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * extras are key/value pairs, so ("phone", "13912000014") adds one string extra. An odd count
     * throws on the last key.
     */
    static Activity open(Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent(context(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return StandIn.start(intent);
    }

    /** Waits for the screen to ask for another one, and starts it. */
    static Activity next(Activity from) {
        // Polls until a start request is queued. peekNextStartedActivity leaves the request queued
        // for follow to take.
        StandIn.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return StandIn.follow(from);
    }

    static void waitForToast(String text) {
        // If the wait fails, its AssertionError is replaced by assertEquals. The failure then
        // names the expected toast and the latest one shown.
        try {
            StandIn.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    static void click(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    static void press(View view) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // here. Idling afterwards runs work the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText needs no focus; text watchers on the field run at once.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The title bar's right-hand menu icon. */
    static View menuIcon(Activity activity) {
        // The menu icon is the first child of the title bar's right-hand container.
        return ((ViewGroup) activity.findViewById(R.id.m_bar_ll_right)).getChildAt(0);
    }

    static View popupView(int id) {
        // Takes the application's most recent popup and requires it to be showing before looking
        // up the row.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    /** Gives the logged-in account (the stored session) a password, through the app's API. */
    static void givePassword(String password) {
        // Account id, user id and old password are blank. The call runs as the current session,
        // and only a "200" code passes.
        assertEquals("200", RetrofitClient.getApi().getChangePassword(ApiParams.buildParams("acountId", "", "userId", "",
                "oldPassword", "", "newPassword", password, "checkPassword", password)).toBlocking().first().code);
    }

    static void nameCompany(String name) {
        assertEquals("200", RetrofitClient.getApi().getUserInfoUpdate(ApiParams.buildParams("companyName", name))
                .toBlocking().first().code);
    }

    /** mobile registers its own company (named ownCompany, or unnamed), then adminMobile's company (named or not) adds it. */
    static void inTwoCompanies(String mobile, String ownCompany, String adminMobile, String otherCompany) {
        StandIn.signUp(mobile);
        if (ownCompany != null) {
            nameCompany(ownCompany);
        }
        joinAnotherCompany(mobile, adminMobile, otherCompany);
    }

    /** adminMobile registers a company (named otherCompany, or unnamed) and adds mobile to its staff. */
    static void joinAnotherCompany(String mobile, String adminMobile, String otherCompany) {
        StandIn.signUp(adminMobile);
        if (otherCompany != null) {
            nameCompany(otherCompany);
        }
        assertEquals("200", RetrofitClient.getApi().addTeamMember(ApiParams.buildParams("name", "王敏",
                "mobile", mobile, "code", "+86")).toBlocking().first().code);
    }

    static boolean passwordWorks(String mobile, String password) {
        // Uses buildParamsNoToken and returns the server's isRight flag, so the check does not go
        // through the app's stored login.
        return RetrofitClient.getApi().getPasswordLogin(ApiParams.buildParamsNoToken("code", "+86", "mobile", mobile,
                "password", password)).toBlocking().first().data.isIsRight();
    }

    /**
     * Starts the second login step directly with the phone and hasPassword extras, skipping
     * LoginActivity. Per the tests, false shows the code field and true shows the password field.
     */
    static LoginNextActivity loginNext(String mobile, boolean hasPassword) {
        Intent intent = new Intent(context(), LoginNextActivity.class).putExtra("phone", mobile).putExtra("hasPassword", hasPassword);
        return (LoginNextActivity) StandIn.start(intent);
    }

    /** Asks for an SMS code on a code screen and types the one the stand-in sent. */
    static void sendAndTypeCode(Activity activity, String mobile, int editId) {
        // Waits for the "sent" toast before reading the code, so lastSmsCode returns the code from
        // this request.
        click(activity, R.id.tv_verification_code);
        waitForToast("验证码已发送");
        type(activity, editId, StandIn.server.lastSmsCode(mobile));
    }

    // ---- enter the phone number ----

    @Test
    public void registeredNumberGoesOnToTheLoginStep() {
        // The number has no password yet, so the next step shows the code field and hides the
        // password field.
        StandIn.signUp("13912000001");
        LoginActivity login = (LoginActivity) open(LoginActivity.class);
        type(login, R.id.et_login_phone, "13912000001");
        click(login, R.id.btn_login_next);
        LoginNextActivity next = (LoginNextActivity) next(login);
        assertEquals("13912000001", next.mEtPhone.getText().toString());
        assertEquals(View.VISIBLE, next.mRlVerificationCode.getVisibility());
        assertEquals(View.GONE, next.mRlPassword.getVisibility());
    }

    @Test
    public void unregisteredOrMalformedNumberIsRefused() {
        LoginActivity login = (LoginActivity) open(LoginActivity.class);
        type(login, R.id.et_login_phone, "13912000002");
        click(login, R.id.btn_login_next);
        waitForToast("该手机号尚未注册，请先注册");
        type(login, R.id.et_login_phone, "1391200");
        click(login, R.id.btn_login_next);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginMenuOffersRegisterAndFeedback() {
        LoginActivity login = (LoginActivity) open(LoginActivity.class);
        press(menuIcon(login));
        // On the first login screen, the menu hides its own login and forgot-password entries and
        // offers only register, which starts RegisterActivity.
        assertEquals(View.GONE, popupView(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, popupView(R.id.ll_forget_password).getVisibility());
        press(popupView(R.id.ll_register));
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- log in ----

    @Test
    public void smsCodeLoginStoresTheSessionAndOpensMain() {
        StandIn.signUp("13912000003");
        LoginNextActivity next = loginNext("13912000003", false);
        sendAndTypeCode(next, "13912000003", R.id.et_verification_code);
        // Once a code is sent, the send button stops being clickable while its countdown runs.
        assertFalse(next.mTvVerificationCode.isClickable());
        assertTrue(next.mBtnLogin.isEnabled());
        click(next, R.id.btn_login);
        assertTrue(next(next) instanceof MainActivity);
        // The stored user id must match the one the server reports for the session.
        assertEquals(RetrofitClient.getApi().getUserInfoDetail(ApiParams.buildParams()).toBlocking().first().data.getUserId(),
                AppUtils.getUserId());
        LoginBean.LoginResultBean stored = AppUtils.getLoginResult(context());
        assertTrue(stored.isLogin());
        assertEquals("13912000003", stored.getUserInfo().getMobile());
        // Idles 61 s of virtual time, after which the send button is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(next.mTvVerificationCode.isClickable());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        StandIn.signUp("13912000004");
        LoginNextActivity next = loginNext("13912000004", false);
        click(next, R.id.tv_verification_code);
        waitForToast("验证码已发送");
        // Picks a code that differs from the one sent: "000000" unless that was the code sent,
        // then "111111".
        type(next, R.id.et_verification_code, "000000".equals(StandIn.server.lastSmsCode("13912000004")) ? "111111" : "000000");
        click(next, R.id.btn_login);
        waitForToast("验证码错误");
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void passwordLoginFromThePhoneNumberOpensMain() {
        StandIn.signUp("13912000005");
        // With a password set, the step after the phone number shows the password field.
        givePassword("abc123");
        LoginActivity login = (LoginActivity) open(LoginActivity.class);
        type(login, R.id.et_login_phone, "13912000005");
        click(login, R.id.btn_login_next);
        LoginNextActivity next = (LoginNextActivity) next(login);
        assertEquals(View.VISIBLE, next.mRlPassword.getVisibility());
        type(next, R.id.et_password, "abc123");
        click(next, R.id.btn_login);
        assertTrue(next(next) instanceof MainActivity);
        assertTrue(AppUtils.getLoginResult(context()).isHasPassword());
    }

    @Test
    public void wrongPasswordIsRefused() {
        StandIn.signUp("13912000006");
        givePassword("abc123");
        LoginNextActivity next = loginNext("13912000006", true);
        type(next, R.id.et_password, "abc124");
        click(next, R.id.btn_login);
        waitForToast("密码错误");
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void accountInSeveralCompaniesChoosesOneFirst() {
        // The account's own company is named 远航科技 and the other company is unnamed. After code
        // login, the team screen comes before MainActivity and shows 远航科技 by default. Entering
        // stores the first listed user id and that company name.
        inTwoCompanies("13912000007", "远航科技", "13912000008", null);
        LoginNextActivity next = loginNext("13912000007", false);
        sendAndTypeCode(next, "13912000007", R.id.et_verification_code);
        click(next, R.id.btn_login);
        ChooseTeamActivity team = (ChooseTeamActivity) next(next);
        assertEquals("远航科技", team.mTvCompanyName.getText().toString());
        click(team, R.id.btn_enter_foxsaas);
        assertTrue(next(team) instanceof MainActivity);
        assertEquals(team.mUserList.get(0).getUserId(), AppUtils.getUserId());
        assertEquals("远航科技", AppUtils.getLoginResult(context()).getUserInfo().getCompanyName());
    }

    @Test
    public void enteringWithNoCompanyChosenPromptsForOne() {
        // Here the account's own company is unnamed, so the team screen starts with an empty name
        // and entering is refused. Turning the picker's wheel to row 1 and pressing 完成 selects
        // 晨光商贸, which entering then stores.
        inTwoCompanies("13912000009", null, "13912000010", "晨光商贸");
        LoginNextActivity next = loginNext("13912000009", false);
        sendAndTypeCode(next, "13912000009", R.id.et_verification_code);
        click(next, R.id.btn_login);
        ChooseTeamActivity team = (ChooseTeamActivity) next(next);
        assertEquals("", team.mTvCompanyName.getText().toString());
        click(team, R.id.btn_enter_foxsaas);
        waitForToast("请选择一个企业身份");
        click(team, R.id.rl_company);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, NumberPicker.class)).setValue(1);
        press(findText(picker, "完成"));
        assertEquals("晨光商贸", team.mTvCompanyName.getText().toString());
        click(team, R.id.btn_enter_foxsaas);
        assertTrue(next(team) instanceof MainActivity);
        assertEquals("晨光商贸", AppUtils.getLoginResult(context()).getUserInfo().getCompanyName());
    }

    /**
     * Pre-order search for the first view of the given class; visibility is not checked.
     */
    static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Pre-order exact-text search that, unlike HomeJobsTest.find, also finds views inside hidden
     * subtrees.
     */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- forgot password ----

    @Test
    public void forgotPasswordLogsInByCodeAndSetsANewOne() {
        // The account has a password and belongs to two companies. After the code and a new
        // password are entered, the flow continues to ChooseTeamActivity rather than MainActivity.
        // passwordWorks confirms on the server that the new password now logs in.
        StandIn.signUp("13912000011");
        givePassword("abc123");
        joinAnotherCompany("13912000011", "13912000012", "远航科技");
        LoginNextActivity next = loginNext("13912000011", true);
        press(menuIcon(next));
        press(popupView(R.id.ll_forget_password));
        ForgetPasswordActivity forget = (ForgetPasswordActivity) StandIn.follow(next);
        assertEquals("13912000011", forget.mEtUpdatePhone.getText().toString());
        sendAndTypeCode(forget, "13912000011", R.id.et_verification_code);
        click(forget, R.id.btn_uptate_pwd);
        SetPasswordActivity set = (SetPasswordActivity) next(forget);
        type(set, R.id.et_newPassword, "xyz789");
        type(set, R.id.et_checkPassword, "xyz789");
        click(set, R.id.btn_save_password);
        assertTrue(next(set) instanceof ChooseTeamActivity);
        assertTrue(passwordWorks("13912000011", "xyz789"));
    }

    @Test
    public void newPasswordMustBeLongEnoughAndTypedTwice() {
        // Started directly with the area code and phone extras. "ab1" (3 characters) gets the 6-20
        // character toast. Matching-length but different passwords get the confirm-mismatch toast.
        // Neither case starts another screen.
        SetPasswordActivity set = (SetPasswordActivity) open(SetPasswordActivity.class, "area_code", "+86", "phone", "13912000014");
        type(set, R.id.et_newPassword, "ab1");
        type(set, R.id.et_checkPassword, "ab1");
        click(set, R.id.btn_save_password);
        assertEquals("请输入6-20位字母或数字", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_newPassword, "abc123");
        type(set, R.id.et_checkPassword, "abc124");
        click(set, R.id.btn_save_password);
        assertEquals("请确认两次输入一致的密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(set).getNextStartedActivity());
    }

    // ---- register ----

    /** Taps the row of a menu list as a finger would: down and up on its middle. */
    static void tap(RecyclerView list, int position) {
        // findViewByPosition returns only a laid-out row, so the position must be on screen.
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerChoosesIndustryAndAreaThenSignsUp() {
        IndustriesAreaActivity choose = (IndustriesAreaActivity) open(IndustriesAreaActivity.class);
        // Waits for the first menu's adapter so the taps below have rows to hit. Row 1 of each
        // level then gives the single selection 软件开发.
        StandIn.waitUntil(() -> choose.mIndustriesFragment.mFirstMenuAdapter != null);
        tap(choose.mIndustriesFragment.mFilterFirstMenu, 1);
        tap(choose.mIndustriesFragment.mFilterSecondMenu, 1);
        assertEquals("软件开发", choose.mIndustriesFragment.mSelectList.get(0).getName());
        press(choose.mIndustriesFragment.mFilterDetermine);
        // Confirming the industry leads to the area fragment. It is created after that confirm, so
        // both it and its adapter are awaited.
        StandIn.waitUntil(() -> choose.mAreaFragment != null && choose.mAreaFragment.mFirstMenuAdapter != null);
        tap(choose.mAreaFragment.mFilterFirstMenu, 1);
        tap(choose.mAreaFragment.mFilterSecondMenu, 1);
        assertEquals("朝阳区", choose.mAreaFragment.mSelectList.get(0).getName());
        press(choose.mAreaFragment.mFilterDetermine);
        RegisterActivity register = (RegisterActivity) next(choose);
        type(register, R.id.et_phone, "13912000015");
        sendAndTypeCode(register, "13912000015", R.id.et_verification_code);
        click(register, R.id.btn_register);
        // Peeks first so the wait does not consume the intent, then asserts that the intent is for
        // MainActivity without starting it.
        StandIn.waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        LoginBean.LoginResultBean stored = AppUtils.getLoginResult(context());
        assertEquals("13912000015", stored.getUserInfo().getMobile());
        // read back before Main opens: its customer lists store their own filter choice (/resource/list isUpdateConfig)
        FilterOptionsBean chosen = RetrofitClient.getApi().getFilter(ApiParams.buildParams()).toBlocking().first().data;
        assertEquals(Arrays.asList("软件开发"), chosen.getIndustryDetails());
        assertEquals(Arrays.asList("朝阳区"), chosen.getCitys());
    }

    @Test
    public void registeringAnExistingNumberIsRefused() {
        // The number is registered in advance, so registration is refused after the code step and
        // no screen starts.
        StandIn.signUp("13912000016");
        RegisterActivity register = (RegisterActivity) open(RegisterActivity.class);
        type(register, R.id.et_phone, "13912000016");
        sendAndTypeCode(register, "13912000016", R.id.et_verification_code);
        click(register, R.id.btn_register);
        waitForToast("该手机号已注册，请直接登录");
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    // ---- the country code (needs src/main/assets/phone_cn) ----

    @Test
    public void chosenCountryGivesTheAreaCode() {
        LoginActivity login = (LoginActivity) open(LoginActivity.class);
        click(login, R.id.tv_login_area_code);
        ChooseCountryActivity countries = (ChooseCountryActivity) StandIn.follow(login);
        // The country list's first entry is +86.
        assertEquals("+86", countries.mData.get(0).number);
        ListView list = countries.mListView;
        // populateItems lays out the list's rows, so child 1 is the second row; that index equals
        // the position only while the list is unscrolled.
        shadowOf(list).populateItems();
        View hongKong = list.getChildAt(1);
        assertEquals("+852", ((TextView) hongKong.findViewById(R.id.tv_country_number)).getText().toString());
        // Pressing the row finishes the picker, and the login screen then shows +852 as its area
        // code.
        press(hongKong);
        assertTrue(countries.isFinishing());
        assertEquals("+852", login.mTvLoginAreaCode.getText().toString());
    }
}
