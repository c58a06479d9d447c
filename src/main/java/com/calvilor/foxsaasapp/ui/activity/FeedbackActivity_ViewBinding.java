/*
 * Binds FeedbackActivity's views for Butter Knife: five required views are looked up and cast into
 * the activity's fields, and the feedback-type row also gets a click listener built with this
 * binding and the activity. unbind clears those fields, detaches that listener, and throws if
 * called a second time.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.FeedbackSubmitClick;

import com.calvilor.foxsaasapp.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  /**
   * Held only so unbind can remove the listener set on the feedback-type row.
   */
  public View feedbackTypeView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;
    // Each lookup throws at bind time if the id is missing or the view is not of the stated class.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.rl_feedback_type, "field 'mRlFeedbackType' and method 'onViewClicked'");
    target.mRlFeedbackType = Utils.castView(view, R.id.rl_feedback_type, "field 'mRlFeedbackType'", RelativeLayout.class);
    this.feedbackTypeView = view;
    view.setOnClickListener(new FeedbackSubmitClick(this, target));
    target.mTvMenberStatus = Utils.findRequiredViewAsType(source, R.id.tv_menber_status, "field 'mTvMenberStatus'", TextView.class);
    target.mEtContactInfo = Utils.findRequiredViewAsType(source, R.id.et_contact_info, "field 'mEtContactInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity feedbackActivity = this.target;
    // A null target means unbind already ran, which leads to the exception below.
    if (feedbackActivity != null) {
      this.target = null;
      feedbackActivity.mEtContent = null;
      feedbackActivity.tvSum = null;
      feedbackActivity.mRlFeedbackType = null;
      feedbackActivity.mTvMenberStatus = null;
      feedbackActivity.mEtContactInfo = null;
      this.feedbackTypeView.setOnClickListener(null);
      this.feedbackTypeView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
