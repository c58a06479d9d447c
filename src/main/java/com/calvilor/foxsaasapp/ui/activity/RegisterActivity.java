/*
 * Collects an area code, phone number and SMS code for sign-up and sends them through
 * LoginPresenter. initView creates the presenter, registers for EventBus and attaches the text
 * watchers. The view fields are filled by RegisterActivity_ViewBinding through ButterKnife.bind.
 * The area-code label changes only through CountryBean events, which EventBus delivers on the main
 * thread. onViewClicked checks the fields and sends either an SMS request or a register request,
 * and InputWatcher enables the register button only while both text fields hold text.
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

import app.presenter.LoginPresenter;
import app.titlebar.TitleBar;
import app.ui.listener.RegisterMenuClickListener;
import app.saas.core.ui.listener.RegisterSubmitSubscriber;
import app.ui.listener.RegisterSubscriber;
import app.util.ToastUtil;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CountryBean;
import com.calvilor.foxsaasapp.ui.base.AppActivity;

import app.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends AppActivity {

    /**
     * Assigned by RegisterActivity_ViewBinding and set back to null by its unbind, so they are
     * usable only between those two calls.
     */
    public TextView mTvRegisterAreaCode;
    public EditText mEtPhone;
    public EditText mEtVerificationCode;
    public TextView mTvVerificationCode;
    public Button mBtnRegister;

    /**
     * Created in initView and used by both request branches of onViewClicked.
     */
    public LoginPresenter mPresenter;

    @Override
    public Object getLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void setTitle(TitleBar titleBar) {
        titleBar.setViewText(R.id.m_bar_tv_title, "注册账号");
        titleBar.addRightIcon(R.drawable.menu, new RegisterMenuClickListener(this));
    }

    @Override
    public void initView(View view, Bundle bundle) {
        // Fills the view fields, so it must come before the addTextChangedListener calls below,
        // which use mEtPhone and mEtVerificationCode.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without this registration CountryEventBus is
        // never called.
        EventBus.getDefault().register(this);

        mPresenter = new LoginPresenter();

        // Each field gets its own watcher instance, but each instance reads both fields, so typing
        // in either one re-checks the register button.
        mEtPhone.addTextChangedListener(new InputWatcher());
        mEtVerificationCode.addTextChangedListener(new InputWatcher());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping and calling this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode lets the handler change the TextView whatever thread posted the CountryBean; the
     * text it sets is what onViewClicked later reads as the area code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CountryEventBus(CountryBean countryBean) {
        mTvRegisterAreaCode.setText(countryBean.number);
    }

    public void onViewClicked(View view) {
        // All three values are read before the switch, even for the area-code click, which needs
        // none of them; areaCode is the label text as shown, for example "+86".
        String areaCode = mTvRegisterAreaCode.getText().toString();
        String phone = StringUtils.getText(mEtPhone);
        String verification = StringUtils.getText(mEtVerificationCode);
        switch (view.getId()) {
            case R.id.tv_register_area_code:
                // This branch does not change the label itself; the label is updated only in
                // CountryEventBus.
                startActivity(ChooseCountryActivity.class);
                break;
            case R.id.tv_verification_code:
                // Focus moves to the code field before any check, so it moves even when the checks
                // then fail.
                mEtVerificationCode.requestFocus();

                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    // Only "+86" gets a format check; with any other code the request is sent once
                    // the phone is non-empty.
                    if (TextUtils.equals("+86", areaCode)) {
                        // For example, 13812345678 matches the pattern and goes on to the request,
                        // while 12345 fails it with length 5, so the toast shows. With 12 or more
                        // characters the length test is false, so the entry is sent without
                        // matching.
                        if (!TextUtils.isEmpty(phone) && (!phone.matches("^1[0-9][0-9]\\d{8}$") && phone.length() < 12)) {
                            ToastUtil.showToast("请输入正确的手机号码", 0);
                        } else {
                            // Sends areaCode and phone as read above; the response is handled by
                            // RegisterSubscriber.
                            mPresenter.requestSms(new RegisterSubscriber(this, getAppActivity()), areaCode, phone);
                        }
                    } else {
                        mPresenter.requestSms(new RegisterSubscriber(this, getAppActivity()), areaCode, phone);
                    }
                }
                break;
            case R.id.btn_register:

                // Same phone checks as the SMS branch, plus a check that the code field is filled
                // before submitting.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.equals("+86", areaCode)) {
                        if (!TextUtils.isEmpty(phone) && (!phone.matches("^1[0-9][0-9]\\d{8}$") && phone.length() < 12)) {
                            ToastUtil.showToast("请输入正确的手机号码", 0);
                        } else {
                            if (TextUtils.isEmpty(verification)) {
                                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                            } else {
                                // The arguments go in the order verification, areaCode, phone; the
                                // subscriber also receives areaCode and phone.
                                mPresenter.requestRegister(new RegisterSubmitSubscriber(this, getAppActivity(), areaCode, phone),
                                        verification, areaCode, phone);
                            }
                        }
                    } else if (TextUtils.isEmpty(verification)) {
                        // For codes other than "+86" the phone format is not checked here, only
                        // that the code is filled in.
                        Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        mPresenter.requestRegister(new RegisterSubmitSubscriber(this, getAppActivity(), areaCode, phone),
                                verification, areaCode, phone);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only onTextChanged does work; it ignores its arguments and re-reads both fields, so the
     * result is the same whichever field changed.
     */
    private class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = StringUtils.getText(mEtPhone);
            String verification = StringUtils.getText(mEtVerificationCode);
            // For example, a filled phone with an empty code leaves the button gray and disabled;
            // once both fields hold text it switches to the primary background and is enabled.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verification)) {
                mBtnRegister.setBackgroundResource(R.drawable.shape_btn_gray_solid_bg);
                mBtnRegister.setEnabled(false);
            } else {
                mBtnRegister.setBackgroundResource(R.drawable.shape_btn_primary_solid_bg);
                mBtnRegister.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
