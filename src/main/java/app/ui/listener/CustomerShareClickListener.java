/*
 * Builds and shows a share dialog for the loaded customer. It composes the text, title, name, link
 * and a default image from the customer info and the detail's share URL, then reports a share
 * statistic. Nothing happens until detail data with customer info is present.
 */
package app.ui.listener;

import android.view.View;

import app.util.StatsReporter;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CustomerDetailBean;
import com.calvilor.foxsaasapp.share.ShareDialog;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;

import java.util.List;

public class CustomerShareClickListener implements View.OnClickListener {
    public final CustomerDetailActivity activity;

    public CustomerShareClickListener(CustomerDetailActivity customerDetailActivity) {
        this.activity = customerDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (!(activity.mData == null || activity.mData.getCustomerInfo() == null)) {
            CustomerDetailBean.CustomerInfoBean customerInfo = activity.mData.getCustomerInfo();
            ShareDialog shareDialog = new ShareDialog(activity.getAppActivity());
            List<String> phones = customerInfo.getPhones();
            // The text is the name, a space, the position directly followed by the email, a
            // newline, then the first phone or nothing if the list is empty. For example, with no
            // phones the text ends in the newline. The title appends " 的联系信息详情" (contact details)
            // to the contacts name.
            shareDialog.shareText(customerInfo.getCustomerName() + " " + customerInfo.getContactsPosition() + "" + customerInfo.getEmail() + "\n" + (phones.size() > 0 ? phones.get(0) : "")).shareTitle(new StringBuilder("").append(customerInfo.getContactsName()).append(" 的联系信息详情").toString()).shareName("" + customerInfo.getContactsName()).shareUrl(activity.mData.getShareUrl()).shareImageRes(R.drawable.ic_share_def).show();
            StatsReporter.reportOperation("clShare_CustomerDetail", null);
        }
    }
}
