package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.ContractOrderFragment;
import com.calvilor.foxsaasapp.ui.fragment.ContractOrderFragment_ViewBinding;

/**
 * Forwards the click on R.id.fab_add_btn to ContractOrderFragment.onClick, which tells the views
 * apart by id.
 */
public class AddButtonClickListener extends DebouncingOnClickListener {
    public final ContractOrderFragment fragment;

    public AddButtonClickListener(ContractOrderFragment_ViewBinding binding, ContractOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
