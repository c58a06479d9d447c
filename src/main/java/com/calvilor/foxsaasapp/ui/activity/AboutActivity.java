/*
 * Shows the about screen. initView puts the installed package's version name in the version label,
 * and setTitle sets a fixed title and the primary colour on the title bar. onClick sends taps to
 * an upgrade check or to a web page for the service or privacy agreement.
 * AboutActivity_ViewBinding assigns mTv_about_version_name, and initView dereferences it, so that
 * binding must have run first.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.titlebar.TitleBar;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.ui.base.AppActivity;
import com.calvilor.foxsaasapp.ui.view.web.WebActivity;
import com.tencent.bugly.beta.Beta;

public class AboutActivity extends AppActivity {
    public TextView mTv_about_version_name;

    @Override
    public Object getLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Context context = this;
        mTv_about_version_name.setText(getVersionName(context));
    }


    @Override
    public void setTitle(TitleBar titleBar) {
        titleBar.setViewText(R.id.m_bar_tv_title, "关于示例应用");
        titleBar.setBarBackgroundColor(ContextCompat.getColor(MyApplication.mContext, R.color.colorPrimary));
    }

    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_about_check_version:
                // Hands the update check to Beta; no result comes back to this activity.
                Beta.checkUpgrade();
                break;
            case R.id.tv_service:
                WebActivity.openWebActivity(this, "https://res.company.example/resources/product/app/res/html/agreement.html?v=10", getString(R.string.service_agreement));
                break;
            case R.id.tv_privacy:
                WebActivity.openWebActivity(this, "https://res.company.example/resources/product/app/res/html/privacy.html?v=10", getString(R.string.privacy_agreement));
                break;
        }
    }

    /**
     * 返回版本名称
     */
    public static String getVersionName(Context context) {
        // Starts empty, so if the package is not found the label shows an empty string rather than
        // null.
        String versionName = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flags 0 asks for only the basic PackageInfo, which is enough to read versionName.
            versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
