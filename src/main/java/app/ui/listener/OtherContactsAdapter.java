package app.ui.listener;

import android.content.Context;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CustomerDetailBean;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewHolder;
import app.util.AppUtils;

/**
 * Rows of the customer's other contacts: name, position and number (the mobile when there is one,
 * otherwise the landline). The header fills the items after each detail load.
 */
public class OtherContactsAdapter extends BaseListAdapter {
    public final CustomerDetailActivity.HeaderHolder holder;

    public OtherContactsAdapter(CustomerDetailActivity.HeaderHolder holder, Context context, int layoutResId) {
        super(context, null, layoutResId);
        this.holder = holder;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, Object object, int position) {
        CustomerDetailBean.CustomerInfoBean.ResContactsListBean data =
                (CustomerDetailBean.CustomerInfoBean.ResContactsListBean) object;
        viewHolder.setText(R.id.tv_contact_name, data.getContactsName());
        viewHolder.setText(R.id.tv_contact_position, data.getPosition());
        String number = TextUtils.isEmpty(data.getMobilePhone()) ? data.getPhone() : data.getMobilePhone();
        viewHolder.setText(R.id.tv_contact_phone, AppUtils.formatPhone(number, 11));
    }
}
