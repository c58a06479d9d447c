/*
 * On each global layout pass, pads the bottom of a view by the gap between the screen height and
 * the bottom of the visible window frame, and clears the padding when there is no gap.
 */
package app.ui.listener2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.calvilor.foxsaasapp.ui.fragment.ReportCommentFragment;

public class ReportCommentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  /**
   * View whose window frame is measured.
   */
  public final View rootView;
  /**
   * View that receives the bottom padding.
   */
  public final View paddedView;

  public ReportCommentLayoutListener(ReportCommentFragment fragment, View rootView, View paddedView) {
    this.rootView = rootView;
    this.paddedView = paddedView;
  }

  @Override
  public void onGlobalLayout() {
    //获取Rect，其实是应用程序中的可见区域
    final Rect rect = new Rect();
    rootView.getWindowVisibleDisplayFrame(rect);
    //可以拿到屏幕总高度
    final int screenHeight =
        rootView.getContext().getResources().getDisplayMetrics().heightPixels;
    //应用程序高度差即可能是键盘的儿高度
    int suggestHeight = screenHeight - rect.bottom;
    if (suggestHeight != 0) {
      // Padding is set only when it differs, which avoids a setPadding call on every layout pass.
      if (paddedView.getPaddingBottom() != suggestHeight) {
        paddedView.setPadding(0, 0, 0, suggestHeight);
      }
    } else {
      if (paddedView.getPaddingBottom() != 0) {
        paddedView.setPadding(0, 0, 0, 0);
      }
    }
  }
}
