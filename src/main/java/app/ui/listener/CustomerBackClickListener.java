package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity_ViewBinding;

/**
 * Forwards the click on R.id.iv_title_bar_back to CustomerActivity.onClick, which tells the views
 * apart by id.
 */
public class CustomerBackClickListener extends DebouncingOnClickListener {
    public final CustomerActivity activity;

    public CustomerBackClickListener(CustomerActivity_ViewBinding binding, CustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
