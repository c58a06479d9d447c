package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity_ViewBinding;

/**
 * Forwards the click on R.id.iv_title_bar_back to MyContactsDetailActivity.onClick, which tells
 * the views apart by id.
 */
public class TitleBackClickListener extends DebouncingOnClickListener {
    public final MyContactsDetailActivity activity;

    public TitleBackClickListener(MyContactsDetailActivity_ViewBinding binding, MyContactsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
