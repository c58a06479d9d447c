/*
 * Robolectric tests drive the course screens with real taps and check the results against the
 * app's API client. Most tests sign up a fresh account through StandIn, open MainActivity on its
 * fifth bottom tab and tap the my-course row to reach MyCourseActivity. The helpers idle the main
 * looper after each tap so posted work runs, and StandIn.waitUntil polls until answers that arrive
 * asynchronously have landed. Server state is read back with blocking RetrofitClient calls. The
 * main field is set by courses() and must be set before reopen() can run.
 */
package com.calvilor.foxsaasapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calvilor.foxsaasapp.model.MyCourseBean;
import com.calvilor.foxsaasapp.ui.activity.CheckoutActivity;
import com.calvilor.foxsaasapp.ui.activity.CourseDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.activity.MyCourseActivity;
import com.calvilor.foxsaasapp.ui.activity.RechargeActivity;
import com.calvilor.foxsaasapp.ui.fragment.FreeCourseFragment;
import com.calvilor.foxsaasapp.ui.fragment.MeFragment;
import com.calvilor.foxsaasapp.ui.fragment.MyCourseFragment;
import com.calvilor.foxsaasapp.ui.fragment.RecommendCourseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.network.RetrofitClient;
import app.util.ApiParams;
import app.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Courses: the recommended, free and my-course lists, a course's detail and videos, and buying with tickets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CourseJobsTest {

    /** The main screen the course screen was opened from. */
    private MainActivity main;

    /**
     * Runs before every test, so each one starts from a freshly reloaded StandIn session rather
     * than the one the previous test left behind.
     */
    @Before
    public void freshProcess() {
        StandIn.reloadSession();
    }

    /** A new account's Me tab, from which "my courses" opens the course screen. */
    private MyCourseActivity courses(String mobile) {
        // Signing up and then reloading the session comes before MainActivity starts, so the
        // screen is built for the new account.
        StandIn.signUp(mobile);
        StandIn.reloadSession();
        main = (MainActivity) StandIn.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Position 4 is the fifth tab, the Me tab; idling lets its fragment be created before
        // reopen() looks for its view.
        main.mMainBottomNavigation.setCurrentItem(4);
        idle();
        return reopen();
    }

    private MyCourseActivity reopen() {
        // Reaches the Me fragment through the pager adapter's getItem(4) and so needs main to be
        // set by courses() first.
        MeFragment me = (MeFragment) ((MainActivity.HomePagerAdapter) main.mMainViewPager.getAdapter()).getItem(4);
        me.getView().findViewById(R.id.me_rlMyCourse).performClick();
        MyCourseActivity courses = (MyCourseActivity) StandIn.follow(main);
        // Only the recommended fragment (index 0) and the free fragment (index 1) are waited for;
        // tests that use the my-course fragment (index 2) switch to it and wait on its list
        // themselves.
        StandIn.waitUntil(() -> ((RecommendCourseFragment) courses.mFragments.get(0)).mAdapter != null
                && ((FreeCourseFragment) courses.mFragments.get(1)).mAdapter != null);
        return courses;
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper; anything delayed needs idleFor, as
        // scrollToEnd uses.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tab(MyCourseActivity courses, int position) {
        // The tab strip's title views are indexed like the fragments: 0 recommended, 1 free, 2
        // mine.
        courses.mTabLayout.getTitleView(position).performClick();
        idle();
    }

    /** Taps the list's row (0 is the first course: the list's own header stands before it). */
    private static void tapRow(XRecyclerView list, int row) {
        // For row 1 this taps layout position 2; the holder must already be laid out, because
        // findViewHolderForLayoutPosition returns null otherwise and the click then throws.
        list.findViewHolderForLayoutPosition(row + 1).itemView.performClick();
        idle();
    }

    /** Scrolls to the end of the list, as the user does to load the next page. */
    private static void scrollToEnd(XRecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Three seconds of looper time let the smooth scroll reach its end so the list can ask for
        // its next page; callers still wait for the new rows to arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * The course screen the given one opened. The screen fills its pages only when they are laid out as the
     * answer comes; here the answer can come first, so the test comes back to the screen, which loads it again.
     */
    private static CourseDetailActivity detailOf(Activity from) {
        // setup() takes the new activity through create, start and resume, using the intent the
        // previous screen started as StandIn.parcelled returns it.
        ActivityController<CourseDetailActivity> controller = Robolectric.buildActivity(CourseDetailActivity.class,
                StandIn.parcelled(shadowOf(from).getNextStartedActivity())).setup();
        CourseDetailActivity detail = controller.get();
        StandIn.waitUntil(() -> detail.mCourseDetailBean != null);
        // A pause and resume after the detail has arrived makes the screen load again, now with
        // its pages already laid out.
        controller.pause().resume();
        StandIn.waitUntil(() -> detail.mCourseListFragment.mCourseDetailBean != null
                && detail.mIntroductionFragment.mCourseDetailBean != null);
        return detail;
    }

    /** The course ids of my courses, read back through the app's API. */
    private static List<String> myCourseIds() {
        // Asks only for page "1" of the current user's courses, so courses on later pages are not
        // in the returned ids.
        MyCourseBean bean = RetrofitClient.getApi().getMyCourse(ApiParams.buildParams(
                "userId", AppUtils.getUserId(), "page", "1")).toBlocking().first().data;
        List<String> ids = new ArrayList<>();
        for (MyCourseBean.PageInfoBean.ListBean course : bean.getPageInfo().getList()) {
            ids.add(course.getCourseId());
        }
        return ids;
    }

    @Test
    public void recommendedFreeAndMyCoursesStandInTheirTabs() {
        MyCourseActivity courses = courses("13923000001");
        // (waits: a list being refreshed shows no rows for a moment)
        StandIn.waitUntil(() -> StandIn.texts(courses).containsAll(Arrays.asList("大客户谈判", "销售团队管理"))
                && !StandIn.texts(courses).contains("电话销售入门"));
        // The free tab must show its own titles and none of the recommended ones, so the two lists
        // are not mixed.
        tab(courses, 1);
        StandIn.waitUntil(() -> StandIn.texts(courses).containsAll(Arrays.asList("电话销售入门", "客户跟进的节奏"))
                && !StandIn.texts(courses).contains("大客户谈判"));
        tab(courses, 2);
        // A new account owns no courses, so the my-course tab shows the empty-list text.
        assertTrue(StandIn.texts(courses).contains("暂无数据"));
    }

    @Test
    public void listsLoadTheirNextPageAtTheEnd() {
        MyCourseActivity courses = courses("13923000002");
        tab(courses, 1);
        FreeCourseFragment free = (FreeCourseFragment) courses.mFragments.get(1);
        // The free list's first page holds 10 courses; the scroll below must bring exactly one
        // more, as index 10.
        assertEquals(10, free.mList.size());
        scrollToEnd(free.mRecyclerView);
        StandIn.waitUntil(() -> free.mList.size() == 11);
        assertEquals("时间管理", free.mList.get(10).getCourseName());

        // eleven free courses watched are eleven of my courses, on two pages
        for (int i = 101; i <= 111; i++) {
            // Registers a view for each course C101 to C111, each with the video id "V" + i + "1",
            // for example V1011 for C101.
            RetrofitClient.getApi().viewCourse(ApiParams.buildParams("userId", AppUtils.getUserId(),
                    "courseId", "C" + i, "videoId", "V" + i + "1")).toBlocking().first();
        }
        courses.finish();
        // The old course screen is finished and a new one opened, so the my-course list is fetched
        // again after the views were recorded.
        MyCourseActivity again = reopen();
        tab(again, 2);
        MyCourseFragment mine = (MyCourseFragment) again.mFragments.get(2);
        StandIn.waitUntil(() -> mine.mList.size() == 10);
        scrollToEnd(mine.mRecyclerView);
        StandIn.waitUntil(() -> mine.mList.size() == 11);
        assertEquals("时间管理", mine.mList.get(10).getCourseName());
    }

    @Test
    public void aFreeCourseShowsItsVideosAndWatchingOneMakesItMine() throws Exception {
        MyCourseActivity courses = courses("13923000003");
        tab(courses, 1);
        // Row 0 is the first free course, the one shown as course C101 in the checks below.
        tapRow(((FreeCourseFragment) courses.mFragments.get(1)).mRecyclerView, 0);
        CourseDetailActivity detail = detailOf(courses);
        List<String> shown = StandIn.texts(detail);
        assertTrue(shown.containsAll(Arrays.asList("电话销售入门", "免费", "120人学过", "2个视频", "时长：45分钟",
                "开场白", "约访技巧", "新入职的销售人员", "从开场白到约访的完整话术")));
        // For a free course the introduction page keeps its study button hidden.
        assertEquals(View.GONE, detail.mIntroductionFragment.mStudy.getVisibility());

        // Row 1 of the course list is the second video; playing it changes the player's title and
        // hides the play overlay, and it starts no checkout.
        tapRow(detail.mCourseListFragment.mRecyclerView, 1);
        assertEquals("约访技巧", detail.mVideoPlayer.getCurrentPlayer().getTitleTextView().getText().toString());
        assertEquals(View.GONE, detail.mIvPlay.getVisibility());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The view is recorded on the server asynchronously, so the test polls the user's courses
        // until C101 appears.
        StandIn.waitUntil(() -> myCourseIds().contains("C101"));
        List<Object> played = new ArrayList<>();
        // Only this user's viewCourse entries in the server log are kept, so other tests' views do
        // not count.
        for (Map<String, Object> log : FindCustomersJobsTest.serverHolds("log")) {
            if ("viewCourse".equals(log.get("kind")) && AppUtils.getUserId().equals(log.get("userId"))) {
                played.add(log.get("videoId"));
            }
        }
        // Exactly one view, of the second video V1012, was logged for this user, so opening the
        // detail logged no view of its own.
        assertEquals(Arrays.asList("V1012"), played);
    }

    @Test
    public void aPaidCourseGoesToCheckoutAndTooFewTicketsSendToRecharge() {
        MyCourseActivity courses = courses("13923000004");
        // The first recommended course is a paid one, priced at 20 tickets.
        tapRow(((RecommendCourseFragment) courses.mFragments.get(0)).mRecyclerView, 0);
        CourseDetailActivity detail = detailOf(courses);
        assertTrue(StandIn.texts(detail).contains("20点券"));
        // playing an unbought paid course asks for it to be bought first
        detail.mIvPlay.performClick();
        // getNextStartedActivity pops the checkout intent off the shadow's queue of started
        // activities, leaving the queue for the study button below.
        assertEquals(CheckoutActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Title 1 is the introduction page, which holds the study button showing the price.
        detail.mTabLayout.getTitleView(1).performClick();
        idle();
        assertEquals("学习本课程需要20点券", detail.mIntroductionFragment.mStudy.getText().toString());
        detail.mIntroductionFragment.mStudy.performClick();
        CheckoutActivity checkout = (CheckoutActivity) StandIn.follow(detail);
        // The checkout screen fills its ticket balance from the server, so the test waits for that
        // bean before reading the labels.
        StandIn.waitUntil(() -> checkout.mUserTicketBean != null);
        assertEquals("大客户谈判", checkout.mCourse.getText().toString());
        assertEquals("20点券", checkout.mPrice.getText().toString());
        assertEquals("0点券", checkout.mMyTicket.getText().toString());
        // A new account holds 0 tickets against a price of 20, so the pay button is disabled.
        assertFalse(checkout.mTvPay.isEnabled());

        checkout.mTvPay.performClick();
        idle();
        // Clicking pay anyway must leave the account without any course.
        assertTrue(myCourseIds().isEmpty());
        checkout.findViewById(R.id.checkout_ivRecharge).performClick();
        assertTrue(StandIn.follow(checkout) instanceof RechargeActivity);
    }

    @Test
    public void aCourseTheServerDoesNotKnowShowsItsMessage() {
        StandIn.signUp("13923000005");
        StandIn.reloadSession();
        // The detail is opened directly with the unknown id C999, without going through
        // MainActivity, and the server's error text must reach a toast.
        StandIn.start(new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra(CourseDetailActivity.COURSE_ID, "C999"));
        StandIn.waitUntil(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
