package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.WhatNeedsSelectActivity;
import com.calvilor.foxsaasapp.ui.activity.WhatNeedsSelectActivity_ViewBinding;

import b.a.b_2;

/**
 * Forwards the bound view's click to the activity's onClick; the binding argument is not kept.
 */
public class WhatNeedsSaveClickListener extends b_2 {
    public final WhatNeedsSelectActivity activity;

    public WhatNeedsSaveClickListener(WhatNeedsSelectActivity_ViewBinding unused, WhatNeedsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        activity.onClick(v);
    }
}
