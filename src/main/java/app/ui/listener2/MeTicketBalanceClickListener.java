/*
 * Handles one debounced click on the profile screen. The base class filters repeat taps, then
 * doClick passes the view to MeFragment.onViewClicked.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.MeFragment;
import com.calvilor.foxsaasapp.ui.fragment.MeFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class MeTicketBalanceClickListener extends DebouncingOnClickListener {
    public final MeFragment fragment;

    public MeTicketBalanceClickListener(MeFragment_ViewBinding meFragment_ViewBinding, MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override
    public void doClick(View view) {
        // MeFragment's shared handler picks the action from this view.
        this.fragment.onViewClicked(view);
    }
}
