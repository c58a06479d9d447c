/*
 * Opens the company edit screen from a linkman. It builds a customer detail object from the
 * linkman's company and owner fields, passes it as the COMPANY_DETAIL extra, and closes the
 * linkman screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.AddLinkmanBean;
import com.calvilor.foxsaasapp.model.MyCustomerDetailBean;
import com.calvilor.foxsaasapp.ui.activity.EditCompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity;

public class LinkmanCompanyEditClickListener implements View.OnClickListener {
    public final EditLinkmanActivity activity;
    public final AddLinkmanBean bean;

    public LinkmanCompanyEditClickListener(EditLinkmanActivity activity, AddLinkmanBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.mActivity, EditCompanyActivity.class);
        // Only the customer name, customer id, owner name and owner id are filled in. All other
        // detail fields keep their defaults.
        MyCustomerDetailBean mData = new MyCustomerDetailBean();
        MyCustomerDetailBean.DetailBean detail = new MyCustomerDetailBean.DetailBean();
        detail.setCustomerName(bean.getContacts().getCustomerName());
        detail.setCustomerId(bean.getContacts().getCustomerId());
        detail.setChargeUserName(bean.getContacts().getChargeUserName());
        detail.setChargeUserId(bean.getContacts().getChargeUserId());
        // hasRight is set to true without any check.
        mData.setHasRight(true);
        mData.setDetail(detail);
        intent.putExtra("COMPANY_DETAIL", mData);
        // Because the company screen is started before finish(), the linkman screen leaves the
        // back stack, and going back from the company screen skips it.
        activity.startActivity(intent);
        activity.finish();
    }
}
