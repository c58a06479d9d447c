/*
 * Checkout screen for buying one course with tickets. The course arrives in the intent extra
 * "COURSE_DETAIL", and CheckoutPresenter delivers the user's ticket balance through setUserTicket
 * and the purchase result through buyCourseSuccess. The pay button is enabled only while the
 * balance covers the course's view-ticket price, and the click handler checks the same condition
 * again before calling buyCourse. The recharge button passes the current balance bean on to
 * RechargeActivity under USER_TICKET_BEAN.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.CheckoutPresenter;
import app.ui.listener.CheckoutFinishRunnable;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.CourseDetailBean;
import com.calvilor.foxsaasapp.model.UserTicketBean;

/**
 * 订单结账
 */
public class CheckoutActivity extends com.calvilor.foxsaasapp.ui.base.BaseActivity {

    public TextView mCourse;
    public TextView mTicket;
    public TextView mPrice;
    public TextView mMyTicket;
    public TextView mTvPay;
    public RelativeLayout mToolbarLeft;

    /**
     * Extra key under which the ticket bean is passed to RechargeActivity.
     */
    public static final String USER_TICKET_BEAN = "USER_TICKET_BEAN";
    public CheckoutPresenter mPresenter;
    public CourseDetailBean mCourseDetailBean;
    /**
     * Null until the presenter delivers a balance through setUserTicket.
     */
    public UserTicketBean mUserTicketBean;

    @Override
    public Object getLayout() {
        return R.layout.activity_checkout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        com.jaeger.library.StatusBarUtil.setDarkMode(this);
        com.jaeger.library.StatusBarUtil.setColor(this, Color.WHITE, 0);

        mPresenter = new CheckoutPresenter(this);

        // A missing extra makes the screen fail right away with a RuntimeException, rather than
        // run without a course.
        mCourseDetailBean = (CourseDetailBean) getIntent().getSerializableExtra("COURSE_DETAIL");
        if (mCourseDetailBean == null) {
            throw new RuntimeException("CourseDetailBean不能为空");
        }
        CourseDetailBean.CourseBean course = mCourseDetailBean.getCourse();
        mCourse.setText(course.getCourseName());
        // The same formatted price is shown in both the ticket field and the price field.
        String text = String.format(getString(R.string.course_price), course.getViewTicket());
        mTicket.setText(text);
        mPrice.setText(text);
    }

    @Override
    public void onBackPressed() {
        mToolbarLeft.callOnClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is fetched again after returning from
        // RechargeActivity.
        mPresenter.loadUserTicket();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.white_toolbar_left:
                finish();
                break;
            case R.id.checkout_tvPay:
                // Checks the balance against the price again, even though setUserTicket already
                // sets the button state. For example, 5 tickets against a price of 8 sends no
                // request.
                if (mUserTicketBean.getUsefulTicket() >= mCourseDetailBean.getCourse().getViewTicket()) {
                    mPresenter.buyCourse(mCourseDetailBean.getCourse().getCourseId());
                }
                break;
            case R.id.checkout_ivRecharge:
                Intent intent = new Intent(this, RechargeActivity.class);
                intent.putExtra(USER_TICKET_BEAN, mUserTicketBean);
                startActivity(intent);
                break;
        }
    }

    public void setUserTicket(UserTicketBean userTicket) {
        this.mUserTicketBean = userTicket;
        String text = String.format(getString(R.string.course_price), userTicket.getUsefulTicket());
        mMyTicket.setText(text);

        // For example, 10 usable tickets against a price of 8 enables the button, and 7 against 8
        // disables it. Equal amounts enable it.
        if (userTicket.getUsefulTicket() < mCourseDetailBean.getCourse().getViewTicket()) {
            mTvPay.setEnabled(false);
        } else {
            mTvPay.setEnabled(true);
        }
    }

    public void buyCourseSuccess(BaseBean<Object> objectBaseBean) {
        // The server message is shown in every case. Only code "200" updates the displayed
        // balance.
        AppUtils.showToast(objectBaseBean.message);
        if (TextUtils.equals("200", objectBaseBean.code)) {
            // The new balance is computed locally instead of being fetched: 10 tickets minus a
            // price of 8 shows 2. mUserTicketBean itself keeps its old count.
            int userTicket = mUserTicketBean.getUsefulTicket() - mCourseDetailBean.getCourse().getViewTicket();
            String text = String.format(getString(R.string.course_price), userTicket);
            mMyTicket.setText(text);
            // CheckoutFinishRunnable runs 2000 ms later, on the looper of the thread that called
            // this method.
            new Handler().postDelayed(new CheckoutFinishRunnable(this), 2000);
        }
    }
}
