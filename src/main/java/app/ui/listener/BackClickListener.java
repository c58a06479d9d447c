package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.ContractOrderDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.ContractOrderDetailActivity_ViewBinding;

/**
 * Forwards the click on R.id.iv_title_bar_back to ContractOrderDetailActivity.onClick, which tells
 * the views apart by id.
 */
public class BackClickListener extends DebouncingOnClickListener {
    public final ContractOrderDetailActivity activity;

    public BackClickListener(ContractOrderDetailActivity_ViewBinding binding, ContractOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
