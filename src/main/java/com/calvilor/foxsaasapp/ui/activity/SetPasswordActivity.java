/*
 * Screen for setting a new password for an area code and phone number taken from the intent. The
 * save button stays enabled only while both password fields hold text. On save, the entries are
 * checked and then handed to LoginPresenter. ButterKnife binding in initView must come before the
 * watchers are attached, because binding fills the view fields they use.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import app.presenter.LoginPresenter;
import app.main.core.ui.listener.CloseClickListener;
import app.main.core.ui.listener.SetPasswordSubscriber;
import app.titlebar.TitleBar;
import app.util.ToastUtil;
import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.ui.base.AppActivity;

public class SetPasswordActivity extends AppActivity {

    public EditText mEtNewPassword;
    public EditText mEtCheckPassword;
    public Button mBtnSavePassword;

    public String mArea_code;
    public String mPhone;


    public LoginPresenter mPresenter;
    public LoginBean mLoginBean;


    @Override
    public Object getLayout() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mPresenter = new LoginPresenter();
        //获取前一个界面传递过来的值 取出里面的area_code和phone
        Intent intent = getIntent();
        // Extras are read with fixed keys; getStringExtra returns null for any key the caller left
        // out.
        mLoginBean = (LoginBean) intent.getSerializableExtra("team_data");
        mArea_code = intent.getStringExtra("area_code");
        mPhone = intent.getStringExtra("phone");

        // Each field gets its own watcher instance, but every instance checks both fields, so
        // typing in either one updates the button.
        mEtNewPassword.addTextChangedListener(new PasswordTextWatcher());

        mEtCheckPassword.addTextChangedListener(new PasswordTextWatcher());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Runs when the save button is clicked, through the generated binding.
     */
    public void onViewClicked() {
        //获取新密码
        String eNewPassword = StringUtils.getText(mEtNewPassword);
        //获取重复密码
        String eCheckPassword = StringUtils.getText(mEtCheckPassword);
        //校验密码长度和格式
        if (eNewPassword.length() < 6 || !eNewPassword.matches("[A-Za-z0-9_]+")) {
            ToastUtil.showToast("请输入6-20位字母或数字", 0);
            return;
        }
        // Runs after the format test, so a short password shows the format message even when the
        // two fields also differ.
        if (!TextUtils.equals(eNewPassword, eCheckPassword)) {
            ToastUtil.showToast("请确认两次输入一致的密码", 0);
            return;
        }
        //调用接口 更改密码
        //传入密码 	areacode phoneNumber 密码确认密码
        mPresenter.requestSetPassword(new SetPasswordSubscriber(this, getAppActivity()), eNewPassword,
                mArea_code, mPhone, eCheckPassword);
    }

    @Override
    public void setTitle(TitleBar titleBar) {
        // The cast and null check allow a title bar that has no left icon view.
        ImageView viewLeft = (ImageView) titleBar.findViewById(R.id.m_bar_iv_left);
        if (viewLeft != null) {
            viewLeft.setImageResource(R.drawable.icon_close);
        }
        titleBar.setViewText(R.id.m_bar_tv_title, "");
        // The left icon becomes a close button, handled by CloseClickListener.
        titleBar.setViewClickListener(R.id.m_bar_iv_left, new CloseClickListener(this));
    }

    private class PasswordTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String newPwd = StringUtils.getText(mEtNewPassword);
            String checkPwd = StringUtils.getText(mEtCheckPassword);
            // Only emptiness is checked here; format and match are checked on save.
            if (!TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(checkPwd)) {
                mBtnSavePassword.setBackgroundResource(R.drawable.save_enable);
                mBtnSavePassword.setEnabled(true);

            } else {

                mBtnSavePassword.setBackgroundResource(R.drawable.save_disable);
                mBtnSavePassword.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

}
