/*
 * Forwards debounced clicks from views bound through LinkmanDetailActivity_ViewBinding to
 * LinkmanDetailActivity.onClick, passing the tapped view so the activity can choose the action.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity_ViewBinding;

public class LinkmanDetailClickListener extends DebouncingOnClickListener {
    public final LinkmanDetailActivity activity;

    public LinkmanDetailClickListener(LinkmanDetailActivity_ViewBinding binding, LinkmanDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View focusView) {
        // DebouncingOnClickListener calls doClick only for the first click until its posted
        // re-enable runnable runs, so a double tap arrives once.
        activity.onClick(focusView);
    }
}
