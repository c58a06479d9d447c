/*
 * Tests reading a business card from the home grid and the older module's search screen.
 * homeWithScan puts the scan entry on the grid through the quick-create popup. scanFromGallery
 * then answers the gallery pick with a test picture, and whileReading waits for the OCR answer,
 * after which the review screen is checked, saved and read back through findMyContacts. Other
 * tests cover a picture with no text, a reply that is not JSON, the camera path and the review's
 * required fields. The search tests idle the main looper for SearchActivity.INTERVAL before
 * results are read, then check the rows and the screen each row opens.
 */
package com.calvilor.foxsaasapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calvilor.foxsaasapp.model.BCOCRBean;
import com.calvilor.foxsaasapp.model.FindMyContactsBean;
import com.calvilor.foxsaasapp.ui.activity.CompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity;
import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.activity.SearchActivity;
import com.calvilor.foxsaasapp.ui.activity.SmartCameraActivity;
import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;
import com.calvilor.foxsaasapp.utils.CameraRecognizeUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.main.core.ui.listener.RecognizeResultListener;
import app.network.RetrofitClient;
import app.util.ApiParams;
import app.util.OcrCallback;
import app.util.OcrTask;

import static com.calvilor.foxsaasapp.HomeJobsTest.clickRow;
import static com.calvilor.foxsaasapp.HomeJobsTest.home;
import static com.calvilor.foxsaasapp.HomeJobsTest.texts;
import static com.calvilor.foxsaasapp.HomeJobsTest.withText;
import static com.calvilor.foxsaasapp.LoginJobsTest.click;
import static com.calvilor.foxsaasapp.LoginJobsTest.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning a business card from the home grid (the picture read by the stand-in's OCR over tesseract,
 * reviewed and saved as a contact), and the older module's search of companies and contacts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CardScanJobsTest {

    /**
     * Runs before every test; tests that skip HomeJobsTest.openMain sign up and then reload the
     * session again themselves.
     */
    @Before
    public void freshProcess() {
        StandIn.reloadSession();
    }

    /** Main with "scan business cards" put on the home grid through quick create, as the user does. */
    private static MainActivity homeWithScan(String mobile) {
        MainActivity main = HomeJobsTest.openMain(mobile);
        CommendFragment home = home(main);
        // Opens the quick-create popup from the grid; the contacts entry then shows the extra
        // functions, among them the scan entry.
        clickRow(home.mGv_function_entry, "快速新建");
        clickRow(home.mQuickCreatePopup.entryView, "联系人");
        clickRow(home.mQuickCreatePopup.moreFunctionsView, "扫描名片");
        // Saving the popup is what puts the scan entry on the grid, which the next line checks.
        withText(home.mQuickCreatePopup.getContentView(), "保存").performClick();
        assertTrue(texts(home.mGv_function_entry).contains("扫描名片"));
        return main;
    }

    /** Scan → choose from the gallery → the gallery answers with the picture of the test data. */
    private static void scanFromGallery(MainActivity main, String picture) throws IOException {
        // Granted before the tap, so the gallery option opens the picker instead of asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        CommendFragment home = home(main);
        clickRow(home.mGv_function_entry, "扫描名片");
        assertTrue(home.mPhotoPickerDialog.isShowing());
        LoginJobsTest.press(home.mPhotoPickerDialog.findViewById(R.id.select_photo));
        // Choosing the gallery closes the dialog before the pick intent is started.
        assertFalse(home.mPhotoPickerDialog.isShowing());
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick is answered with RESULT_OK and an intent built by ProfileJobsTest.galleryAnswer
        // for the named picture; reading starts from that result.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, ProfileJobsTest.galleryAnswer(context(), picture));
    }

    /** Waits for the OCR's answer: tesseract may take more than one of StandIn's waits on a busy machine. */
    private static void whileReading(BooleanSupplier condition) {
        // tries counts down 3, 2, 1: the first two failed waits are swallowed, and the third
        // failure is rethrown, so the wait can take up to three rounds.
        for (int tries = 3; ; tries--) {
            try {
                StandIn.waitUntil(condition);
                return;
            } catch (AssertionError e) {
                if (tries == 1) {
                    throw e;
                }
            }
        }
    }

    private static List<FindMyContactsBean.PageInfoBean.ListBean> contactsNamed(String key) {
        // Reads only page 1 of the contacts that match key; each test adds at most one such
        // contact.
        return RetrofitClient.getApi().findMyContacts(ApiParams.buildParams("page", "1", "searchKey", key))
                .toBlocking().first().data.getPageInfo().getList();
    }

    @Test
    public void aCardFromTheGalleryIsReadReviewedAndSavedAsAContact() throws IOException {
        MainActivity main = homeWithScan("13924000101");
        scanFromGallery(main, "business-card.png");
        // The review screen starts only after the OCR answer has been parsed, so its start marks
        // the end of reading.
        whileReading(() -> shadowOf(main).peekNextStartedActivity() != null);
        IdentificationActivity card = (IdentificationActivity) StandIn.follow(main);
        // The loading dialog shown while reading is closed before the review opens.
        assertFalse(home(main).mLoadingDialog.dialog.isShowing());
        assertEquals("Zhang Wei", card.mEtName.getText().toString());
        assertEquals("Acme Trading Co Ltd", card.mEtCompany.getText().toString());
        assertEquals("Sales Manager", card.mEtPosition.getText().toString());
        assertEquals("13924000011", card.mEtMobile.getText().toString());
        assertEquals("zhangwei@acme.com", card.mEtEmail.getText().toString());

        // The toolbar's right text saves the contact; the company on this card is new to the
        // account.
        click(card, R.id.white_toolbar_tvRight);
        // the card's company was new: the app offers to complete it, or to stop here
        String offer = context().getString(R.string.edit_contact_success);
        // The message view is checked for null before its text is read, because the latest dialog
        // may not be this one yet.
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.center_dialog_msg) != null
                && offer.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.center_dialog_msg)).getText().toString()));
        // The negative button declines completing the company, and the review screen finishes
        // right away.
        LoginJobsTest.press(ShadowDialog.getLatestDialog().findViewById(R.id.center_dialog_negative));
        assertTrue(card.isFinishing());

        List<FindMyContactsBean.PageInfoBean.ListBean> saved = contactsNamed("Zhang Wei");
        // Exactly one contact matches, so saving once did not create a duplicate.
        assertEquals(1, saved.size());
        assertEquals("Acme Trading Co Ltd", saved.get(0).getCustomerName());
        assertEquals("13924000011", saved.get(0).getMobile());
        assertEquals("Sales Manager", saved.get(0).getPosition());
    }

    @Test
    public void aPictureWithNoTextShowsTheFailureMessage() throws IOException {
        MainActivity main = homeWithScan("13924000102");
        scanFromGallery(main, "blank-card.png");
        String failed = context().getString(R.string.identification_error);
        // A picture with no text ends in the identification-error toast, not in the review screen.
        whileReading(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(home(main).mLoadingDialog.dialog.isShowing());
        // The looper is run once more so that a review start, if one were queued, would appear
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());

        // an answer that is not the OCR's JSON, such as a proxy's error page, fails the same way
        ShadowToast.reset();
        CameraRecognizeUtil reader = new CameraRecognizeUtil(main, home(main).mTv_commend_title);
        // The reader reports to a listener on the home fragment, which shows the failure toast in
        // the real flow too.
        reader.listen(new RecognizeResultListener(home(main)));
        // An HTML body fed to OcrCallback.onResponse must not parse as the OCR result and must
        // take the same failure path.
        new OcrCallback(new OcrTask(reader, "card.png")).onResponse("<html><body>502 Bad Gateway</body></html>", 0);
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void takingAPhotoOpensTheCardCamera() {
        MainActivity main = homeWithScan("13924000103");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CommendFragment home = home(main);
        clickRow(home.mGv_function_entry, "扫描名片");
        LoginJobsTest.press(home.mPhotoPickerDialog.findViewById(R.id.take_photo));
        // Taking a photo starts SmartCameraActivity instead of the system camera, and the loading
        // dialog is already showing at that point.
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(SmartCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertTrue(home.mLoadingDialog.dialog.isShowing());
        SmartCameraActivity smart = (SmartCameraActivity) StandIn.start(camera);
        click(smart, R.id.smart_camera_bottom_cancel);
        assertTrue(smart.isFinishing());
        // A cancelled result with no data closes the loading dialog that the camera start opened.
        shadowOf(main).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertFalse(home.mLoadingDialog.dialog.isShowing());
    }

    @Test
    public void theReviewNeedsANameAndACompany() {
        StandIn.signUp("13924000104");
        StandIn.reloadSession();
        // Gson reads this lenient JSON (unquoted names, single quotes) into a result that holds
        // only a mobile number.
        BCOCRBean read = new Gson().fromJson("{ret:0,data:{item_list:[{item:'手机',itemstring:'13924000012'}]}}", BCOCRBean.class);
        IdentificationActivity card = (IdentificationActivity) StandIn.start(new Intent(context(), IdentificationActivity.class)
                .putExtra(IdentificationActivity.CONTACT_INFO, read));
        assertEquals("13924000012", card.mEtMobile.getText().toString());
        // The name is checked before the company, so each save shows the first missing field.
        click(card, R.id.white_toolbar_tvRight);
        assertEquals(context().getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast());
        card.mEtName.setText("李华");
        click(card, R.id.white_toolbar_tvRight);
        assertEquals(context().getString(R.string.please_input_company), ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());
        // Nothing is saved while the review is refused.
        assertTrue(contactsNamed("李华").isEmpty());
    }

    // ---- the older module's search ----

    private static SearchActivity search(String source, String key) {
        SearchActivity search = (SearchActivity) StandIn.start(new Intent(context(), SearchActivity.class).putExtra("SOURCE", source));
        search.mEditText.setText(key);
        // Idling for INTERVAL lets the delayed search after typing run; the adapter wait then
        // covers the network reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SearchActivity.INTERVAL));
        // Which adapter gets set depends on SOURCE: companies or contacts.
        StandIn.waitUntil(() -> search.mCompaniesAdapter != null || search.mContactsAdapter != null);
        return search;
    }

    private static void clickFirstRow(RecyclerView list) {
        // A short idle lets the list lay out its rows before one is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Position 1 is taken as the first result row of these lists; performClick must report a
        // listener.
        View row = list.getLayoutManager().findViewByPosition(1);
        assertTrue(row.performClick());
    }

    @Test
    public void searchFindsMyCompaniesAndContactsByKeyword() {
        StandIn.signUp("13924000105");
        StandIn.reloadSession();
        // Two customers are added so that the keyword search has one company to match and one to
        // leave out.
        RetrofitClient.getApi().addMyCustomer(CycleReportJobsTest.params("customerName", "远航科技")).toBlocking().first();
        RetrofitClient.getApi().addMyCustomer(CycleReportJobsTest.params("customerName", "晨光商贸")).toBlocking().first();
        RetrofitClient.getApi().linkmanAdd(ApiParams.buildParams("name", "赵强", "customerName", "远航科技",
                "mobiles", "13924000013", "position", "采购经理")).toBlocking().first();

        SearchActivity companies = search(SearchActivity.COMPANIES, "远航");
        // Only the customer whose name contains the key is listed.
        assertEquals(1, companies.mCustomersList.size());
        assertTrue(texts(companies.mRecyclerView).contains("远航科技"));
        clickFirstRow(companies.mRecyclerView);
        assertEquals(CompanyActivity.class.getName(), shadowOf(companies).getNextStartedActivity().getComponent().getClassName());

        SearchActivity contacts = search(SearchActivity.CONTACTS, "赵");
        assertEquals(1, contacts.mContactsList.size());
        assertTrue(texts(contacts.mRecyclerView).containsAll(Arrays.asList("赵强", "远航科技", "采购经理")));
        clickFirstRow(contacts.mRecyclerView);
        Intent detail = shadowOf(contacts).getNextStartedActivity();
        assertEquals(LinkmanDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The contact row opens the contact's detail, keyed by the id of the first search result.
        assertEquals(contacts.mContactsList.get(0).getContactsId(), detail.getStringExtra(LinkmanDetailActivity.CONTACTSID));
    }

    @Test
    public void searchShowsWhenNothingMatches() {
        StandIn.signUp("13924000106");
        StandIn.reloadSession();
        SearchActivity search = (SearchActivity) StandIn.start(new Intent(context(), SearchActivity.class)
                .putExtra("SOURCE", SearchActivity.CONTACTS));
        search.mEditText.setText("无此人");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SearchActivity.INTERVAL));
        StandIn.waitUntil(() -> search.mContactsAdapter != null);
        // No match leaves the adapter empty, and the empty view shows the contact-not-found text.
        assertEquals(0, search.mContactsAdapter.getItemCount());
        assertEquals(context().getString(R.string.contact_was_not_found), search.mEmptyTv.getText().toString());
        assertTrue(search.mEmptyView.isShown());
    }
}
