/*
 * Base for app screens: when isNeedTitle allows, it builds a title bar with a back icon and
 * primary-color background and hands it to the subclass's setTitle. The final initView wraps the
 * target view in a loading layout showing content, then passes the content view to the subclass's
 * two-argument initView. Helpers attach a RetryClickListener bound to this activity and read or
 * write TextViews with null views treated as blank.
 */
package com.calvilor.foxsaasapp.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.base.ActivityViewDelegate;
import app.ui.base.RetryClickListener;
import app.titlebar.TitleBar;
import app.ui.dialog2.CustomerDetailCallback;

import com.calvilor.foxsaasapp.R;

public abstract class AppActivity extends BaseActivity {

    public TitleBar mTitleBar;
    public CustomerDetailCallback mLoadingLayout;

    public boolean isNeedTitle() {
        return true;
    }

    @Override
    public void initTitle() {
        // When isNeedTitle returns false, mTitleBar stays null, so subclasses must not assume it
        // exists.
        if (isNeedTitle()) {
            Context context = this;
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
     * Final so mLoadingLayout is always built before the subclass's initView runs and can be used
     * there.
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        Object targetView = getTargetView();
        ActivityViewDelegate listener = new ActivityViewDelegate(this);
        mLoadingLayout = new CustomerDetailCallback(targetView, listener);
        //首先设置网络加载页
        mLoadingLayout.layoutHelper.showContent(); // the screens that load show their own loading state (CustomerDetailActivity.initNet, PagerSubscriber)
        initView(mContentView,savedInstanceState);
    }

    /**
     * Override to wrap only part of the screen in the loading layout instead of the whole content
     * view.
     */
    public Object getTargetView() {
        return mContentView;
    }

    public void onRetryClick() {
        initNet();
    }


    /**
     * 加载空布局资源id
     *
     * @return 空布局资源id, 不支持空布局模式，返回-1
     */
    public int getEmptyLayoutId() {
        return -1;
    }

    /**
     * 空布局重试事件
     */
    public void setEmptyEventClick(View view) {
        //点击重试事件
    }

    public final void setViewClick(View view) {
        if (view != null) {
            view.setOnClickListener(new RetryClickListener(this));
        }
    }

    /**
     * Null or empty text clears the view instead of leaving stale text; a null view is ignored.
     */
    public void setText(TextView view, CharSequence text) {
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        } else {
            if (view != null) {
                view.setText("");
            }
        }
    }

    /**
     * Trims surrounding whitespace, so "  ab " gives "ab".
     */
    public String getEtString(TextView view) {
        if (view == null)
            return "";
        return view.getText().toString().trim();
    }
}
