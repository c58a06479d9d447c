/*
 * Forgot-password screen. It pre-fills the phone and area code from intent extras and updates the
 * area code whenever a CountryBean is posted on EventBus. Two text watchers enable the submit
 * button only while both the phone and code fields are non-empty. onViewClicked reads all three
 * inputs, validates them per button, and then asks LoginPresenter either to send an SMS code or to
 * submit the code with the phone and area code.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import app.util.StringUtils;
import app.presenter.LoginPresenter;
import app.ui.listener.LoginResultObserver;
import app.ui.listener.VerificationCodeSubscriber;
import app.titlebar.TitleBar;
import app.util.ToastUtil;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CountryBean;
import com.calvilor.foxsaasapp.ui.base.AppActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordActivity extends AppActivity {
    public TextView mTvUpdateAreaCode;
    public EditText mEtUpdatePhone;
    public EditText mEtVerificationCode;
    public TextView mTvVerificationCode;
    public Button mBtnUptatePwd;

    public LoginPresenter mPresenter;

    /**
     * Receives CountryBean posts on the main thread once initView has registered, until onDestroy
     * unregisters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CountryEventBus(CountryBean bean) {
        mTvUpdateAreaCode.setText(bean.number);
    }
    @Override
    public Object getLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView(View savedInstanceState, Bundle savedInstanceState1) {
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
        mPresenter = new LoginPresenter();
        // Each field gets its own watcher instance; both run the same check over both fields.
        mEtUpdatePhone.addTextChangedListener(new ForgetPasswordActivity.InputWatcher());
        mEtVerificationCode.addTextChangedListener(new ForgetPasswordActivity.InputWatcher());

        String phone = getIntent().getStringExtra("phone");
        String area_code = getIntent().getStringExtra("area_code");
        mEtUpdatePhone.setText(phone);
        mTvUpdateAreaCode.setText(area_code);
    }

    @Override
    public void setTitle(TitleBar titleBar) {
        titleBar.setViewText(R.id.m_bar_tv_title,"找回密码");

    }

    private class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = StringUtils.getText(mEtUpdatePhone);
            String code = StringUtils.getText(mEtVerificationCode);

            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                mBtnUptatePwd.setBackgroundResource(R.drawable.shape_btn_gray_solid_bg);
                mBtnUptatePwd.setEnabled(false);
            } else {
                mBtnUptatePwd.setBackgroundResource(R.drawable.shape_btn_primary_solid_bg);
                mBtnUptatePwd.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        // All three inputs are read before the switch, even for the area-code tap, which does
        // nothing.
        String areaCode = mTvUpdateAreaCode.getText().toString();
        String phone = StringUtils.getText(mEtUpdatePhone);
        String code = StringUtils.getText(mEtVerificationCode);

        switch (view.getId()) {
            case R.id.tv_update_area_code:
                break;
            case R.id.tv_verification_code: {
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals("+86", areaCode) && !TextUtils.isEmpty(phone) && !phone.matches("^1[0-9][0-9]\\d{8}$") && phone.length() < 12) {
                    ToastUtil.showToast("请输入正确的手机号码", Toast.LENGTH_SHORT);
                } else {
                    // The SMS request gets the area code and phone, with
                    // VerificationCodeSubscriber receiving the result.
                    mPresenter.requestSmsUpdatePwd(new VerificationCodeSubscriber(ForgetPasswordActivity.this, this.getAppActivity()), areaCode, phone);
                }
                break;
            }
            // Repeats the phone checks from the code button, then also requires a non-empty code
            // before submitting.
            case R.id.btn_uptate_pwd:
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals("+86", areaCode) && !TextUtils.isEmpty(phone) && !phone.matches("^1[0-9][0-9]\\d{8}$") && phone.length() < 12) {
                    ToastUtil.showToast("请输入正确的手机号码", Toast.LENGTH_SHORT);
                }else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                }else {
                    // Sends the code, area code and phone; LoginResultObserver is given the same
                    // area code and phone plus a progress message.
                    mPresenter.requestVerificationLogin(new LoginResultObserver(this, getAppActivity(),"正在登录...",areaCode, phone), code, areaCode,phone);
                }
                break;

        }
    }
}
