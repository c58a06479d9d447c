/*
 * Drives the Me tab and the screens it opens, under Robolectric with a tall screen qualifier. It
 * covers the member card, the profile editor, feedback with pictures, and the about screen, plus
 * the splash dialog's links. Tests sign up through StandIn, set data through the API, then reach
 * screens from the Me tab via AccountJobsTest and LoginJobsTest helpers. They compare what is
 * shown with what the server returns. MeFragment keeps its loaded user detail in a static field,
 * so it is cleared before each test and before every Me tab is built; otherwise a tab could show
 * data loaded earlier.
 */
package com.calvilor.foxsaasapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.calvilor.foxsaasapp.model.UserInfoDetailBean;
import com.calvilor.foxsaasapp.ui.activity.AboutActivity;
import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.activity.PreviewActivity;
import com.calvilor.foxsaasapp.ui.activity.SplashActivity;
import com.calvilor.foxsaasapp.ui.activity.UpdateUserInfoActivity;
import com.calvilor.foxsaasapp.ui.activity.UserInfoActivity;
import com.calvilor.foxsaasapp.ui.fragment.MeFragment;
import com.calvilor.foxsaasapp.ui.view.dialog.CenterDialog;
import com.calvilor.foxsaasapp.ui.view.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.network.RetrofitClient;
import app.util.ApiParams;
import app.util.AppUtils;
import stubs.server.TestBilling;

