package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.WhatNeedsActivity;
import com.calvilor.foxsaasapp.ui.activity.WhatNeedsActivity_ViewBinding;

/**
 * Forwards the click on R.id.what_needs_submit_the_request to WhatNeedsActivity.onClick, which
 * tells the views apart by id.
 */
public class SubmitClickListener extends DebouncingOnClickListener {
    public final WhatNeedsActivity activity;

    public SubmitClickListener(WhatNeedsActivity_ViewBinding binding, WhatNeedsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
