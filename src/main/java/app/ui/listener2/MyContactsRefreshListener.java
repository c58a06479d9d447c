/*
 * Sends debounced refresh taps on the my-contacts screen to MyContactsFragment.onClick along with
 * the tapped view.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.MyContactsFragment;
import com.calvilor.foxsaasapp.ui.fragment.MyContactsFragment_ViewBinding;

public class MyContactsRefreshListener extends DebouncingOnClickListener {
    public final MyContactsFragment fragment;

    public MyContactsRefreshListener(MyContactsFragment_ViewBinding target, MyContactsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Repeated taps are dropped by ButterKnife's base class until its re-enable post runs.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
