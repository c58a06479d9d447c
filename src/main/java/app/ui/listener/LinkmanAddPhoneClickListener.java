package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity;
import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity_ViewBinding;

/**
 * Forwards the click on R.id.editLinkman_ivAddPhone to EditLinkmanActivity.onClick, which tells
 * the views apart by id.
 */
public class LinkmanAddPhoneClickListener extends DebouncingOnClickListener {
    public final EditLinkmanActivity activity;

    public LinkmanAddPhoneClickListener(EditLinkmanActivity_ViewBinding binding, EditLinkmanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
