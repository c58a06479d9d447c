/*
 * Receives feedback entries chosen in a FeedbackPopup and, when the customer list shows potential
 * customers, submits them through the presenter for the customer stored as the view's tag.
 */
package app.crm.listener;

import android.view.View;

import app.util.FeedbackPopup;
import com.calvilor.foxsaasapp.adapter.CustomerListAdapter;
import com.calvilor.foxsaasapp.model.FeedBackBean;
import com.calvilor.foxsaasapp.model.PotentialClientListBean;

import java.util.List;

public class CustomerFeedbackCallback implements FeedbackPopup.OnCommitListener {
    public final View view;
    public final CustomerListAdapter adapter;

    public CustomerFeedbackCallback(CustomerListAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onFeedback(List<FeedBackBean.FeedbackListBean> feedbackBeans) {
        try {
            String string = adapter.mType;
            // Only "POTENTIAL_CUSTOMERS" is handled; other types do nothing. A null mType or a tag
            // of another type throws inside the try, is printed, and nothing is sent.
            switch (string) {
                case "POTENTIAL_CUSTOMERS":
                    PotentialClientListBean.PageInfoBean.ListBean im = (PotentialClientListBean.PageInfoBean.ListBean) view.getTag();
                    String resourceCustomerId = im.getResourceCustomerId();
                    String customerName = im.getCustomerName();
                    adapter.mPresenter.commitFeedback(resourceCustomerId, customerName, feedbackBeans);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
