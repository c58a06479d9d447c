/*
 * Runs the second login step, where the user signs in either with a password or with an SMS
 * verification code. initView takes the phone and a hasPassword flag from the launching intent,
 * shows the matching input row and attaches a FormTextWatcher to each of the three text fields, so
 * the login button reflects which fields are filled. onViewClicked validates the phone the same
 * way as the first step, then hands an observer and the inputs to LoginPresenter to send an SMS,
 * log in by code or log in by password. The activity registers on EventBus in onCreate and
 * unregisters in onDestroy, so CountryBean events can change the area code label.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import app.util.AppUtils;
import app.util.StringUtils;
import app.presenter.LoginPresenter;
import app.ui.listener.LoginCodeSendObserver;
import app.ui.listener.LoginNextObserver;
import app.ui.listener.LoginNextCodeLoginObserver;
import app.ui.listener.MoreMenuPopupClick;
import app.titlebar.TitleBar;
import app.util.ToastUtil;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CountryBean;
import com.calvilor.foxsaasapp.ui.base.AppActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoginNextActivity extends AppActivity {

    public TextView    mTvLoginAreaCode;
    public EditText    mEtPhone;
    public EditText    mEtVerificationCode;
    public TextView    mTvVerificationCode;
    public RelativeLayout mRlVerificationCode;
    public EditText       mEtPassword;
    public RelativeLayout mRlPassword;
    public Button         mBtnLogin;

    public LoginPresenter mPresenter;
    public String         mPhone;
    public boolean        mHasPassword;

    @Override
    public Object getLayout() {
        return R.layout.activity_login_next;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Binding must come first because every line after it writes to a bound view.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mPhone = intent.getStringExtra("phone");
        mEtPhone.setText(mPhone);
        // A missing extra defaults to false, so the verification code row is shown and the watcher
        // checks the code field instead of the password.
        mHasPassword = intent.getBooleanExtra("hasPassword", false);
        if (mHasPassword) {
            mRlPassword.setVisibility(View.VISIBLE);
        } else {
            mRlVerificationCode.setVisibility(View.VISIBLE);
        }
        mPresenter = new LoginPresenter();
        // Each field gets its own watcher instance, but every instance recomputes the button from
        // all three fields, so the order of edits does not matter.
        mEtPhone.addTextChangedListener(new FormTextWatcher());
        mEtVerificationCode.addTextChangedListener(new FormTextWatcher());
        mEtPassword.addTextChangedListener(new FormTextWatcher());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CountryEventBus(CountryBean countryBean) {
        mTvLoginAreaCode.setText(countryBean.number);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy bracket the activity's whole lifetime,
        // so the area code label can be updated for as long as the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        // All four inputs are read before the switch, even for clicks that use none of them.
        String areaCode = mTvLoginAreaCode.getText().toString();
        final String phone = StringUtils.getText(mEtPhone);
        String verificationCode = StringUtils.getText(mEtVerificationCode);
        String password = StringUtils.getText(mEtPassword);
        switch (view.getId()) {
            case R.id.tv_login_area_code:
                startActivity(ChooseCountryActivity.class);
                break;
            case R.id.tv_verification_code:
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Applies the same +86 rule as the first step: a non-empty number that does not
                // match 1 plus ten digits and is under 12 characters is rejected, e.g. "12345".
                // Other area codes are sent without this check.
                if (areaCode.equals("+86")) {
                    if (!TextUtils.isEmpty(phone) && !phone.matches("^1[0-9][0-9]\\d{8}$") && phone.length() < 12) {
                        ToastUtil.showToast("请输入正确的手机号码", Toast.LENGTH_SHORT);
                        return;
                    }
                }
                // The observer receives the presenter's result for the SMS request; this method
                // returns without waiting for it.
                LoginCodeSendObserver codeSendResult = new LoginCodeSendObserver(this, getAppActivity());
                mPresenter.requestSms(codeSendResult,areaCode,phone);
                break;
            case R.id.btn_login:
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (areaCode.equals("+86")) {
                    if (!TextUtils.isEmpty(phone) && !phone.matches("^1[0-9][0-9]\\d{8}$") && phone.length() < 12) {
                        ToastUtil.showToast("请输入正确的手机号码", Toast.LENGTH_SHORT);
                        return;
                    }
                }
                // An empty password field selects code login, so a filled password takes
                // precedence even in verification code mode. Code login stops early when the code
                // is empty.
                if (TextUtils.isEmpty(password)) {
                    if (TextUtils.isEmpty(verificationCode)) {
                        ToastUtil.showToast("", Toast.LENGTH_SHORT);
                        return;
                    }
                    LoginNextCodeLoginObserver codeLoginResult = new LoginNextCodeLoginObserver(this, getAppActivity(), "", areaCode, phone);
                    mPresenter.requestVerificationLogin(codeLoginResult,verificationCode,areaCode,phone);
                } else {
                    if (TextUtils.isEmpty(password)) {
                        AppUtils.showMessage("");
                        return;
                    }
                    // The password path passes the area code and phone to the observer as well as
                    // to the presenter request.
                    LoginNextObserver pwdLoginResult = new LoginNextObserver(this, getAppActivity(), areaCode, phone);
                    mPresenter.requestPasswordLogin(pwdLoginResult, areaCode, phone, password);
                }
                break;
        }
    }
    /**
     * 保存本次登录时间
     * */
    public void saveLoginTime() {
        Date currentTime = new Date();
        // The timestamp uses the device's default time zone and locale and is stored as text under
        // LastLoginTime through AppUtils.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        String dateString = formatter.format(currentTime);
        AppUtils.putString("LastLoginTime", dateString);
    }
    @Override
    public void setTitle(TitleBar titleBar) {
        titleBar.setViewText(R.id.m_bar_tv_title, "");
        View leftView = titleBar.view.findViewById(R.id.m_bar_iv_left);
        if (leftView != null) {
            leftView.setVisibility(View.GONE);
        }

        titleBar.addRightIcon(R.drawable.menu, new MoreMenuPopupClick(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the user cannot use it to return to the first step; other keys
        // return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    private class FormTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the fields directly instead of s, because the same logic serves all three
            // fields and needs every value.
            String phone = StringUtils.getText(mEtPhone);
            String password = StringUtils.getText(mEtPassword);
            String verificationCode = StringUtils.getText(mEtVerificationCode);
            // mHasPassword fixes which pair must be non-empty: phone with password, or phone with
            // verification code, and the other field is ignored. An empty phone disables the
            // button in both modes.
            if (mHasPassword) {
                if (!TextUtils.isEmpty(phone)
                        && !TextUtils.isEmpty(password)) {
                    mBtnLogin.setBackgroundResource(R.drawable.shape_btn_primary_solid_bg);
                    mBtnLogin.setEnabled(true);
                } else {
                    mBtnLogin.setBackgroundResource(R.drawable.shape_btn_gray_solid_bg);
                    mBtnLogin.setEnabled(false);
                }
            } else {
                if (!TextUtils.isEmpty(phone)
                        && !TextUtils.isEmpty(verificationCode)) {
                    mBtnLogin.setBackgroundResource(R.drawable.shape_btn_primary_solid_bg);
                    mBtnLogin.setEnabled(true);
                } else {
                    mBtnLogin.setBackgroundResource(R.drawable.shape_btn_gray_solid_bg);
                    mBtnLogin.setEnabled(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
