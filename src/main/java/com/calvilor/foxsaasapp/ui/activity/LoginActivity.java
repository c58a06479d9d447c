/*
 * Runs the first login step: the user enters a phone number, can pick a country area code, and
 * taps next to have LoginPresenter check the number. initView binds the views through ButterKnife
 * and hooks PhoneTextWatcher to the phone field, which keeps the next button enabled only while
 * that field has non-blank text. It then creates the presenter and registers on the default
 * EventBus, and onDestroy unregisters. CountryBean events update the area code label, and
 * onViewClicked reads that label and the phone text to validate them before submitting.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.util.AppUtils;
import app.util.StringUtils;
import app.presenter.LoginPresenter;
import app.ui.listener.LoginPopupClickListener;
import app.ui.listener.MobileCheckSubscriber;
import app.titlebar.TitleBar;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CountryBean;
import com.calvilor.foxsaasapp.ui.base.AppActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends AppActivity {
    public TextView    mTvLoginAreaCode;
    public EditText    mEtLoginPhone;
    public Button      mBtnLoginNext;

    public LoginPresenter mPresenter;

    @Override
    public Object getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Binding must run first: the view fields stay null until it fills them, and the next line
        // dereferences mEtLoginPhone.
        ButterKnife.bind(this);
        mEtLoginPhone.addTextChangedListener(new PhoneTextWatcher());
        mPresenter = new LoginPresenter();
        // Registration is paired with the unregister in onDestroy; without that pairing the bus
        // would keep a reference to this activity after it is gone.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CountryEventBus(CountryBean countryBean) {
        // Runs on the main thread, as the annotation requests, so the TextView can be written
        // directly; the label later becomes the area_code sent to the presenter.
        mTvLoginAreaCode.setText(countryBean.number);
    }

    /**
     * 监门电话号码
     */
    private class PhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field rather than s and trims it, so a phone of only spaces still leaves
            // the button gray and disabled.
            if (TextUtils.isEmpty(mEtLoginPhone.getText().toString().trim())) {
                mBtnLoginNext.setBackgroundResource(R.drawable.shape_btn_gray_solid_bg);
                mBtnLoginNext.setEnabled(false);
            } else {
                mBtnLoginNext.setBackgroundResource(R.drawable.shape_btn_primary_solid_bg);
                mBtnLoginNext.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_area_code:
                startActivity(ChooseCountryActivity.class);
                break;
            case R.id.btn_login_next:
                String phone = StringUtils.getText(mEtLoginPhone);

                String area_code = mTvLoginAreaCode.getText().toString();
                // The toast blocks only when all of these hold: the area code is exactly +86, the
                // phone is non-empty, it does not match 1 followed by ten digits, and it is under
                // 12 characters. For example "12345" is stopped, "10000000000" matches the
                // pattern, and "123456789012" (12 characters) goes on to the presenter; any other
                // area code skips the check.
                if (TextUtils.equals("+86", area_code) && !TextUtils.isEmpty(phone) && !phone.matches("^1[0-9][0-9]\\d{8}$")
                        && phone.length() < 12) {
                    AppUtils.showToast(R.string.please_input_right_correct_number);
                    return;
                }
                mPresenter.requestMobileSubmit(new MobileCheckSubscriber(this, getAppActivity(), phone), area_code, phone);
                break;
        }
    }

    @Override
    public void setTitle(TitleBar titleBar) {
        titleBar.setViewText(R.id.m_bar_tv_title, "");
        View leftView = titleBar.view.findViewById(R.id.m_bar_iv_left);
        if (leftView != null) {
            leftView.setVisibility(View.GONE);
        }

        titleBar.addRightIcon(R.drawable.menu, new LoginPopupClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so this screen cannot be left that way; any other key returns
        // false without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
