/*
 * Negative-button listener for the comment delete dialog; its onClick body is empty.
 */
package app.ui.listener2;

import android.view.View;

public class ReportCommentCancelListener implements View.OnClickListener {
  public ReportCommentCancelListener(ReportCommentDeleteClickListener item) {
  }

  @Override public void onClick(View view) {
  }
}
