/*
 * Debounced click listener for the add/edit contract-order fragment. The ButterKnife base class
 * stops bursts of taps, and each click it accepts is handed to the fragment's onClick.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment_ViewBinding;

public class AddEditContractOrderClickRouter extends DebouncingOnClickListener {

    public final AddEditContractOrderFragment fragment;

    public AddEditContractOrderClickRouter(AddEditContractOrderFragment_ViewBinding binding, AddEditContractOrderFragment addEditContractOrderFragment) {
        fragment = addEditContractOrderFragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment's onClick holds all per-view handling, so this class needs no change when
        // buttons are added.
        fragment.onClick(view);
    }
}
