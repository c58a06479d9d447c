/*
 * Binds the introduction fragment's three text views from the inflated layout and attaches a
 * StudyClickListener, built from this binding and the fragment, to the study view. The constructor
 * fills the fields and unbind clears them, so the two calls bracket the fragment's view lifetime.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener2.StudyClickListener;

import com.calvilor.foxsaasapp.R;

public class CourseIntroductionFragment_ViewBinding implements Unbinder {
  public CourseIntroductionFragment target;

  public View studyView;

  @UiThread
  public CourseIntroductionFragment_ViewBinding(final CourseIntroductionFragment target,
      View source) {
    this.target = target;

    View view;
    target.mForPeople = Utils.findRequiredViewAsType(source, R.id.course_introduction_forPeople, "field 'mForPeople'", TextView.class);
    target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.course_introduction_introduction, "field 'mIntroduction'", TextView.class);
    // The view is looked up once and kept in studyView so that unbind can detach the listener from
    // the same view.
    view = Utils.findRequiredView(source, R.id.course_introduction_study, "field 'mStudy' and method 'onViewClicked'");
    target.mStudy = Utils.castView(view, R.id.course_introduction_study, "field 'mStudy'", TextView.class);
    studyView = view;
    view.setOnClickListener(new StudyClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseIntroductionFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForPeople = null;
    target.mIntroduction = null;
    target.mStudy = null;

    // Removes the study view's reference to the listener before the view reference itself is
    // dropped.
    studyView.setOnClickListener(null);
    studyView = null;
  }
}
