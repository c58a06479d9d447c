/*
 * Lists a customer's phone numbers in the customer detail header. Each number is formatted, a call
 * action is attached to the number and a copy action to the copy icon. The holder and customer
 * info are kept as fields so those listeners can reach them.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CustomerDetailBean;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewHolder;
import app.util.AppUtils;

import java.util.List;

public class CustomerPhoneAdapter extends BaseListAdapter {
    public final CustomerDetailActivity.HeaderHolder holder;
    public final CustomerDetailBean.CustomerInfoBean info;

    public CustomerPhoneAdapter(CustomerDetailActivity.HeaderHolder holder, Context context, List data, int layoutResId, CustomerDetailBean.CustomerInfoBean info) {
        super(context, data, layoutResId);
        this.holder = holder;
        this.info = info;
    }

    @Override public void bindItem(ViewHolder viewHolder, Object object, int position) {
        String data = (String) object;
        viewHolder.setText(R.id.tv_phone, AppUtils.formatPhone(data, 11));
        // The divider shows only at odd positions: rows 1 and 3 show it, while rows 0 and 2 hide
        // it.
        if (position % 2 == 0) {
            viewHolder.setVisibility2(R.id.view_line, View.GONE);
        }
        else {
            viewHolder.setVisibility2(R.id.view_line, View.VISIBLE);
        }
        // The call listener receives the row position, and the copy listener receives the raw
        // number string.
        viewHolder.setClickListener(R.id.tv_phone, new CustomerCallClickListener(this, position));
        viewHolder.setClickListener(R.id.iv_copy, new CustomerPhoneCopyClickListener(this, data));
    }
}
