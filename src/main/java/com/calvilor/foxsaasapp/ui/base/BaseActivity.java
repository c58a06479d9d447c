package com.calvilor.foxsaasapp.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the screens that give their layout through getLayout(): the layout is inflated into
 * mContentView and bound, then the title, the data, the views and the network load are set up in
 * that order.
 */
public abstract class BaseActivity extends com.calvilor.foxsaasapp.ui.activity.BaseActivity {

    public View mContentView;

    /**
     * A layout resource id, or a ready View.
     */
    public abstract Object getLayout();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object layout = getLayout();
        if (layout instanceof View) {
            mContentView = (View) layout;
        } else {
            mContentView = LayoutInflater.from(this).inflate((Integer) layout, (ViewGroup) findViewById(android.R.id.content), false);
        }
        setContentView(mContentView);
        setStatusColor();
        ButterKnife.bind(this);
        initData();
        initTitle();
        initView(savedInstanceState);
        initNet();
    }

    public void initTitle() {
    }

    public void initData() {
    }

    public abstract void initView(Bundle savedInstanceState);

    public void initNet() {
    }

    public Activity getAppActivity() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
