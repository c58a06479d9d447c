package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.MyCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.MyCustomersFragment_ViewBinding;

/**
 * Forwards the click on R.id.fab_add_my_customer to MyCustomersFragment.onClick, which tells the
 * views apart by id.
 */
public class MyCustomersClickAdd extends DebouncingOnClickListener {
    public final MyCustomersFragment fragment;

    public MyCustomersClickAdd(MyCustomersFragment_ViewBinding binding, MyCustomersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
