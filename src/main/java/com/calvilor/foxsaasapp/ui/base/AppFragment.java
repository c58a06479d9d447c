/*
 * Fragment counterpart of the activity base: when isNeedTitle allows, it builds a title bar with
 * the back icon and primary-color background from the fragment's context and passes it to the
 * subclass's setTitle. The final one-argument initView forwards the root view to the subclass's
 * two-argument initView.
 */
package com.calvilor.foxsaasapp.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.titlebar.TitleBar;

import com.calvilor.foxsaasapp.R;

public abstract class AppFragment extends BaseFragment {

    public TitleBar mTitleBar;

    public boolean isNeedTitle() {
        return true;
    }

    @Override
    public void initTitle() {
        if (isNeedTitle()) {
            Context context = getContext();
            ViewGroup titleParent = getTitleParent();
            TitleBar.Builder builder = new TitleBar.Builder(context, titleParent);
            builder.leftIconRes = R.drawable.ic_title_back;
            builder.backgroundColor = getResources().getColor(R.color.colorPrimary);
            mTitleBar = new TitleBar(builder);
            setTitle(mTitleBar);
        }
    }

    public abstract void setTitle(TitleBar titleBar);

    public ViewGroup getTitleParent() {
        return null;
    }


    public abstract void initView(View contentView, Bundle savedInstanceState);

    /**
     * Unlike the activity base, no loading layout is wrapped here; subclasses get mRootView
     * directly.
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        initView(mRootView, savedInstanceState);
    }
}
