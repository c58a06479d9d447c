/*
 * Opens the customer detail's "more" popup menu next to the clicked view, but only once detail
 * data with customer info has loaded. The popup is built from an inflated layout and stored in the
 * activity's mQuickPop. Its three menu items route clicks back to the activity, which must
 * therefore act as a click listener. Each opening also reports a stats operation.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import app.ui.popup.ConfigurablePopup;
import app.ui.popup.PopupParams;
import app.util.StatsReporter;
import app.util.AppUtils;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;

public class CustomerMoreMenuClickListener implements View.OnClickListener {
    public final CustomerDetailActivity activity;

    public CustomerMoreMenuClickListener(CustomerDetailActivity customerDetailActivity) {
        this.activity = customerDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Without loaded data or customer info the click does nothing, so no popup appears before
        // the detail request completes.
        if (!(activity.mData == null || activity.mData.getCustomerInfo() == null)) {
            View inflate = View.inflate(activity.mActivity, R.layout.customer_popup_menu, null);
            ((TextView) inflate.findViewById(R.id.upgrade_membership)).setText(AppUtils.isMember() ? R.string.renew_membership : R.string.upgrade_membership);
            CustomerDetailActivity customerDetailActivity = activity.mActivity;
            ConfigurablePopup popup = new ConfigurablePopup(customerDetailActivity);
            PopupParams popupParams = new PopupParams();
            popupParams.contentView = inflate;
            popupParams.width = -2;
            popup.setupFromParams(popupParams);
            CustomerDetailActivity customerDetailActivity2 = activity;
            popup.setupFromParams(popupParams);
            // A new popup replaces mQuickPop on every click.
            customerDetailActivity2.mQuickPop = popup;
            activity.mQuickPop.setClickListener(R.id.upgrade_membership, activity);
            activity.mQuickPop.setClickListener(R.id.save_to_address_book, activity);
            activity.mQuickPop.setClickListener(R.id.want_to_feedback, activity);
            // The offsets are converted from dp, giving -10dp horizontally and 10dp vertically
            // relative to the anchor view.
            activity.mQuickPop.showAsDropDown(view, -AppUtils.dp2px(10), AppUtils.dp2px(10));
            StatsReporter.reportOperation("clMenu_CustomerDetail", null);
        }
    }
}
