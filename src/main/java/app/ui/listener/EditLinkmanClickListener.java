/*
 * Debounced click handler that forwards each click DebouncingOnClickListener accepts to the
 * edit-linkman activity's onClick, which branches on the clicked view.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity;
import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class EditLinkmanClickListener extends DebouncingOnClickListener {
    public final EditLinkmanActivity activity;

    public EditLinkmanClickListener(EditLinkmanActivity_ViewBinding unused, EditLinkmanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
