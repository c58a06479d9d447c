/*
 * Base for main-screen fragments: it inflates a shared base layout and holds the presenter given
 * through setPresenter. It provides empty lifecycle and TitleView implementations that subclasses
 * such as MeFragment override.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.mvp.view.TitleView;
import app.presenter.CommendPresenter;

import com.calvilor.foxsaasapp.R;

public abstract class MainBaseFragment extends Fragment implements TitleView {

    /**
     * Static, so all subclasses share one presenter, and the last setPresenter call wins.
     * MeFragment reads it for getMainActivity.
     */
    public static CommendPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subclasses replace this layout by overriding onCreateView.
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setTitle() {
    }

    @Override
    public void setPresenter(CommendPresenter pPresenter) {
        mPresenter = pPresenter;
    }
}
