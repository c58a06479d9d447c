/*
 * Requests one page of visit reports for the logged-in user and sends the reply to the list
 * fragment. VisitReportListSubscriber carries the fragment and the refresh flag, so the fragment
 * knows whether to replace or extend its list.
 */
package app.presenter;

import app.util.ApiParams;
import app.util.AppUtils;
import app.util.StringUtils;
import com.calvilor.foxsaasapp.ui.fragment.VisitListFragment;

import java.util.Map;

import rx.Observable;

/**
 * 拜访报告列表的Presenter (/communication/list)
 */
public class VisitListPresenter extends BasePresenter {

    public VisitListPresenter() {
    }

    public void getReportList(VisitListFragment fragment, int page, boolean refresh) {
        // The page number goes out as a string; for example, page 2 is sent as "2" next to the
        // user id.
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "page", String.valueOf(page));
        Observable observable = apiService.getVisitReportList(params);
        // The raw request is wrapped together with this presenter before subscribe attaches the
        // per-call subscriber.
        subscribe(StringUtils.wrapObservable(this, observable), new VisitReportListSubscriber(this, fragment, refresh));
    }
}
