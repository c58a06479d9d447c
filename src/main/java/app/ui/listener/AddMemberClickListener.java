/*
 * Forwards each click to AddMemberActivity.onClick along with the tapped view, so the activity
 * branches on which view it was. ButterKnife's DebouncingOnClickListener gates doClick, so a rapid
 * second tap is dropped instead of being handled twice.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity_ViewBinding;

public class AddMemberClickListener extends DebouncingOnClickListener {
    public final AddMemberActivity activity;

    public AddMemberClickListener(AddMemberActivity_ViewBinding target, AddMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
