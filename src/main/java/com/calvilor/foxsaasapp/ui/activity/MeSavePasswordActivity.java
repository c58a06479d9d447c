/*
 * Screen where the user enters a new password twice during a reset, using the mobile number and
 * code passed in by the caller. ButterKnife.bind fills the two input fields. initView stores the
 * extras and a MePresenter, and setTitle labels the bar and wires its right-hand save text to a
 * PasswordResetClickListener that is given this activity.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import app.presenter.MePresenter;
import app.titlebar.TitleBar;
import app.ui.listener.PasswordResetClickListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.base.AppActivity;

public class MeSavePasswordActivity extends AppActivity {

    public EditText mEtNewPwd;

    public EditText mEtCheckNewPwd;

    public MePresenter mPresenter;

    public String mMobile;

    public String mCode;

    @Override
    public Object getLayout() {
        return R.layout.activity_me_save_password;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Must run before any use of mEtNewPwd or mEtCheckNewPwd. Extras missing from the intent
        // leave mMobile or mCode null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mMobile = intent.getStringExtra("mobile");
        mCode = intent.getStringExtra("code");
        mPresenter = new MePresenter();
    }

    @Override
    public void setTitle(TitleBar titleBar) {
        titleBar.setViewText(R.id.m_bar_tv_title, "设置密码");
        titleBar.setViewText(R.id.m_bar_tv_right, "保存");
        titleBar.setViewClickListener(R.id.m_bar_tv_right, new PasswordResetClickListener(this));
    }
}
