/*
 * Passes a tap to SelectCompanyActivity.onClick once Butter Knife's DebouncingOnClickListener has
 * let it through, and the activity's handler decides what the tap does.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.SelectCompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.SelectCompanyActivity_ViewBinding;

public class SelectCompanyBackBindingClick extends butterknife.internal.DebouncingOnClickListener {
    public final SelectCompanyActivity activity;

    public SelectCompanyBackBindingClick(SelectCompanyActivity_ViewBinding binding, SelectCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity gets the tapped view itself, so its handler can tell which view was
        // pressed.
        activity.onClick(view);
    }
}
