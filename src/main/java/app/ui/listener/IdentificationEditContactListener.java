/*
 * Opens EditCompanyActivity for the company of a contact. It builds a MyCustomerDetailBean from
 * the contact's customer and charge-user names and ids, marks it as having rights, passes it under
 * COMPANY_DETAIL and closes this screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.AddLinkmanBean;
import com.calvilor.foxsaasapp.model.MyCustomerDetailBean;
import com.calvilor.foxsaasapp.ui.activity.EditCompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity;

public class IdentificationEditContactListener implements View.OnClickListener {
    public final IdentificationActivity activity;
    public final AddLinkmanBean bean;

    public IdentificationEditContactListener(IdentificationActivity activity, AddLinkmanBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.mActivity, EditCompanyActivity.class);
        // Only four fields are copied, so the editor gets a partial detail; bean.getContacts() is
        // called four times and must not return null.
        MyCustomerDetailBean myCustomerDetailBean = new MyCustomerDetailBean();
        MyCustomerDetailBean.DetailBean detailBean = new MyCustomerDetailBean.DetailBean();
        detailBean.setCustomerName(bean.getContacts().getCustomerName());
        detailBean.setCustomerId(bean.getContacts().getCustomerId());
        detailBean.setChargeUserName(bean.getContacts().getChargeUserName());
        detailBean.setChargeUserId(bean.getContacts().getChargeUserId());
        myCustomerDetailBean.setHasRight(true);
        myCustomerDetailBean.setDetail(detailBean);
        intent.putExtra("COMPANY_DETAIL", myCustomerDetailBean);
        activity.startActivity(intent);
        // finish runs after startActivity, so backing out of the editor skips this identification
        // screen.
        activity.finish();
    }
}
