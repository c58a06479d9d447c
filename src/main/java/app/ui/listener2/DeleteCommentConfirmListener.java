/*
 * Carries out a comment deletion once the user confirms in the dialog. It sends the comment id to
 * the presenter and then removes the row from the adapter's list at once.
 */
package app.ui.listener2;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class DeleteCommentConfirmListener implements View.OnClickListener {
    public final CommentDeleteClickListener owner;

    public DeleteCommentConfirmListener(CommentDeleteClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(View view) {
        Map<String, String> fetch = new HashMap<>();
        // The presenter receives the id in a map under the key "commentId".
        fetch.put("commentId", owner.bean.getId());
        owner.host.fragment.mPresenter.deleteComment(fetch);
        // The row is removed locally in the same call, without waiting for the presenter's result,
        // by the position captured for that row.
        owner.host.items.remove(owner.position);
        owner.host.fragment.mAdapter.notifyDataSetChanged();
    }
}
