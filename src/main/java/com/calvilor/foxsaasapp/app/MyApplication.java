package com.calvilor.foxsaasapp.app;

import android.app.Application;
import android.content.Context;

import app.util.AppUtils;

/**
 * Holds the application context for the whole app and restores the stored login result, which
 * SplashPresenter reads to pick the first screen.
 */
public class MyApplication extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        AppUtils.loginResult = AppUtils.getLoginResult(mContext);
    }

    public static Context getContext() {
        return mContext;
    }
}
