/*
 * Submits feedback chosen in a FeedbackPopup for the recommendation list item at the adapter's
 * current position, passing its resource customer id and name to the presenter.
 */
package app.crm.listener;

import app.util.FeedbackPopup;
import com.calvilor.foxsaasapp.adapter.CommendListAdapter;
import com.calvilor.foxsaasapp.model.FeedBackBean;
import com.calvilor.foxsaasapp.model.PotentialClientListBean;

import java.util.List;

public class FeedbackCommitListener implements FeedbackPopup.OnCommitListener {
    public final CommendListAdapter adapter;

    public FeedbackCommitListener(CommendListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFeedback(List<FeedBackBean.FeedbackListBean> feedbackBeans) {
        try {
            // mPosition counts adapter rows, one past list indexes, so row 3 reads item 2; a bad
            // index or cast is caught and printed, and nothing is sent.
            PotentialClientListBean.PageInfoBean.ListBean itemAt = (PotentialClientListBean.PageInfoBean.ListBean) adapter.mListBeans.get(adapter.mPosition - 1);
            String resourceCustomerId = itemAt.getResourceCustomerId();
            String customerName = itemAt.getCustomerName();
            adapter.mPresenter.commitFeedback(resourceCustomerId, customerName, feedbackBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
