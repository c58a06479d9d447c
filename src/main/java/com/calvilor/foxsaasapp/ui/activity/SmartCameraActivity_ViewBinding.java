/*
 * Binds the SmartCameraView into SmartCameraActivity. The cancel and take-photo buttons go to its
 * onClick through listeners that ignore rapid repeat taps. unbind clears the view field and both
 * listeners, and throws if it is called a second time.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;

import me.pqpo.smartcameralib.SmartCameraView;

public class SmartCameraActivity_ViewBinding implements Unbinder {
  public SmartCameraActivity target;

  public View cancelView;

  public View takePhotoView;

  @UiThread
  public SmartCameraActivity_ViewBinding(final SmartCameraActivity target, View source) {
    this.target = target;

    View view;
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.smart_camera_view, "field 'mCameraView'", SmartCameraView.class);
    // The cancel and take-photo views are not stored on the activity; they are kept here only so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.smart_camera_bottom_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo_id, "method 'onClick'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartCameraActivity target = this.target;
    // target is set to null first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
  }
}
