/*
 * Each public entry point fixes the report type and funnels into loadReportPage. That method
 * builds the userId, type and page form map, calls getReportList, wraps the observable with
 * StringUtils.wrapObservable and subscribes a CycleReportListSubscriber. The subscriber hands the
 * page back to whichever fragment was passed, together with the refresh flag.
 */
package app.presenter;

import android.support.v4.app.Fragment;

import app.util.ApiParams;
import app.util.AppUtils;
import app.util.StringUtils;
import com.calvilor.foxsaasapp.ui.fragment.DailyListFragment;
import com.calvilor.foxsaasapp.ui.fragment.MonthlyListFragment;
import com.calvilor.foxsaasapp.ui.fragment.WeeklyListFragment;

import java.util.Map;

import rx.Observable;

/**
 * 日报、周报、月报列表的Presenter。三个列表共用/notes/list，按type区分：DAY、WEEK、MONTH
 */
public class DailyListPresenter extends BasePresenter {

    public DailyListPresenter() {
    }

    //日报列表
    public void getReportList(DailyListFragment fragment, int page, boolean refresh) {
        loadReportPage(fragment, "DAY", page, refresh);
    }

    /**
     * Sends the same request as getReportList; both use type DAY.
     */
    public void loadReportList(DailyListFragment fragment, int page, boolean refresh) {
        loadReportPage(fragment, "DAY", page, refresh);
    }

    //周报列表
    public void loadReports(WeeklyListFragment fragment, int page, boolean refresh) {
        loadReportPage(fragment, "WEEK", page, refresh);
    }

    //月报列表
    public void loadReports(MonthlyListFragment fragment, int page, boolean refresh) {
        loadReportPage(fragment, "MONTH", page, refresh);
    }

    /**
     * Sends the same request as the MonthlyListFragment overload of loadReports.
     */
    public void loadList(MonthlyListFragment fragment, int page, boolean refresh) {
        loadReportPage(fragment, "MONTH", page, refresh);
    }

    /**
     * page is sent as a decimal string; the answer's pageInfo gives the next page.
     */
    public void loadReportPage(Fragment fragment, String type, int page, boolean refresh) {
        // For the weekly list at page 3 this gives type "WEEK" and page "3". userId is read from
        // AppUtils at call time.
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "type", type, "page", String.valueOf(page));
        Observable observable = apiService.getReportList(params);
        // refresh is not sent to the server. It travels with the subscriber and comes back to the
        // fragment's setReport.
        subscribe(StringUtils.wrapObservable(this, observable), new CycleReportListSubscriber(this, fragment, refresh));
    }
}
