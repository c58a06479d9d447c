/*
 * Another debounced forwarder for LinkmanDetailActivity; the tapped view is handed to onClick
 * without checks of its own.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity_ViewBinding;

public class LinkmanDetailClickListenerC extends DebouncingOnClickListener {
    public final LinkmanDetailActivity activity;

    public LinkmanDetailClickListenerC(LinkmanDetailActivity_ViewBinding binding, LinkmanDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only the first click before the re-enable runnable, posted to the view, has run gets
        // forwarded.
        activity.onClick(view);
    }
}
