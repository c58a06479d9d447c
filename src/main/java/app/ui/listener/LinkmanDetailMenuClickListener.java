package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity_ViewBinding;

/**
 * Forwards the click on R.id.white_toolbar_ivRight to LinkmanDetailActivity.onClick, which tells
 * the views apart by id.
 */
public class LinkmanDetailMenuClickListener extends DebouncingOnClickListener {
    public final LinkmanDetailActivity activity;

    public LinkmanDetailMenuClickListener(LinkmanDetailActivity_ViewBinding binding, LinkmanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
