/*
 * Deletes a confirmed comment: it sends the comment id to the fragment's presenter, then removes
 * the row from the adapter data and refreshes the list without waiting for the request.
 */
package app.ui.listener2;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ReportCommentDeleteConfirmListener implements View.OnClickListener {
  public final ReportCommentDeleteClickListener item;

  public ReportCommentDeleteConfirmListener(ReportCommentDeleteClickListener item) {
    this.item = item;
  }

  @Override public void onClick(View view) {
    // The request carries one entry, commentId, set from the bean's id.
    Map<String, String> params = new HashMap<>();
    params.put("commentId", item.bean.getId());
    item.owner.fragment.mPresenter.deleteComment(params);

    // ArrayList-style remove by index shifts later rows down one place.
    item.owner.data.remove(item.position);
    item.owner.fragment.mAdapter.notifyDataSetChanged();
  }
}
