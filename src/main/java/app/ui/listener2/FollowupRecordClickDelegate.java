/*
 * Forwards debounced clicks on the follow-up record screen to the fragment's onClick. The base
 * class discards rapid repeat taps.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment_ViewBinding;

public class FollowupRecordClickDelegate extends DebouncingOnClickListener {

    public final FollowupRecordFragment fragment;

    public FollowupRecordClickDelegate(FollowupRecordFragment_ViewBinding binding, FollowupRecordFragment followupRecordFragment) {
        fragment = followupRecordFragment;
    }

    @Override
    public void doClick(View view) {
        // All handling by view lives in the fragment, and this class only passes the View through.
        fragment.onClick(view);
    }
}
