/*
 * Splash screen shown at launch. It goes fullscreen, binds views, creates the presenter and posts
 * handler message 0 with a 3000 ms delay; the handler's response is not defined here. It also
 * reports launch statistics and stores the real screen height. Pressing Back removes the pending
 * message, and the two choice buttons lead to login or industry selection, each finishing the
 * splash. setTextClick styles fixed ranges of a dialog message as clickable agreement and privacy
 * links.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.presenter.SplashPresenter;
import app.ui.listener.AgreementSpan;
import app.ui.listener.PrivacyLinkSpan;
import app.ui.listener.SplashHandler;
import app.ui.listener.SplashPermissionCallback;
import app.util.Limits;
import app.util.StatsReporter;

import butterknife.ButterKnife;

import app.util.AppUtils;
import app.util.PermissionHelper;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.Config;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.ui.view.dialog.CenterDialog;

/**
 * 启动页：选择登录或注册
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener
{
    
    /**
     * Receives the delayed message 0 posted in onCreate; the lint suppression covers the handler's
     * declaration.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new SplashHandler(this);
    
    public RelativeLayout mSplashRegisteBtn;
    
    public RelativeLayout mSplashLoginBtn;
    
    public RelativeLayout mSplashChooseView;
    
    public SplashPresenter mSplashPresenter;
    
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Drops the pending delayed message so it does not fire after the user has backed out.
        handler.removeMessages(0);
    }
    
    // 动态申请定位权限
    public final void getLocationPermission()
    {
        // Requests fine and coarse location under Config.RequestCode.LOCATION; the result goes to
        // a SplashPermissionCallback that holds this activity.
        PermissionHelper.requestPermissions(this,
            Config.RequestCode.LOCATION,
            new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
            new SplashPermissionCallback(this));
    }
    
    public void showChooseView()
    {
        // setSystemUiVisibility replaces the earlier flags, so the fullscreen and hide-navigation
        // flags from onCreate are cleared. The bars return while the layout still extends under
        // the navigation bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        mSplashChooseView.setVisibility(View.VISIBLE);
    }
    
    // 设置协议字符串点击事件
    public final void setTextClick(CenterDialog builder, String msg)
    {
        // 设置字体颜色
        SpannableStringBuilder sp = new SpannableStringBuilder();
        // The span offsets below are fixed, so msg must have at least 17 characters or setSpan
        // throws. For a 20-character message, characters 4 to 9 carry the agreement span,
        // character 10 stays plain, and 11 to 16 carry the privacy span.
        sp.append(msg);
        
        final AgreementSpan agreement = new AgreementSpan(this);
        final PrivacyLinkSpan privacyLink = new PrivacyLinkSpan(this);
        
        // Exclusive-exclusive means text inserted at either edge of a range does not join the
        // span.
        sp.setSpan(agreement, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(privacyLink, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        ForegroundColorSpan foregroundColorSpan1 =
            new ForegroundColorSpan(ContextCompat.getColor(this, R.color._3B92F3));
        // A second span instance is needed because setting the same span object again would move
        // it rather than copy it.
        ForegroundColorSpan foregroundColorSpan2 =
            new ForegroundColorSpan(ContextCompat.getColor(this, R.color._3B92F3));
        
        sp.setSpan(foregroundColorSpan1, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(foregroundColorSpan2, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        // 消息中的协议文字可点击
        builder.hasMessage = true;
        // Without this movement method the TextView does not pass taps on to spans in its text.
        builder.mMsg.setMovementMethod(LinkMovementMethod.getInstance());
        builder.mMsg.setText(sp);
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Hides both the status bar and the navigation bar while the splash is shown.
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        mSplashPresenter = new SplashPresenter(this);

        // This is the message that onBackPressed cancels.
        handler.sendEmptyMessageDelayed(0, 3000);

        // 启动事件
        StatsReporter.reportOperation("startApp", null);

        // 首次启动事件
        if (AppUtils.getBoolean("FIRST_START", true)) {
            // The flag defaults to true when absent and is written false before reporting. As a
            // result, event "0" is sent only on the first launch.
            AppUtils.putBoolean("FIRST_START", false);
            StatsReporter.reportEvent("0");
        }

        // If the window manager is null the method returns early, and Limits.maxHeight keeps its
        // previous value.
        WindowManager mWM = (WindowManager) MyApplication.mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (mWM == null)
            return;
        // 获取当前屏幕的尺寸（比getMetrics方法获取的尺寸更完全）
        mWM.getDefaultDisplay().getRealMetrics(metrics);
        // Stored in a static field, so other code can read the full display height after the
        // splash has run.
        Limits.maxHeight = metrics.heightPixels;
    }

    @Override
    public void onClick(View view)
    {
        // Clicks on ids other than the two buttons are ignored.
        switch (view.getId())
        {
            case R.id.splash_login_btn:
                goToLogin();
                break;
            case R.id.splash_register_btn:
                goToIndustriesArea();
                // 前往行业领域页面
                break;
            default:
                break;
        }
    }
    
    public void goToLogin()
    {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing keeps the splash out of the back stack, so Back from login does not return
        // here.
        finish();
    }

    public void goToIndustriesArea()
    {
        startActivity(new Intent(this, IndustriesAreaActivity.class));
        // Finishing keeps the splash out of the back stack here as well.
        finish();
    }
    
    public void goToMain()
    {
        // Also finishes the splash after starting the next screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
