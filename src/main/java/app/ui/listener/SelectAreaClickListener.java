package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.WhatNeedsActivity;
import com.calvilor.foxsaasapp.ui.activity.WhatNeedsActivity_ViewBinding;

/**
 * Forwards the click on R.id.what_needs_select_area to WhatNeedsActivity.onClick, which tells the
 * views apart by id.
 */
public class SelectAreaClickListener extends DebouncingOnClickListener {
    public final WhatNeedsActivity activity;

    public SelectAreaClickListener(WhatNeedsActivity_ViewBinding binding, WhatNeedsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
