package app.ui.listener;

import android.content.Intent;
import android.net.Uri;

import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;

import c.c.a.a_2;

public class AllCustomerCallPermissionCallback implements a_2.a_3 {
    public final String phone;
    public final AllCustomerDetailActivity activity;

    public AllCustomerCallPermissionCallback(AllCustomerDetailActivity allCustomerDetailActivity, String phone) {
        activity = allCustomerDetailActivity;
        this.phone = phone;
    }

    @Override
    public void a() {
        Intent intent = new Intent();
        intent.setAction("");
        intent.setData(Uri.parse("" + phone));
        activity.startActivity(intent);
    }

    @Override
    public void a(String[] permissions, boolean alwaysDenied) {
        c.a.a.b.a_2.l("");
        if (alwaysDenied) {
            c.a.a.b.a_2.c(activity.mContext, "");
        }
    }
}
