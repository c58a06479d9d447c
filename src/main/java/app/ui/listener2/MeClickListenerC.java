/*
 * Connects one bound view of the "me" fragment to its onViewClicked handler, with ButterKnife's
 * debounce applied first.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.MeFragment;
import com.calvilor.foxsaasapp.ui.fragment.MeFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class MeClickListenerC extends DebouncingOnClickListener {
    public MeClickListenerC(MeFragment_ViewBinding binding, MeFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * The receiving fragment, assigned once by the constructor.
     */
    public final MeFragment fragment;
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
