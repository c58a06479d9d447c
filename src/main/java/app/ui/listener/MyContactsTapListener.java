/*
 * Forwards each debounced click on the my-contacts detail screen to the activity's onClick, so
 * rapid repeat taps are filtered out first.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class MyContactsTapListener extends DebouncingOnClickListener {
    public final MyContactsDetailActivity activity;

    public MyContactsTapListener(MyContactsDetailActivity_ViewBinding binder, MyContactsDetailActivity target) {
        activity = target;
    }

    /**
     * Called by the debouncing base class in place of onClick; the tapped view is passed on
     * unchanged.
     */
    @Override public void doClick(View view) {
        activity.onClick(view);
    }
}
