/*
 * Pages in more customer remarks for an XRecyclerView. onLoadMore advances the page counter and
 * asks CustomerDetailPresenter for that page, handing over this listener, and appendRemarks is the
 * method that takes in a returned page. appendRemarks merges new remarks into the list given at
 * construction by remarksId. It then refreshes the adapter, ends the loading state and turns
 * load-more off once the result reports no next page.
 */
package app.listener;

import android.text.TextUtils;

import app.presenter.CustomerDetailPresenter;
import app.util.StringUtils;

import com.calvilor.foxsaasapp.adapter.RemarkAdapter;
import com.calvilor.foxsaasapp.model.CustomerRemarkBean;
import com.calvilor.foxsaasapp.model.LoadMoreRemarkBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class RemarkLoadMoreListener implements XRecyclerView.LoadingListener {

    public XRecyclerView recyclerView;
    public RemarkAdapter adapter;
    public List<CustomerRemarkBean> remarks;
    /**
     * Page 1 counts as already shown, so the first load-more requests page 2, the next page 3.
     */
    public int page = 1;
    /**
     * Copied from the first initial remark; it keeps its default when the list starts out empty.
     */
    public String customerId = "";
    /**
     * Set by appendRemarks from each result; once false, onLoadMore sends no more requests.
     */
    public boolean hasNextPage = true;
    public CustomerDetailPresenter presenter;

    public RemarkLoadMoreListener(XRecyclerView recyclerView, RemarkAdapter adapter, List<CustomerRemarkBean> remarks, CustomerDetailPresenter presenter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.remarks = remarks;
        if (remarks.size() > 0) {
            this.customerId = remarks.get(0).customerId;
        }
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        if (hasNextPage) {
            // Incremented before the call, so the request carries the new page number.
            page += 1;
            presenter.loadMoreRemark(customerId, StringUtils.concat(new StringBuilder(), page, ""), this);
        }

    }

    public void appendRemarks(LoadMoreRemarkBean loadMoreData) {
        // A null result changes nothing, including the loading state.
        if (loadMoreData == null) {
            return;
        }
        hasNextPage = loadMoreData.isHasNextPage();
        // Each incoming remark is compared against every existing one by remarksId; a match marks
        // it a duplicate.
        for (int i = 0; i < loadMoreData.getList().size(); i++) {
            String remarksId = loadMoreData.getList().get(i).remarksId;
            boolean isDistinct = true;
            CustomerRemarkBean temp = null;
            for (int j = 0; j < remarks.size(); j++) {
                temp = remarks.get(j);
                if (TextUtils.equals(remarksId, temp.remarksId)) {
                    isDistinct = false;
                }
            }
            // temp is null only when the existing list is empty, in which case nothing is
            // appended. Example: existing ids [a, b], incoming [b, c]: b is skipped and c is
            // added.
            if (isDistinct && temp != null) {
                remarks.add(loadMoreData.getList().get(i));
            }
        }
        // Runs even when nothing new was added, so the footer's loading state always ends.
        adapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
        // Turning load-more off stops onLoadMore from firing after the last page.
        if (!hasNextPage) {
            recyclerView.setLoadingMoreEnabled(false);
        }
    }
}
