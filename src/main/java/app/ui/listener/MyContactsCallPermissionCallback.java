package app.ui.listener;

import android.content.Intent;
import android.net.Uri;

import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;

import c.c.a.a_2;

public class MyContactsCallPermissionCallback implements a_2.a_3 {
    public final String phone;
    public final MyContactsDetailActivity activity;

    public MyContactsCallPermissionCallback(MyContactsDetailActivity myContactsDetailActivity, String phone) {
        activity = myContactsDetailActivity;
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
