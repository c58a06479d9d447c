/*
 * Debounced click handler that forwards each click DebouncingOnClickListener passes through to the
 * what-needs activity's onClick, where the clicked view decides the action.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.WhatNeedsSelectActivity;
import com.calvilor.foxsaasapp.ui.activity.WhatNeedsSelectActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class WhatNeedsSaveClickListener extends DebouncingOnClickListener {
    public final WhatNeedsSelectActivity activity;

    public WhatNeedsSaveClickListener(WhatNeedsSelectActivity_ViewBinding unused, WhatNeedsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
