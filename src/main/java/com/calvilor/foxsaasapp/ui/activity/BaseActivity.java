package com.calvilor.foxsaasapp.ui.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.andsync.xpermission.XPermissionUtils;

import com.calvilor.foxsaasapp.R;

/**
 * 基类
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Every layout set through this path gets the status bar color right after it is inflated.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        getDelegate().setContentView(layoutResID);
        setStatusColor();
    }

    public void setStatusColor() {
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 112);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to the helper before the framework's own handling.
        XPermissionUtils.onRequestPermissionsResult(BaseActivity.this,requestCode,permissions,grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Pages restored after a restart come back without their data: a screen that adds its pages
     * anew on its first load calls this in onCreate, so they go before their views are built.
     */
    public void removeRestoredPages() {
        FragmentTransaction restoredPages = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            restoredPages.remove(restored);
        }
        restoredPages.commitNow();
    }
}
