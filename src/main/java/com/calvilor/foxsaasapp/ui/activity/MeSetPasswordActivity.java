/*
 * Runs the set-password screen. initView binds the old, new and confirm password fields through
 * ButterKnife, creates a MePresenter, and copies account id, user id, mobile and code from the
 * launching intent. The title bar gets a "保存" action handled by SavePasswordListener.
 * onViewClicked passes user id, mobile and code on to SmsVerificationActivity.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import app.presenter.MePresenter;
import app.titlebar.TitleBar;
import app.ui.listener.SavePasswordListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.base.AppActivity;

/**
 * 设置密码界面
 */

public class MeSetPasswordActivity extends AppActivity {

    /**
     * The three password fields are assigned by MeSetPasswordActivity_ViewBinding during
     * ButterKnife.bind and set back to null by its unbind, so they are null outside that window.
     */
    public EditText mEtOldPwd;
    public EditText mEtNewPwd;
    public EditText mEtCheckNewPwd;


    public MePresenter mPresenter;
    /**
     * These are copied from the intent in initView. An extra the caller did not supply is null.
     */
    public String mUserId;
    public String mMobile;
    public String mCode;
    public String mAccountId;

    @Override
    public Object getLayout() {
        return R.layout.activity_me_set_password;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Binding must come first. Until it runs, mEtNewPwd and mEtCheckNewPwd are null and the
        // addTextChangedListener calls below would throw.
        ButterKnife.bind(this);
        mPresenter = new MePresenter();
        Intent intent = getIntent();
        mAccountId = intent.getStringExtra("accountId");
        mUserId = intent.getStringExtra("userId");
        mMobile = intent.getStringExtra("mobile");
        mCode = intent.getStringExtra("code");
        /** 监听新密码框和确认密码框的文本变化 */
        mEtNewPwd.addTextChangedListener(new PasswordTextWatcher());
        // Each field gets its own watcher instance rather than sharing one.
        mEtCheckNewPwd.addTextChangedListener(new PasswordTextWatcher());
    }

    /**
     * 设置密码标题栏监听
     *
     * @param titleBar 标题栏控件
     */
    @Override
    public void setTitle(TitleBar titleBar) {
        titleBar.setViewText(R.id.m_bar_tv_title, "设置密码");
        titleBar.setViewText(R.id.m_bar_tv_right, "保存");
        // SavePasswordListener is built with this activity, so it receives the screen that owns
        // the fields.
        titleBar.setViewClickListener(R.id.m_bar_tv_right, new SavePasswordListener(this));
    }


    /**
     * Only user id, mobile and code go into the new intent; mAccountId is read in initView but is
     * not forwarded here.
     */
    public void onViewClicked() {
        Intent intent = new Intent(getAppActivity(),SmsVerificationActivity.class);
        intent.putExtra("userId", mUserId);
        intent.putExtra("mobile", mMobile);
        intent.putExtra("code", mCode);
        startActivity(intent);
    }

    /**
     * 密码文本监听
     */
    private class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
