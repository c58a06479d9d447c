/*
 * Passes debounced clicks on the follow-up record detail screen to the fragment's onClick with the
 * tapped view.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordDetailFragment_ViewBinding;

public class FollowupRecordDetailClickListener extends DebouncingOnClickListener {
    public final FollowupRecordDetailFragment fragment;

    public FollowupRecordDetailClickListener(FollowupRecordDetailFragment_ViewBinding target, FollowupRecordDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The debouncing base disables every ButterKnife listener until its re-enable post runs, so
     * rapid taps call doClick once.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
