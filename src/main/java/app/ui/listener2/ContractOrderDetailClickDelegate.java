/*
 * Relays debounced clicks on the contract-order detail screen to that fragment's onClick. The
 * ButterKnife base class filters out quick repeated taps before doClick is called.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.ContractOrderDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.ContractOrderDetailFragment_ViewBinding;

public class ContractOrderDetailClickDelegate extends DebouncingOnClickListener {

    public final ContractOrderDetailFragment fragment;

    public ContractOrderDetailClickDelegate(ContractOrderDetailFragment_ViewBinding binding, ContractOrderDetailFragment contractOrderDetailFragment) {
        fragment = contractOrderDetailFragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment receives the clicked View and decides what each control does.
        fragment.onClick(view);
    }
}
