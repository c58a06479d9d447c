package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity_ViewBinding;

import b.a.b_2;

public class AllCustomerViewClickListener extends b_2 {
    public final AllCustomerDetailActivity activity;

    public AllCustomerViewClickListener(AllCustomerDetailActivity_ViewBinding viewBinding, AllCustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
