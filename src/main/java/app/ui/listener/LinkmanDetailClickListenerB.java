/*
 * Another debounced forwarder for LinkmanDetailActivity; each click that passes the debounce goes
 * unchanged to the activity's onClick.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity_ViewBinding;

public class LinkmanDetailClickListenerB extends DebouncingOnClickListener {
    public final LinkmanDetailActivity activity;

    public LinkmanDetailClickListenerB(LinkmanDetailActivity_ViewBinding binding, LinkmanDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View focusView) {
        // ButterKnife's debounce flag is static, so a click on any debounced view in the same pass
        // as an earlier one never reaches this call.
        activity.onClick(focusView);
    }
}
