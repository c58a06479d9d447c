/*
 * Forwards debounced clicks from views bound through CheckoutActivity_ViewBinding to
 * CheckoutActivity.onViewClicked, passing the tapped view so the activity can choose the action.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.CheckoutActivity;
import com.calvilor.foxsaasapp.ui.activity.CheckoutActivity_ViewBinding;

public class CheckoutClickListenerB extends DebouncingOnClickListener {
    public final CheckoutActivity activity;

    public CheckoutClickListenerB(CheckoutActivity_ViewBinding binding, CheckoutActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View focusView) {
        // DebouncingOnClickListener calls doClick only for the first click until its re-enable
        // runnable runs, so quick double taps reach the activity once.
        activity.onViewClicked(focusView);
    }
}
