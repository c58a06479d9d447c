/*
 * Profile screen for the current user. initView binds the views and creates the presenter. initNet
 * asks the presenter for this user's details and passes it a UserInfoObserver built with this
 * activity. onRestart calls initNet again, so the screen reloads whenever it comes back from a
 * stopped state. Row taps open UpdateUserInfoActivity with a title, a type string and the text
 * currently shown in that row. Name and email can always be edited. The company row reacts only
 * when its marker condition holds, and the position row reacts only when its displayed text
 * contains a marker.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.util.AppUtils;
import app.presenter.MePresenter;
import app.ui.listener.UserInfoObserver;
import app.titlebar.TitleBar;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.UserInfoDetailBean;
import com.calvilor.foxsaasapp.ui.base.AppActivity;

public class UserInfoActivity extends AppActivity {

    public TextView mTvPerfectInfoTip;
    public TextView mTvName;
    public TextView mTvMobile;
    public TextView mTvEmail;
    public TextView mTvCompanyName;
    public TextView mTvPosition;
    public RelativeLayout mRlTip;
    public ImageView mIvMoreCompany;
    public ImageView mIvMorePosition;
    public MePresenter mPresenter;
    /**
     * Loaded user detail; while it is null, the company row ignores taps.
     */
    public UserInfoDetailBean mData;


    @Override
    public Object getLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {


        ButterKnife.bind(this);
        mPresenter = new MePresenter();

    }

    @Override
    public void initNet() {
        String userId = AppUtils.getUserId();
        // Requests the detail for the logged-in user's id; the observer is handed this activity.
        mPresenter.loadUserInfoDetail(new UserInfoObserver(this, getAppActivity()), userId);
    }

    @Override
    public void onRestart() {
        // Returning from the edit screen restarts this activity, so the reload here picks up a
        // just-saved value.
        super.onRestart();
        initNet();
    }

    @Override
    public void setTitle(TitleBar titleBar) {


        titleBar.setViewText(R.id.m_bar_tv_title, "个人资料");
    }


    /**
     * Each branch sends the row's current text as "content", which the edit screen uses as its
     * prefilled value.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_name:
                intent = new Intent(getAppActivity(), UpdateUserInfoActivity.class);
                intent.putExtra("title", "设置姓名");
                intent.putExtra("type", "name");
                // getText returns a CharSequence, so the CharSequence overload of putExtra is the
                // one used here.
                intent.putExtra("content", mTvName.getText());
                startActivity(intent);
                break;
            case R.id.rl_email:
                intent = new Intent(getAppActivity(), UpdateUserInfoActivity.class);
                intent.putExtra("title", "设置邮箱");
                intent.putExtra("type", "email");
                intent.putExtra("content", mTvEmail.getText());
                startActivity(intent);
                break;
            case R.id.rl_company:
                // Company can be edited only while the loaded name contains the "未知_" marker.
                // Otherwise, or while mData is not loaded, the tap does nothing.
                if (mData != null && mData.getCompanyName().contains("未知_")) {
                    intent = new Intent(getAppActivity(), UpdateUserInfoActivity.class);
                    intent.putExtra("title", "设置公司名称");
                    intent.putExtra("type", "company");
                    intent.putExtra("content", mTvCompanyName.getText());
                    startActivity(intent);
                }
                break;
            case R.id.rl_position:
                // Unlike the company row, this check reads the displayed text instead of mData, so
                // it also works before any detail has loaded.
                if (mTvPosition.getText().toString().contains("（空）")) {
                    intent = new Intent(getAppActivity(), UpdateUserInfoActivity.class);
                    intent.putExtra("title", "设置职位");
                    intent.putExtra("type", "position");
                    intent.putExtra("content", mTvPosition.getText());
                    startActivity(intent);
                }
                break;
            // Taps from any other view id do nothing.
            default:
                break;
        }
    }


}
