package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment_ViewBinding;

/**
 * Forwards the click on R.id.tv_cancel to AddEditContractOrderFragment.onClick, which tells the
 * views apart by id.
 */
public class CancelClickListener extends DebouncingOnClickListener {
    public final AddEditContractOrderFragment fragment;

    public CancelClickListener(AddEditContractOrderFragment_ViewBinding binding, AddEditContractOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
