package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.ContractOrderFragment;
import com.calvilor.foxsaasapp.ui.fragment.ContractOrderFragment_ViewBinding;

/**
 * Forwards the click on R.id.iv_clear_input to ContractOrderFragment.onClick, which tells the
 * views apart by id.
 */
public class ContractOrderClearInputClickListener extends DebouncingOnClickListener {
    public final ContractOrderFragment fragment;

    public ContractOrderClearInputClickListener(ContractOrderFragment_ViewBinding binding, ContractOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
