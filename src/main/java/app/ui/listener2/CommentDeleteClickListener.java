/*
 * Handles the delete action on one row of the visit-report comment list. A tap opens a
 * CenterDialog, where cancel does nothing and confirm hands this listener to
 * DeleteCommentConfirmListener. That listener reads the bean, the position and the adapter from
 * here. The adapter is reached through host and gives access to the fragment's context, strings
 * and presenter.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.VisitReportCommentBean;
import com.calvilor.foxsaasapp.ui.fragment.VisitReportCommentFragment;
import com.calvilor.foxsaasapp.ui.view.dialog.CenterDialog;

public class CommentDeleteClickListener implements View.OnClickListener {
    public final VisitReportCommentFragment.CommentAdapter host;

    public final VisitReportCommentBean bean;

    /**
     * Row index captured when the listener was created, later used to remove the item from the
     * adapter's list.
     */
    public final int position;

    public CommentDeleteClickListener(VisitReportCommentFragment.CommentAdapter commentAdapter, VisitReportCommentBean item, int i) {
        host = commentAdapter;
        bean = item;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // Ask for confirmation before deleting the comment
        CenterDialog centerDialog = new CenterDialog(host.fragment.mContext);
        centerDialog.build();
        centerDialog.setMessage(host.fragment.getString(R.string.is_delete_comment));
        // Cancel has no effect beyond what the dialog does itself.
        centerDialog.setNegativeButton(R.string.str_cancel, new NoOpClickListener(this));
        // Confirm passes this listener on, so the delete step can reach the comment id, the row
        // position and the adapter.
        centerDialog.setPositiveButton(R.string.determine_, new DeleteCommentConfirmListener(this));
        centerDialog.show();
    }

}
