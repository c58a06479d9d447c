/*
 * Robolectric tests that open the main screen under a different number each, move the bottom
 * navigation to the workbench tab (index 2) or the potential-customer tab (index 3), and click
 * through it, checking started intents, the latest toast and the texts of lists. Test data is put
 * in through the same Retrofit API the app uses, blocking on its first answer, so it exists before
 * the screen asks for it. Row clicks and text lookups come from HomeJobsTest, and request
 * parameters from CycleReportJobsTest.
 */
package com.calvilor.foxsaasapp;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.request.GenericRequest;
import com.calvilor.foxsaasapp.model.PotentialClientListBean;
import com.calvilor.foxsaasapp.ui.activity.ContactsActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.activity.WorkBenchActivity;
import com.calvilor.foxsaasapp.ui.fragment.CommendClientFragment;
import com.calvilor.foxsaasapp.ui.fragment.FindCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment;
import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment;
import com.calvilor.foxsaasapp.ui.fragment.WorkSummaryFragment;
import com.calvilor.foxsaasapp.ui.view.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.network.RetrofitClient;

import static com.calvilor.foxsaasapp.HomeJobsTest.clickRow;
import static com.calvilor.foxsaasapp.CycleReportJobsTest.params;
import static com.calvilor.foxsaasapp.HomeJobsTest.openMain;
import static com.calvilor.foxsaasapp.HomeJobsTest.texts;
import static com.calvilor.foxsaasapp.HomeJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workbench tab (its review boxes, common and CRM functions) and the adverts in the potential-customer list. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchJobsTest {

    /**
     * Runs before every test, so each one starts from the session StandIn reloads and not from
     * what an earlier test left behind.
     */
    @Before
    public void freshProcess() {
        StandIn.reloadSession();
    }

    /**
     * Selects the third navigation item and idles the main looper so the pager has attached that
     * fragment before it is read. The fragment is taken from the adapter's list at index 2, the
     * same as the navigation index, so the two indexes must stay in step.
     */
    private static WorkBenchFragment workbench(MainActivity main) {
        main.mMainBottomNavigation.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return (WorkBenchFragment) ((MainActivity.HomePagerAdapter) main.mMainViewPager.getAdapter()).fragments.get(2);
    }

    @Test
    public void reviewBoxesShowTheFollowupsAndSummariesOfTheirKind() {
        MainActivity main = openMain("13913100001");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The first company user's id goes into auditIds, so this user is the reviewer of their
        // own report. The awaiting-review box should then list the report that names them and
        // leave out the one sent without auditIds.
        String me = RetrofitClient.getApi().findCompanyUser(params()).toBlocking().first().data.get(0).userId;
        RetrofitClient.getApi().addVisitReport(params("theme", "请审阅的拜访", "content", "报价已发", "commType", "1", "commTime", today,
                "auditIds", me)).toBlocking().first();
        RetrofitClient.getApi().addVisitReport(params("theme", "自己的拜访", "content", "初次见面", "commType", "1",
                "commTime", today)).toBlocking().first();
        RetrofitClient.getApi().addWorkSummary(params("type", "DAY", "title", "请审阅的日报", "summary", "拜访两家",
                "auditIds", me)).toBlocking().first();

        workbench(main).getView().findViewById(R.id.tv_awaiting_review).performClick();
        // The cast holds because the awaiting-review click starts a WorkBenchActivity, and the
        // same holds for the submitted box below.
        WorkBenchActivity box = (WorkBenchActivity) StandIn.follow(main);
        assertEquals("待我审阅的", box.mTvTitleBarName.getText().toString());
        FollowupRecordFragment followups = (FollowupRecordFragment) box.mFragments.get(0);
        // The adapter is only set once the list has its answer, so reading the texts any earlier
        // would see an empty list.
        StandIn.waitUntil(() -> followups.mAdapter != null);
        List<String> shown = texts(followups.getView());
        assertTrue(shown.toString(), shown.contains("请审阅的拜访"));
        assertFalse(shown.contains("自己的拜访"));

        // The summaries sit at index 1 of the box's fragments, and this click switches the box to
        // them.
        box.findViewById(R.id.tv_work_summary).performClick();
        WorkSummaryFragment summaries = (WorkSummaryFragment) box.mFragments.get(1);
        StandIn.waitUntil(() -> summaries.mAdapter != null);
        assertTrue(texts(summaries.getView()).contains("请审阅的日报"));

        workbench(main).getView().findViewById(R.id.tv_i_submitted).performClick();
        WorkBenchActivity mine = (WorkBenchActivity) StandIn.follow(main);
        FollowupRecordFragment submitted = (FollowupRecordFragment) mine.mFragments.get(0);
        StandIn.waitUntil(() -> submitted.mAdapter != null);
        // The box of what this user submitted shows both reports, whether or not they named a
        // reviewer.
        assertTrue(texts(submitted.getView()).containsAll(Arrays.asList("请审阅的拜访", "自己的拜访")));
    }

    @Test
    public void commonFunctionsOpenTheirListsAndPotentialCustomersItsTab() {
        MainActivity main = openMain("13913100002");
        // Index 0 of the workbench's fragments is the common-functions page whose rows are clicked
        // here.
        View common = workbench(main).mFragments.get(0).getView();
        clickRow(common, "跟进记录");
        // peekNextStartedActivity leaves the intent in place, so StandIn.follow can still start
        // it. The intent's type carries which list the customer screen opens.
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals("FOLLOWUP_RECORD", next.getType());
        assertTrue(StandIn.follow(main) instanceof CustomerActivity);

        // This row opens no activity: it switches the main pager to the potential-customer tab at
        // index 3.
        clickRow(common, "潜在客户");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.mMainViewPager.getCurrentItem());
    }

    @Test
    public void crmFunctionsOpenTheirListsAndTheCollectedResources() {
        MainActivity main = openMain("13913100003");
        WorkBenchFragment bench = workbench(main);
        // The CRM tab shows fragment 1 and hides fragment 0, and both are checked after the looper
        // has run.
        bench.getView().findViewById(R.id.tv_crm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View crm = bench.mFragments.get(1).getView();
        assertTrue(crm.isShown());
        assertFalse(bench.mFragments.get(0).getView().isShown());

        clickRow(crm, "售后记录");
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals("AFTER_SALES_RECORDS", next.getType());
        assertTrue(StandIn.follow(main) instanceof CustomerActivity);

        clickRow(crm, "收藏资源");
        // Unlike the other rows, collected resources opens the contacts screen and not the
        // customer list.
        assertTrue(StandIn.follow(main) instanceof ContactsActivity);
    }

    @Test
    public void chartCentreIsNotOpenYet() {
        MainActivity main = openMain("13913100004");
        workbench(main).getView().findViewById(R.id.tv_chart_center).performClick();
        assertEquals("暂未开放,敬请期待", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads page 1, with 20 per page, straight from the API, so the last check sees the server's
     * state rather than the adapter's.
     */
    private static PotentialClientListBean.PageInfoBean leads() {
        return RetrofitClient.getApi().getPotentialCustomersList(params("pageNo", "1", "pageSize", "20"))
                .toBlocking().first().data.getPageInfo();
    }

    @Test
    public void advertsInThePotentialCustomerListOpenTheirPageAndCloseForGood() throws Exception {
        MainActivity main = openMain("13913100005");
        main.mMainBottomNavigation.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        FindCustomersFragment find = (FindCustomersFragment) ((MainActivity.HomePagerAdapter) main.mMainViewPager.getAdapter()).fragments.get(3);
        StandIn.waitUntil(() -> find.mClientFragment.mCommendListAdapter != null);
        // a later answer builds the list anew; scroll when all have come
        StandIn.settle();
        CommendClientFragment list = find.mClientFragment;
        // the adverts follow the first page's leads: scroll down to the first (the list has a header row)
        int first = 0;
        while (TextUtils.isEmpty(list.mCommendListAdapter.mListBeans.get(first).getType())) {
            first++;
        }
        // (scrolls again until the row shows: an answer that comes late builds the list anew at the top)
        int adRow = first + 1;
        StandIn.waitUntil(() -> {
            list.mRecyclerView.scrollToPosition(adRow);
            return texts(list.getView()).contains("拓客课程：三步找到精准客户");
        });
        View ad = withText(list.getView(), "拓客课程：三步找到精准客户");
        // Climbs until the parent is the advert item, so ad ends on the item's direct child. The
        // loop for the third kind below stops on the item itself.
        while (((View) ad.getParent()).getId() != R.id.client_item_advertising) {
            ad = (View) ad.getParent();
        }
        // the third kind shows its three pictures, one in each of its image views
        StandIn.waitUntil(() -> {
            // The third kind is two rows below the first advert, so the test expects the adverts
            // on consecutive rows.
            list.mRecyclerView.scrollToPosition(adRow + 2);
            return texts(list.getView()).contains("会员专享：每日更新的企业名录");
        });
        View third = withText(list.getView(), "会员专享：每日更新的企业名录");
        while (third.getId() != R.id.client_item_advertising) {
            third = (View) third.getParent();
        }
        // Glide keeps its request as the image view's tag. Its private model field holds the
        // address given to load, and only its ending is compared.
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        assertTrue(((String) model.get(third.findViewById(R.id.ad_three_img_two).getTag())).endsWith("/advert/4.png"));
        assertTrue(((String) model.get(third.findViewById(R.id.ad_three_img_three).getTag())).endsWith("/advert/5.png"));
        // Scrolls back to the first advert and idles, so its row is laid out on screen before the
        // click.
        list.mRecyclerView.scrollToPosition(adRow);
        shadowOf(Looper.getMainLooper()).idle();

        ad.performClick();
        // getNextStartedActivity takes the intent off the queue, unlike the peek used above.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The port of the local server can vary, so it is matched by \d+ and not written out.
        assertTrue(web.getStringExtra(WebActivity.URL).matches("http://127\\.0\\.0\\.1:\\d+/advert/1\\.html\\?index=0"));
        assertEquals("拓客课程：三步找到精准客户", web.getStringExtra(WebActivity.TITLE));

        int rows = list.mCommendListAdapter.getItemCount();
        ad.findViewById(R.id.ad_one_delete).performClick();
        // Closing an advert removes its row from the adapter at once, one fewer than before the
        // click.
        assertEquals(rows - 1, list.mCommendListAdapter.getItemCount());
        // The server then has to drop the adverts too. The wait ends only when no row on the first
        // page has a non-empty type, so a single typed row keeps it waiting.
        StandIn.waitUntil(() -> {
            for (PotentialClientListBean.PageInfoBean.ListBean row : leads().getList()) {
                if (row.getType() != null && !row.getType().isEmpty()) {
                    return false;
                }
            }
            return true;
        });
    }
}
