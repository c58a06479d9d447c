/*
 * Relays debounced clicks to AreaFragment.onClick with the tapped view; ButterKnife's base class
 * drops repeat taps until it re-enables itself.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.AreaFragment;
import com.calvilor.foxsaasapp.ui.fragment.AreaFragment_ViewBinding;

public class AreaClickListener extends DebouncingOnClickListener {
    public final AreaFragment fragment;

    public AreaClickListener(AreaFragment_ViewBinding target, AreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
