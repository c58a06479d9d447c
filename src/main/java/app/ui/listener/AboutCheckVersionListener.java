package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AboutActivity;
import com.calvilor.foxsaasapp.ui.activity.AboutActivity_ViewBinding;

/**
 * Forwards the click on R.id.tv_about_check_version to AboutActivity.onClick, which tells the
 * views apart by id.
 */
public class AboutCheckVersionListener extends DebouncingOnClickListener {
    public final AboutActivity activity;

    public AboutCheckVersionListener(AboutActivity_ViewBinding binding, AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
