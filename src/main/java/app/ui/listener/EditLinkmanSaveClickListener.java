/*
 * Calls EditLinkmanActivity.onClick with the tapped view once butterknife's debouncing lets the
 * click through. The activity, not this class, decides what the click does.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity;
import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity_ViewBinding;

public class EditLinkmanSaveClickListener extends DebouncingOnClickListener {
    public final EditLinkmanActivity activity;

    public EditLinkmanSaveClickListener(EditLinkmanActivity_ViewBinding viewBinding, EditLinkmanActivity editLinkmanActivity) {
        this.activity = editLinkmanActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
