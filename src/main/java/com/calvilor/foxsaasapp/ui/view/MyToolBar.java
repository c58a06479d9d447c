/*
 * A Toolbar that fills itself with a custom layout and drives its parts directly. init inflates
 * view_toolbar and looks up the title, back, cancel, search, menu and save views, plus the left
 * and right groups. The show methods hide every child of one group before revealing a single view
 * with its click listener. setTitle and setBackgroundColor act on the inflated views instead of on
 * the Toolbar's own. Every method below relies on init having set the fields, and each constructor
 * calls it.
 */
package com.calvilor.foxsaasapp.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;

public class MyToolBar extends android.support.v7.widget.Toolbar {

    /**
     * Views taken from view_toolbar; each stays null if the layout lacks the matching id.
     */
    public TextView mTitle,mTvCancel,mTvSave;
    public ImageView mIvBack, mIvSearch,mIvRight;
    public ImageView mMenu;
    public RelativeLayout mLeftGroup,mRlSearch,mRightGroup;
    public RelativeLayout mRootView;

    public MyToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public MyToolBar(Context context) {
        super(context, null, 0);
        init(context);
    }

    private void init(Context context) {
        //加载布局
        View.inflate(context, R.layout.view_toolbar, this);
        //获得控件
        mRootView = (RelativeLayout) findViewById(R.id.toolbar_root_view);
        mTitle = (TextView) findViewById(R.id.toolbar_title);
        mMenu = (ImageView) findViewById(R.id.toolbar_iv_menu);
        mIvBack = (ImageView) findViewById(R.id.toolbar_iv_back);
        mRlSearch = (RelativeLayout) findViewById(R.id.toolbar_rlSearch);
        mIvSearch = (ImageView) findViewById(R.id.toolbar_iv_search);
        mIvRight = (ImageView) findViewById(R.id.toolbar_ivRight);
        mTvCancel = (TextView) findViewById(R.id.toolbar_tv_cancel);
        mTvSave = (TextView) findViewById(R.id.toolbar_tv_save);
        mLeftGroup = (RelativeLayout) findViewById(R.id.toolbar_left_group);
        mRightGroup = (RelativeLayout) findViewById(R.id.toolbar_right_group);



    }

    @Override
    public void setTitle(int title) {
        // Resolves the string resource into the custom title view rather than the Toolbar's
        // built-in title.
        mTitle.setText(getContext().getString(title));
    }

    // 左边隐藏其它按钮，显示退出按钮
    public void showBack(OnClickListener onClickListener) {
        // Hides only the direct children of mLeftGroup; mIvBack is made visible afterwards,
        // whichever group it sits in.
        for (int i = 0; i < mLeftGroup.getChildCount(); i++) {
            mLeftGroup.getChildAt(i).setVisibility(GONE);
        }
        mIvBack.setVisibility(VISIBLE);
        mIvBack.setOnClickListener(onClickListener);
    }
    // 左边隐藏其它按钮，显示取消按钮
    public void showCancel(OnClickListener onClickListener) {
        for (int i = 0; i < mLeftGroup.getChildCount(); i++) {
            mLeftGroup.getChildAt(i).setVisibility(GONE);
        }
        mTvCancel.setVisibility(VISIBLE);
        mTvCancel.setOnClickListener(onClickListener);
    }


    //右边显示搜索
    public void showRightSearch(OnClickListener onClickListener) {
        // Unlike the other show methods, this hides nothing, and the click listener goes to
        // mIvRight rather than to the mRlSearch container.
        mRlSearch.setVisibility(VISIBLE);
        mIvRight.setOnClickListener(onClickListener);

    }

    //左边显示搜索
    public void showSearch(OnClickListener onClickListener) {
        for (int i = 0; i < mLeftGroup.getChildCount(); i++) {
            mLeftGroup.getChildAt(i).setVisibility(GONE);
        }
        mIvSearch.setVisibility(VISIBLE);
        mIvSearch.setOnClickListener(onClickListener);
    }

    // 右边隐藏其它按钮，显示保存按钮
    public void showSave(OnClickListener onClickListener) {
        for (int i = 0; i < mRightGroup.getChildCount(); i++) {
            mRightGroup.getChildAt(i).setVisibility(GONE);
        }
        mTvSave.setVisibility(VISIBLE);
        mTvSave.setOnClickListener(onClickListener);
    }
    // 右边隐藏其它按钮，显示菜单按钮
    public void showMenu(OnClickListener onClickListener) {
        for (int i = 0; i < mRightGroup.getChildCount(); i++) {
            mRightGroup.getChildAt(i).setVisibility(GONE);
        }
        mMenu.setVisibility(VISIBLE);
        mMenu.setOnClickListener(onClickListener);
    }




    /**
     * The hide methods also drop the click listener; the set...ClickListener methods change only
     * the listener and leave visibility alone.
     */
    public void hideMenu() {
        mMenu.setVisibility(GONE);
        mMenu.setOnClickListener(null);
    }

    public void setMenuClickListener(OnClickListener onClickListener) {
        mMenu.setOnClickListener(onClickListener);
    }

    public void setBackClickListener(OnClickListener onClickListener) {
        mIvBack.setOnClickListener(onClickListener);
    }

    public void setBackVisible(boolean visibleable) {
        if (visibleable) {
            mIvBack.setVisibility(VISIBLE);
        } else {
            mIvBack.setVisibility(GONE);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colors the inflated root view; the Toolbar's own background is left as it was.
        mRootView.setBackgroundColor(color);
    }


    public void setCancel(int cancelStr) {
        // cancelStr is a string resource id; the view becomes visible, but any click listener
        // stays as it was.
        mTvCancel.setVisibility(VISIBLE);
        mTvCancel.setText(cancelStr);
    }

    public void setCancelClickListener(OnClickListener onClickListener) {
        mTvCancel.setOnClickListener(onClickListener);
    }

    // 隐藏取消按钮
    public void hideCancel() {
        mTvCancel.setVisibility(GONE);
        mTvCancel.setOnClickListener(null);
    }

    public void setSaveClickListener(OnClickListener onClickListener) {
        mTvSave.setOnClickListener(onClickListener);
    }
    // 隐藏保存按钮
    public void hideSave() {
        mTvSave.setVisibility(GONE);
        mTvSave.setOnClickListener(null);
    }
}
