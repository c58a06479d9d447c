package com.calvilor.foxsaasapp.app;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the whole app; set first thing in onCreate, before any
 * screen or helper reads it.
 */
public class MyApplication extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }
}
