/*
 * Screen for entering an SMS code sent to a phone number. It shows the number with its middle
 * digits masked, requests a code when the send link is tapped, and submits the typed code with the
 * user id, code and mobile from the intent. The submit button is enabled only while the input
 * holds non-blank text. VerificationCountDownTimer locks the send view and shows the seconds left
 * until it finishes. Presenter calls report to SmsVerificationSendSubscriber and
 * SmsVerificationPasswordSubscriber.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.presenter.MePresenter;
import app.ui.listener.SmsVerificationPasswordSubscriber;
import app.ui.listener.SmsVerificationSendSubscriber;
import app.titlebar.TitleBar;
import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.base.AppActivity;

public class SmsVerificationActivity extends AppActivity {
    public TextView mTvMobile;
    public TextView mTvVerificationCode;
    public EditText mEtVerificationCode;
    public Button mBtnSubmit;
    public TextView mTvTime;
    public String mMobile;
    public String mUserId;
    public String mCode;

    public MePresenter mPresenter;

    @Override
    public Object getLayout() {
        return R.layout.activity_sms_verification;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mMobile = intent.getStringExtra("mobile");
        mUserId = intent.getStringExtra("userId");
        mCode = intent.getStringExtra("code");
        //手机号中间四位加密
        mTvMobile.setText(mMobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        mPresenter = new MePresenter();
        mEtVerificationCode.addTextChangedListener(new VerificationCodeWatcher());
    }

    public void onViewClicked(View view) {
        // Read before the switch, but only the submit branch uses it.
        String verificationCode = StringUtils.getText(mEtVerificationCode);
        switch (view.getId()) {
            //下一步
            case R.id.btn_submit:
                // Submits the typed code along with the user id, code and mobile from the intent.
                mPresenter.verifyAuthenticode(new SmsVerificationPasswordSubscriber(this, getAppActivity()), verificationCode, mUserId, mCode, mMobile);
                break;
            case R.id.tv_verification_code:
                // 点击发送验证码按钮 调用接口
                mPresenter.loadAuthenticode(new SmsVerificationSendSubscriber(this, getAppActivity()), mUserId, mCode, mMobile);
                break;
        }
    }

    private class VerificationCodeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The text is trimmed, so a field holding only spaces still leaves the button
            // disabled.
            if (TextUtils.isEmpty(mEtVerificationCode.getText().toString().trim())) {
                mBtnSubmit.setEnabled(false);
                mBtnSubmit.setBackgroundResource(R.drawable.shape_btn_gray_solid_bg);
            } else {
                mBtnSubmit.setEnabled(true);
                mBtnSubmit.setBackgroundResource(R.drawable.shape_btn_primary_solid_bg);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * 倒计时
     */
    public class VerificationCountDownTimer extends CountDownTimer {

        /**
         * Shows the seconds remaining.
         */
        public TextView countdownView;
        /**
         * The send-code control, which stays locked while counting.
         */
        public TextView sendCodeView;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
         */
        public VerificationCountDownTimer(long millisInFuture, long countDownInterval, TextView sendCode, TextView countdown) {
            super(millisInFuture, countDownInterval);
            countdownView = countdown;
            sendCodeView = sendCode;
        }

        @Override
        public void onFinish() {
            // When the countdown finishes, the send view is clickable again and the countdown
            // label resets to 60.
            sendCodeView.setText("");
            sendCodeView.setClickable(true);
            countdownView.setText("60");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clicks are blocked again on every tick, starting from the first one.
            sendCodeView.setClickable(false);
            // Integer division drops the remainder, so 59,400 ms left shows 59.
            countdownView.setText(millisUntilFinished / 1000 + "");
        }
    }

    @Override
    public void setTitle(TitleBar titleBar) {
        // Clears the title text.
        titleBar.setViewText(R.id.m_bar_tv_title, "");
    }
}
