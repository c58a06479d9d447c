/*
 * Handles contact search results as a single result set while DialogSubscriber shows a progress
 * dialog. Each non-empty response replaces the adapter contents and leaves pageIndex and the
 * next-page flag untouched. An empty response shows the no-data view with load-more disabled. When
 * the request finishes, NewSearchStopLoadRunnable is run on the UI thread.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import app.network.rx.DialogSubscriber;
import app.util.StatsReporter;
import app.util.ToastUtil;
import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.SearchContactListBean;
import com.calvilor.foxsaasapp.ui.activity.SearchContactActivity;

import java.util.List;

public class SearchContactSimpleObserver extends DialogSubscriber {
    public final SearchContactActivity activity;

    public SearchContactSimpleObserver(SearchContactActivity searchContactActivity, Activity appActivity, String msg) {
        super(appActivity, msg);
        this.activity = searchContactActivity;
    }

    @Override
    public void onFinished() {
        super.onFinished();
        // Running on the UI thread lets the stop-load runnable update views from the main thread.
        activity.getAppActivity().runOnUiThread(new NewSearchStopLoadRunnable(this));
    }

    @Override
    public void onNext(Object obj) {
        BaseBean<SearchContactListBean> baseBean = (BaseBean<SearchContactListBean>) obj;
        // The code expects data to be non-null; only the list inside it is checked.
        List<SearchContactListBean.ListBean> searchContactBeanList = baseBean.data.getList();
        if (searchContactBeanList != null && searchContactBeanList.size() > 0) {
            StatsReporter.reportOperation("showSearchData_SearchPage", null);
            activity.mLlEmpty.setVisibility(View.GONE);
            activity.mLlNoData.setVisibility(View.GONE);
            activity.mSearchContactRecyclerView.setVisibility(View.VISIBLE);
            // The adapter is cleared before every add, so results never build up across responses,
            // unlike the paged observer.
            activity.mQuickAdapter.clear();
            activity.mQuickAdapter.addAll(searchContactBeanList);
        } else {
            // An empty result hides the list, shows no-data and turns off load-more, so no further
            // page can be requested from this state.
            ToastUtil.showToast("", 0);
            activity.mSearchContactRecyclerView.setVisibility(View.GONE);
            activity.mLlEmpty.setVisibility(View.GONE);
            activity.mLlNoData.setVisibility(View.VISIBLE);
            activity.mSearchContactRecyclerView.setEnableLoadMore(false);
            activity.mSearchContactRecyclerView.onStopLoad();
        }

        if (!"1".equals(activity.pageIndex)) {
            if (searchContactBeanList != null && searchContactBeanList.size() < 20) {
                activity.mSearchContactRecyclerView.setEnableLoadMore(false);
            }
        }
    }
}
