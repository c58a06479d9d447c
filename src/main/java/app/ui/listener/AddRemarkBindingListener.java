package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity;
import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity_ViewBinding;

/**
 * Forwards the click on R.id.white_toolbar_left to AddRemarkActivity.onClick, which tells the
 * views apart by id.
 */
public class AddRemarkBindingListener extends DebouncingOnClickListener {
    public final AddRemarkActivity activity;

    public AddRemarkBindingListener(AddRemarkActivity_ViewBinding binding, AddRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
