/*
 * Click listener that does nothing, used for the cancel button of the delete-comment dialog.
 */
package app.ui.listener2;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(CommentDeleteClickListener listener) {
    }

    @Override
    public void onClick(View view) {
    }
}
