package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.WhatNeedsActivity;
import com.calvilor.foxsaasapp.ui.activity.WhatNeedsActivity_ViewBinding;

/**
 * Forwards the click on R.id.toolbar_iv_back to WhatNeedsActivity.onClick, which tells the views
 * apart by id.
 */
public class WhatNeedsBackClickListener extends DebouncingOnClickListener {
    public final WhatNeedsActivity activity;

    public WhatNeedsBackClickListener(WhatNeedsActivity_ViewBinding binding, WhatNeedsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
