/*
 * Sends debounced clicks from the client-recommendation screen to the fragment's onClick. The base
 * class discards quick repeat taps before doClick runs.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.CommendClientFragment;
import com.calvilor.foxsaasapp.ui.fragment.CommendClientFragment_ViewBinding;

public class CommendClientClickDelegate extends DebouncingOnClickListener {

    public final CommendClientFragment fragment;

    public CommendClientClickDelegate(CommendClientFragment_ViewBinding binding, CommendClientFragment communicationRecordFragment) {
        fragment = communicationRecordFragment;
    }

    @Override
    public void doClick(View view) {
        // All branching by view happens in the fragment, and this class only forwards the click.
        fragment.onClick(view);
    }
}
