/*
 * Debounced click adapter that calls MemberRecordsActivity.onViewClicked for each accepted click.
 * The view-binding argument is not kept.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.MemberRecordsActivity;
import com.calvilor.foxsaasapp.ui.activity.MemberRecordsActivity_ViewBinding;

public class MemberRecordsClickListener extends DebouncingOnClickListener {
    public final MemberRecordsActivity activity;

    public MemberRecordsClickListener(MemberRecordsActivity_ViewBinding viewBinding, MemberRecordsActivity memberRecordsActivity) {
        this.activity = memberRecordsActivity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on, so every bound view triggers the same handler.
        this.activity.onViewClicked();
    }
}
