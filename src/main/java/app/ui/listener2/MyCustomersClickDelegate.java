/*
 * Forwards debounced clicks on the my-customers screen to the fragment's onClick. The base class
 * drops quick repeat taps.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.MyCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.MyCustomersFragment_ViewBinding;

public class MyCustomersClickDelegate extends DebouncingOnClickListener {

    public final MyCustomersFragment fragment;

    public MyCustomersClickDelegate(MyCustomersFragment_ViewBinding binding, MyCustomersFragment myCustomersFragment) {
        fragment = myCustomersFragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment decides what each view does from the View passed in.
        fragment.onClick(view);
    }
}