import static com.calvilor.foxsaasapp.LoginJobsTest.click;
import static com.calvilor.foxsaasapp.LoginJobsTest.context;
import static com.calvilor.foxsaasapp.LoginJobsTest.type;
import static com.calvilor.foxsaasapp.LoginJobsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab: my card, editing my profile, feedback with photos, about and its pages (and the splash's links). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ProfileJobsTest {

    /**
     * The static user detail survives from test to test in the same process, so it is reset
     * together with the session.
     */
    @Before
    public void freshProcess() {
        StandIn.reloadSession();
        MeFragment.mInfoDetailBean = null;
    }

    /**
     * Clearing the static detail makes the new tab load it again, so a tab built after an API
     * change shows the change.
     */
    private static MeFragment meTab(MainActivity[] main) {
        MeFragment.mInfoDetailBean = null;
        return AccountJobsTest.meTab(main);
    }

    /** Taps a row of the Me tab and starts the screen it asks for. */
    private static Activity fromMe(MainActivity main, MeFragment me, int row) {
        // The row's click starts an activity, which follow then starts from the main screen's
        // started intents.
        LoginJobsTest.press(me.getView().findViewById(row));
        return StandIn.follow(main);
    }

    /**
     * Reads the logged-in user's detail straight from the server, for comparison with what the
     * screens showed.
     */
    private static UserInfoDetailBean detail() {
        return RetrofitClient.getApi().getUserInfoDetail(ApiParams.buildParams()).toBlocking().first().data;
    }

    /**
     * Asserts the server answered "200", so a refused update fails the test at once.
     */
    private static void update(String key, String value) {
        assertEquals("200", RetrofitClient.getApi().getUserInfoUpdate(ApiParams.buildParams(key, value)).toBlocking().first().code);
    }

    // ---- my card ----

    @Test
    public void myCardShowsNameCompanyAndMembershipWithItsDaysLeft() {
        StandIn.signUp("13924000001");
        update("name", "李明");
        update("companyName", "晨光商贸");
        MainActivity[] main = new MainActivity[1];
        MeFragment me = meTab(main);
        assertEquals("李明", me.mTvMeName.getText().toString());
        assertEquals("晨光商贸", me.mCompanyName.getText().toString());
        assertEquals("免费用户", me.mMemberLevel.getText().toString());
        assertEquals(context().getString(R.string.upgrade_membership), me.mTvVip.getText().toString());
        // A free user sees the upgrade text and no expiry line.
        assertEquals(View.GONE, me.mTvMenberDate.getVisibility());

        // a membership paid (test code plays the provider's notice): the card shows it and its days left
        String userId = AppUtils.getUserId();
        RetrofitClient.getApi().getAliPayOrder(ApiParams.buildParams("userId", userId, "goodsType", "BASE_MEMBER")).toBlocking().first();
        // The new user has just one order, so index 0 is the order created above; paying it by its
        // outTradeNo marks the membership paid.
        TestBilling.pay(StandIn.server, TestBilling.orders(StandIn.server, userId).get(0).get("outTradeNo").toString());
        // A fresh Me tab is built so the paid state is loaded from the server.
        me = meTab(main);
        assertEquals("入门会员", me.mMemberLevel.getText().toString());
        assertEquals(context().getString(R.string.renew_membership), me.mTvVip.getText().toString());
        assertEquals(View.VISIBLE, me.mTvMenberDate.getVisibility());
        // Either 365 or 366 days left is accepted; the first argument puts the actual text into
        // the failure message.
        assertTrue(me.mTvMenberDate.getText().toString(), me.mTvMenberDate.getText().toString().matches("还有36[56]天到期"));
    }

    // ---- my profile ----

    /** The profile screen started from the Me card, driven through its lifecycle so that it reloads on return. */
    private static ActivityController<UserInfoActivity> profile() {
        MainActivity[] main = new MainActivity[1];
        MeFragment me = meTab(main);
        // The card's click is captured as an intent, and the profile is built through a controller
        // rather than started. This lets back() drive its lifecycle.
        LoginJobsTest.press(me.getView().findViewById(R.id.rl_me_card));
        Intent intent = shadowOf(main[0]).getNextStartedActivity();
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class, StandIn.parcelled(intent)).setup();
        // The profile is usable only once its data has loaded.
        StandIn.waitUntil(() -> controller.get().mData != null);
        return controller;
    }

    /** Taps a row of the profile, types into the edit screen it opens and saves. */
    private static UpdateUserInfoActivity edit(UserInfoActivity info, int row, String text) {
        // The row opens the edit screen; the right-hand bar button saves what was typed.
        click(info, row);
        UpdateUserInfoActivity edit = (UpdateUserInfoActivity) StandIn.follow(info);
        type(edit, R.id.et_content, text);
        click(edit, R.id.m_bar_tv_right);
        return edit;
    }

    private static void back(ActivityController<UserInfoActivity> controller) {
        // The data is cleared first, so the wait below can pass only once the return through stop,
        // restart and resume has reloaded it.
        controller.get().mData = null;
        controller.pause().stop().restart().start().resume();
        StandIn.waitUntil(() -> controller.get().mData != null);
    }

    @Test
    public void editMyNameCompanyPositionAndEmailFromMyCard() {
        StandIn.signUp("13924000002");
        ActivityController<UserInfoActivity> controller = profile();
        UserInfoActivity info = controller.get();
        // A new account's company name defaults to a prefix plus the mobile number, and an empty
        // position shows a placeholder.
        assertEquals("未知_13924000002", info.mTvCompanyName.getText().toString());
        assertEquals("（空）", info.mTvPosition.getText().toString());
        assertEquals(View.VISIBLE, info.mIvMoreCompany.getVisibility());
        assertEquals(View.VISIBLE, info.mIvMorePosition.getVisibility());

        // Row ids are kept as strings so each id and its value share one array; Integer.parseInt
        // turns them back.
        String[][] edits = {{"" + R.id.rl_name, "李明"}, {"" + R.id.rl_email, "liming@example.com"},
                {"" + R.id.rl_company, "晨光商贸"}, {"" + R.id.rl_position, "销售经理"}};
        for (String[] e : edits) {
            UpdateUserInfoActivity edit = edit(info, Integer.parseInt(e[0]), e[1]);
            // Each edit screen finishes after a successful save; back then reloads the profile
            // before the next edit.
            StandIn.waitUntil(edit::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            back(controller);
        }
        assertEquals("李明", info.mTvName.getText().toString());
        assertEquals("liming@example.com", info.mTvEmail.getText().toString());
        assertEquals("晨光商贸", info.mTvCompanyName.getText().toString());
        assertEquals("销售经理", info.mTvPosition.getText().toString());
        // Once company and position are set, their arrows are hidden.
        assertEquals(View.GONE, info.mIvMoreCompany.getVisibility());
        assertEquals(View.GONE, info.mIvMorePosition.getVisibility());
        UserInfoDetailBean saved = detail();
        assertEquals("李明", saved.getName());
        assertEquals("liming@example.com", saved.getEmail());
        assertEquals("晨光商贸", saved.getCompanyName());
        assertEquals("销售经理", saved.getPosition());

        // company and position are set once: their rows open nothing now
        click(info, R.id.rl_company);
        click(info, R.id.rl_position);
        // Neither tap started an activity.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void anEmptyNameOrABadEmailIsRefusedByTheScreen() {
        StandIn.signUp("13924000003");
        update("name", "李明");
        UserInfoActivity info = profile().get();
        // An empty name and an email without "@" are refused with a toast, and the edit screen
        // stays open.
        UpdateUserInfoActivity edit = edit(info, R.id.rl_name, "");
        assertEquals("姓名不能少于2个字", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        edit = edit(info, R.id.rl_email, "liming.example.com");
        assertEquals("邮箱格式错误", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The server keeps the name set earlier and an empty email.
        assertEquals("李明", detail().getName());
        assertEquals("", detail().getEmail());
    }

    @Test
    public void aStaffMemberCannotNameTheCompanyAndIsToldWhy() {
        StandIn.signUp("13924000004");
        // The owner adds a colleague, then the test logs in as that colleague and reloads the
        // session, so the profile belongs to a staff member.
        assertEquals("200", RetrofitClient.getApi().addTeamMember(ApiParams.buildParams("name", "王敏",
                "mobile", "13924000005", "code", "+86")).toBlocking().first().code);
        AccountJobsTest.loggedIn("13924000005", 0);
        StandIn.reloadSession();
        UserInfoActivity info = profile().get();
        UpdateUserInfoActivity edit = edit(info, R.id.rl_company, "远航科技");
        // The refusal comes as a toast that may appear later, so it is waited for.
        waitForToast("只有管理员可以修改企业名称");
        assertFalse(edit.isFinishing());
        // The company keeps the owner's default name.
        assertEquals("未知_13924000004", detail().getCompanyName());
    }

    // ---- feedback ----

    /** Copies a picture of the test data to a file, as a gallery or camera would hold it. */
    private static void picture(String resource, File file) throws IOException {
        // Creates missing parent folders, and REPLACE_EXISTING lets the same target be written
        // twice. A missing resource gives a null stream, and Files.copy then throws.
        file.getParentFile().mkdirs();
        try (InputStream in = ProfileJobsTest.class.getResourceAsStream("/" + resource)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The gallery's answer: a picture of the test data put in the media store, by its content URI. */
    static Intent galleryAnswer(Context context, String picture) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, picture);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserts a media-store row, reads back the file path the store assigned in its DATA
        // column, and writes the picture there, so the URI resolves to a real file.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor row = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            picture(picture, new File(row.getString(0)));
        }
        // The answer carries only the URI, as a gallery pick does.
        return new Intent().setData(uri);
    }

    /** Opens the type picker and confirms its first entry. */
    private static void pickFirstType(FeedbackActivity feedback) {
        click(feedback, R.id.rl_feedback_type);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The dialog's first content child is its layout root. The root's first child is the bar,
        // and the bar's last child is pressed to confirm.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        LoginJobsTest.press(bar.getChildAt(bar.getChildCount() - 1));
    }

    /** Taps the grid's "add" tile and, in the dialog it opens, the given choice. */
    private static void addPicture(FeedbackActivity feedback, int choice) {
        GridView grid = feedback.gw;
        // The add tile is the adapter's last item; performItemClick needs a view, so one is built
        // from the adapter for that position.
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, last);
        // The tile opens the choice dialog, whose gallery or camera entry is then pressed.
        assertTrue(feedback.dialog.isShowing());
        LoginJobsTest.press(feedback.dialog.findViewById(choice));
    }

    @Test
    public void feedbackWithAGalleryPictureAndACameraPhotoIsSent() throws IOException {
        StandIn.signUp("13924000006");
        // Camera and storage permissions are granted and storage is marked mounted before the
        // screen is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity[] main = new MainActivity[1];
        MeFragment me = meTab(main);
        FeedbackActivity feedback = (FeedbackActivity) fromMe(main[0], me, R.id.me_rlFeedback);
        // The type lists fill after the screen starts, and pickFirstType needs them.
        StandIn.waitUntil(() -> !feedback.typeNameList.isEmpty());

        // the type, from the server's dictionary
        pickFirstType(feedback);
        assertEquals(feedback.typeNameList.get(0), feedback.mTvMenberStatus.getText().toString());
        assertEquals(feedback.typeCodeIdList.get(0), feedback.mCodeId);

        // a gallery answer that names no file adds nothing
        addPicture(feedback, R.id.tv_gallery);
        // The URI names a provider that does not exist, so no picture is added.
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.example.none/1")));
        assertTrue(feedback.datas.isEmpty());

        // a picture from the gallery
        addPicture(feedback, R.id.tv_gallery);
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        // The gallery is asked with ACTION_PICK, and the answer's URI is read back through the
        // media store.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, galleryAnswer(feedback, "business-card.png"));
        StandIn.waitUntil(() -> feedback.datas.size() == 1);

        // a photo from the camera, handed a file of the app's through its FileProvider
        addPicture(feedback, R.id.tv_camera);
        Intent capture = shadowOf(feedback).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera receives a content URI from the app's FileProvider authority, not a plain
        // file path.
        assertEquals("com.calvilor.foxsaasapp.fileprovider", output.getAuthority());
        // The screen set tempFile as the camera's output, so writing the picture there before the
        // result is delivered plays the camera saving it.
        picture("business-card.png", feedback.tempFile);
        shadowOf(feedback).receiveResult(capture, Activity.RESULT_OK, null);
        StandIn.waitUntil(() -> feedback.datas.size() == 2);
        // Both the shown pictures and the files to upload count two.
        assertEquals(2, feedback.fileList.size());

        // with five pictures the sixth cell is still the add tile
        for (int i = 3; i <= 5; i++) {
            addPicture(feedback, R.id.tv_gallery);
            shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivity(), Activity.RESULT_OK,
                    galleryAnswer(feedback, "business-card.png"));
            // Copied into an effectively final local so the lambda can use it.
            int pictures = i;
            StandIn.waitUntil(() -> feedback.datas.size() == pictures);
        }
        // Five pictures plus the add tile make six cells.
        assertEquals(6, feedback.gw.getAdapter().getCount());

        type(feedback, R.id.et_contact_info, "13924000006");
        type(feedback, R.id.et_content, "筛选条件里希望能按成立时间排序");
        // The right-hand bar button sends; the screen finishes after a successful send.
        click(feedback, R.id.m_bar_tv_right);
        StandIn.waitUntil(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsAContactAndAText() {
        StandIn.signUp("13924000007");
        // Opened directly rather than from the Me tab, since only the form's checks are tested
        // here.
        FeedbackActivity feedback = (FeedbackActivity) LoginJobsTest.open(FeedbackActivity.class);
        StandIn.waitUntil(() -> !feedback.typeNameList.isEmpty());
        pickFirstType(feedback);
        type(feedback, R.id.et_content, "希望增加导出功能");
        click(feedback, R.id.m_bar_tv_right);
        // The contact is checked before the text: the text is present, yet the contact is refused
        // first.
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_contact_info, "13924000007");
        type(feedback, R.id.et_content, "");
        click(feedback, R.id.m_bar_tv_right);
        // With a contact given and the text emptied, the text check refuses next, and the screen
        // stays open.
        assertEquals("请补充吐槽说明", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    // ---- about and the web pages ----

    /** The WebActivity an intent names, with the URL its web view was given and the title it shows. */
    private static void assertWebPage(Intent intent, String url, String title) {
        // Checks the URL both in the intent extra and as the web view's last loaded URL, then the
        // title text on screen.
        assertEquals(url, intent.getStringExtra(WebActivity.URL));
        WebActivity web = (WebActivity) StandIn.start(intent);
        assertEquals(url, shadowOf(web.mWebView).getLastLoadedUrl());
        assertTrue(StandIn.texts(web).contains(title));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreementAndThePrivacyPolicy() {
        StandIn.signUp("13924000008");
        MainActivity[] main = new MainActivity[1];
        MeFragment me = meTab(main);
        AboutActivity about = (AboutActivity) fromMe(main[0], me, R.id.rl_about);
        // The about screen shows its title text.
        assertTrue(StandIn.texts(about).contains("关于示例应用"));

        click(about, R.id.tv_service);
        assertWebPage(shadowOf(about).getNextStartedActivity(),
                "https://res.company.example/resources/product/app/res/html/agreement.html?v=10", "服务协议");
        click(about, R.id.tv_privacy);
        assertWebPage(shadowOf(about).getNextStartedActivity(),
                "https://res.company.example/resources/product/app/res/html/privacy.html?v=10", "隐私政策");
    }

    @Test
    public void theSplashAgreementTextLinksTheAgreementAndThePrivacyPolicy() {
        // setup drives the splash through create, start and resume.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The link text is set on a new dialog built here, then read back from its message view.
        CenterDialog dialog = new CenterDialog(splash).build();
        splash.setTextClick(dialog, "请您阅读《服务协议》和《隐私政策》，同意后开始使用");
        Spanned text = (Spanned) dialog.mMsg.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Two spans; the first covers the agreement's name with its brackets.
        assertEquals(2, links.length);
        assertEquals("《服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        // Calling onClick directly plays a tap on the link; each link starts the web screen
        // checked next.
        links[0].onClick(dialog.mMsg);
        assertWebPage(shadowOf(splash).getNextStartedActivity(),
                "https://res.vendor.example/resources/vendor/app/res/html/agreement.html?v=10", "服务协议");
        links[1].onClick(dialog.mMsg);
        assertWebPage(shadowOf(splash).getNextStartedActivity(),
                "https://res.vendor.example/resources/vendor/app/res/html/privacy.html?v=10", "隐私政策");
    }
}
