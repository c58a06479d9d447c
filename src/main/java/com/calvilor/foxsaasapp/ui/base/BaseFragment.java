package com.calvilor.foxsaasapp.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment counterpart of BaseActivity: the layout from getLayout() is inflated into mRootView
 * and bound; once the view exists the title and the views are set up.
 */
public abstract class BaseFragment extends Fragment {

    public View mRootView;

    /**
     * A layout resource id, or a ready View.
     */
    public abstract Object getLayout();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object layout = getLayout();
        if (layout instanceof View) {
            mRootView = (View) layout;
        } else {
            mRootView = inflater.inflate((Integer) layout, container, false);
        }
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle();
        initView(savedInstanceState);
    }

    public void initTitle() {
    }

    public abstract void initView(Bundle savedInstanceState);
}
