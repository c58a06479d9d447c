/*
 * Asks for confirmation before deleting one comment: a click builds a centered dialog with a
 * cancel button and a confirm button, and the confirm listener is given this object to reach the
 * comment, the adapter and the row.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ReportCommentBean;
import com.calvilor.foxsaasapp.ui.fragment.ReportCommentFragment;
import com.calvilor.foxsaasapp.ui.view.dialog.CenterDialog;

public class ReportCommentDeleteClickListener implements View.OnClickListener {
  public final ReportCommentBean bean;
  public final ReportCommentFragment.ReportCommentAdapter owner;
  /**
   * Row index captured when the listener was created; the confirm listener removes the adapter
   * entry at this index.
   */
  public final int position;

  public ReportCommentDeleteClickListener(ReportCommentFragment.ReportCommentAdapter owner,
      ReportCommentBean bean, int position) {
    this.owner = owner;
    this.bean = bean;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    // A new dialog is created on each click, using the fragment's context.
    final CenterDialog dialog = new CenterDialog(owner.fragment.mContext);
    dialog.build();
    dialog.setMessage(owner.fragment.getString(R.string.is_delete_comment));
    dialog.setNegativeButton(R.string.str_cancel, new ReportCommentCancelListener(this));
    // Passing this listener lets the confirm handler read bean, owner and position without copying
    // them.
    dialog.setPositiveButton(R.string.determine_, new ReportCommentDeleteConfirmListener(this));
    dialog.show();
  }
}
