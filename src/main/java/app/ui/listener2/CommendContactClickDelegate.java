/*
 * Passes debounced clicks on the contact-recommendation screen to the fragment's onClick. The
 * DebouncingOnClickListener base suppresses quick repeat taps.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.CommendContactFragment;
import com.calvilor.foxsaasapp.ui.fragment.CommendContactFragment_ViewBinding;

public class CommendContactClickDelegate extends DebouncingOnClickListener {

    public final CommendContactFragment fragment;

    public CommendContactClickDelegate(CommendContactFragment_ViewBinding binding, CommendContactFragment communicationTipsHistoryFragment) {
        fragment = communicationTipsHistoryFragment;
    }

    @Override
    public void doClick(View view) {
        // All per-view handling lives in the fragment, and this class only forwards the View.
        fragment.onClick(view);
    }
}
