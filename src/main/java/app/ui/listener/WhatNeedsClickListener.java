/*
 * Debounced click listener shared by two screens. Each constructor stores its activity as a
 * View.OnClickListener and ignores the ViewBinding argument, and every accepted click goes to that
 * activity's onClick.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.WhatNeedsActivity;
import com.calvilor.foxsaasapp.ui.activity.WhatNeedsActivity_ViewBinding;
import com.calvilor.foxsaasapp.ui.activity.WhatNeedsSelectActivity;
import com.calvilor.foxsaasapp.ui.activity.WhatNeedsSelectActivity_ViewBinding;

public class WhatNeedsClickListener extends DebouncingOnClickListener {

  /**
   * Typed as the interface so it can hold either WhatNeedsActivity or WhatNeedsSelectActivity.
   */
  public final View.OnClickListener activity;

  public WhatNeedsClickListener(WhatNeedsActivity_ViewBinding finder, WhatNeedsActivity activity) {
    this.activity = activity;
  }

  public WhatNeedsClickListener(WhatNeedsSelectActivity_ViewBinding unused, WhatNeedsSelectActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View v) {
    activity.onClick(v);
  }
}
