/*
 * Pads the bottom of the root view by the height the soft keyboard covers, recomputed on each
 * layout pass of the view tree, and removes the padding once the keyboard is gone.
 */
package app.ui.listener2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.calvilor.foxsaasapp.ui.fragment.VisitReportCommentFragment;

public class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final View contentView;
  public final View rootView;

  public KeyboardPaddingListener(VisitReportCommentFragment fragment,
      View ll_container, View rootView) {
    this.contentView = ll_container;
    this.rootView = rootView;
  }

  @Override
  public void onGlobalLayout() {
    Rect r = new Rect();
    contentView.getWindowVisibleDisplayFrame(r);
    int screenHeight = contentView.getContext().getResources().getDisplayMetrics().heightPixels;
    // The covered height is the screen height minus the visible frame's bottom: with 1920 and 1200
    // that gives 720 px of padding, and with no keyboard it is 0.
    int keypadHeight = screenHeight - r.bottom;

    if (keypadHeight != 0) {
      // setPadding runs only when the value changes, and each call also sets left, top and right
      // padding to 0.
      if (rootView.getPaddingBottom() != keypadHeight) {
        rootView.setPadding(0, 0, 0, keypadHeight);
      }
    } else {
      if (rootView.getPaddingBottom() != 0) {
        rootView.setPadding(0, 0, 0, 0);
      }
    }
  }
}
