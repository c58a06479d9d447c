package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity_ViewBinding;

/**
 * Forwards the click on R.id.fab_add_contact to MyContactsDetailActivity.onClick, which tells the
 * views apart by id.
 */
public class AddContactClickListener extends DebouncingOnClickListener {
    public final MyContactsDetailActivity activity;

    public AddContactClickListener(MyContactsDetailActivity_ViewBinding binding, MyContactsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
