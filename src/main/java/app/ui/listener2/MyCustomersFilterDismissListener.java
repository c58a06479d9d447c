/*
 * Clears the selected look of one filter tab in the my-customers list when its filter popup
 * closes. The tab is found by the view id given at construction.
 */
package app.ui.listener2;

import android.view.View;
import android.widget.TextView;

import app.ui.dialog2.CustomerFilterPopup;

import com.calvilor.foxsaasapp.ui.fragment.MyCustomersFragment;

public class MyCustomersFilterDismissListener implements CustomerFilterPopup.DismissListener {

    public final MyCustomersFragment fragment;

    public final int viewId;

    @Override
    public void onDismiss() {
        // The tab must be a TextView inside mRl_filter_navigate, because the lookup result is cast
        // straight to TextView.
        View filterBtn = fragment.mRl_filter_navigate.findViewById(viewId);
        ((TextView) filterBtn).setSelected(false);
    }

    /**
     * Nothing needs to happen before the popup is dismissed.
     */
    @Override
    public void onBeforeDismiss() {
    }

    public MyCustomersFilterDismissListener(MyCustomersFragment myCustomersFragment, int i) {
        fragment = myCustomersFragment;
        viewId = i;
    }
}
