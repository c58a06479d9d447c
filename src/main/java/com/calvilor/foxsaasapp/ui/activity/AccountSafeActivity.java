/*
 * Account security screen with two rows, one for setting a password and one for logging out.
 * onViewClicked reads accountId, userId, mobile and code from the launching intent. For the
 * password row it forwards them to the password screen or the SMS screen, chosen by whether the
 * session says a password exists. For logout it opens the login screen, then wipes the session and
 * writes it to the USER JSON file.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import app.util.AppUtils;
import app.presenter.MePresenter;
import app.titlebar.TitleBar;
import app.util.JsonFileUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.base.AppActivity;

public class AccountSafeActivity extends AppActivity {
    public MePresenter mPresenter;

    @Override
    public Object getLayout() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView(android.view.View view, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mPresenter = new MePresenter();
    }

    @Override
    public void setTitle(TitleBar titleBar) {
        titleBar.setViewText(R.id.m_bar_tv_title, "账号安全");
    }

    public void onViewClicked(View view) {
        Intent intent = getIntent();
        String accountId = intent.getStringExtra("accountId");
        String userId = intent.getStringExtra("userId");
        String mobile = intent.getStringExtra("mobile");
        String code = intent.getStringExtra("code");
        switch (view.getId()) {
            case R.id.rl_set_password:
                // With a password already set, it goes to MeSetPasswordActivity with all four
                // extras; otherwise it goes to SmsVerificationActivity, which gets no accountId.
                if (AppUtils.session.isHasPassword()) {
                    Intent firstIntent = new Intent(getAppActivity(), MeSetPasswordActivity.class);
                    firstIntent.putExtra("accountId", accountId);
                    firstIntent.putExtra("mobile", mobile);
                    firstIntent.putExtra("userId", userId);
                    firstIntent.putExtra("code", code);
                    startActivity(firstIntent);
                } else {
                    Intent secondIntent = new Intent(getAppActivity(), SmsVerificationActivity.class);
                    secondIntent.putExtra("userId", userId);
                    secondIntent.putExtra("mobile", mobile);
                    secondIntent.putExtra("code", code);
                    startActivity(secondIntent);
                }
                break;
            case R.id.rl_exit_login:
                AppUtils.saveValue("userId", "");
                Intent loginNextIntent = new Intent(getAppActivity(), LoginNextActivity.class);
                // These extras are read from the session before it is cleared below. If the
                // clearing came first, getUserInfo() would return null and getMobile() would
                // throw.
                loginNextIntent.putExtra("hasPassword", AppUtils.session.isHasPassword());
                loginNextIntent.putExtra("phone", AppUtils.session.getUserInfo().getMobile());
                startActivity(loginNextIntent);
                // finish() only schedules teardown, so getAppActivity() and the session writes
                // after it still run in this call.
                finish();
                // 清空登录信息
                Activity appActivity = getAppActivity();
                AppUtils.session.setLogin(false);
                AppUtils.session.setSecret("");
                AppUtils.session.setUserInfo(null);
                AppUtils.session.setResourceSet(null);
                // Writes the cleared session through JsonFileUtils under the name USER.
                JsonFileUtils.saveJson(appActivity, AppUtils.session, "USER");
                break;
        }
    }
}
