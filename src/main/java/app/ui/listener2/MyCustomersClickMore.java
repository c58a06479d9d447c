package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.MyCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.MyCustomersFragment_ViewBinding;

/**
 * Forwards the click on R.id.tv_commend_more to MyCustomersFragment.onClick, which tells the views
 * apart by id.
 */
public class MyCustomersClickMore extends DebouncingOnClickListener {
    public final MyCustomersFragment fragment;

    public MyCustomersClickMore(MyCustomersFragment_ViewBinding binding, MyCustomersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
