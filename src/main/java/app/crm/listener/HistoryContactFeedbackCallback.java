/*
 * Sends feedback picked in a FeedbackPopup for the history contact at the adapter's current
 * position, using that entry's resource customer id and name.
 */
package app.crm.listener;

import app.util.FeedbackPopup;
import com.calvilor.foxsaasapp.adapter.CommendContactAdapter;
import com.calvilor.foxsaasapp.model.FeedBackBean;
import com.calvilor.foxsaasapp.model.HistoryContactBean;

import java.util.List;

public class HistoryContactFeedbackCallback implements FeedbackPopup.OnCommitListener {
    public final CommendContactAdapter adapter;

    public HistoryContactFeedbackCallback(CommendContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFeedback(List<FeedBackBean.FeedbackListBean> feedbackBeans) {
        try {
            // The list index is mPosition - 1, e.g. row 2 reads item 1; a failed lookup or cast is
            // printed and skips the commit.
            HistoryContactBean.PageInfoBean.ListBean bean = (HistoryContactBean.PageInfoBean.ListBean) adapter.mListBeans.get(adapter.mPosition - 1);
            String resCustomerId = bean.getResCustomerId();
            String resCustomerName = bean.getResCustomerName();
            adapter.mPresenter.commitFeedback(resCustomerId, resCustomerName, feedbackBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
