/*
 * Form for creating a department under a parent. The parent id and name start from the DEPT_ID and
 * DEPT_NAME intent extras and are replaced when a DepartmentBean is posted on EventBus, delivered
 * on the main thread. The submit button sends deptName, parentId and userId to addDepartment
 * through AddDepartmentPresenter. Registration in initView is paired with unregistration in
 * onDestroy, and successful() closes the screen.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.presenter.AddDepartmentPresenter;
import app.presenter.AddDepartmentSubscriber;
import app.util.Logger;
import app.util.StringUtils;
import app.util.AppUtils;
import app.util.StatusBarUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.DepartmentBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class AddDepartmentActivity extends BaseActivity {
    public static final String DEPT_ID = "DEPT_ID";
    public static final String DEPT_NAME = "DEPT_NAME";
    public EditText mEtName;
    public TextView mTvSuperior;
    public String mDeptName;
    public String mDeptId;

    @Override
    public Object getLayout() {
        return R.layout.activity_add_department;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mDeptId = intent.getStringExtra(DEPT_ID);
        mDeptName = intent.getStringExtra(DEPT_NAME);
        Logger.log("mDeptName > " + mDeptName);
        // If no name was passed, the label keeps its layout text; mDeptId is kept even when null
        // and is sent as parentId as it is.
        if (!TextUtils.isEmpty(mDeptName)) {
            mTvSuperior.setText(mDeptName);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.white_toolbar_left:
                finish();
                break;
            case R.id.white_toolbar_tvRight:
                String text = StringUtils.getText(mEtName);
                if (TextUtils.isEmpty(text)) {
                    AppUtils.showToast(R.string.please_input_department_name);
                    return;
                }
                // Example: text Sales with parent 12 gives deptName=Sales and parentId=12 here;
                // parentId is null if no parent was passed or chosen.
                HashMap<String, Object> hashMap = StringUtils.mapOf("deptName", text);
                hashMap.put("parentId", mDeptId);
                AddDepartmentPresenter presenter = new AddDepartmentPresenter(this);
                Map params = StringUtils.mapOf("userId", AppUtils.getUserId(), hashMap);
                // A new presenter is made on each tap; the request comes from its apiService and
                // is subscribed with an AddDepartmentSubscriber built from that presenter and its
                // view.
                presenter.subscribe(presenter.apiService.addDepartment(params), new AddDepartmentSubscriber(presenter, presenter.view));
                break;
            case R.id.add_department_rlSuperior:
                startActivity(new Intent(this, SelectDepartmentActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this unregister, the bus would keep this destroyed activity and still deliver
        // setDepartment to it.
        EventBus.getDefault().unregister(this);
    }

    public void successful() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setDepartment(DepartmentBean departmentBean) {
        mDeptName = departmentBean.getDeptName();
        mDeptId = departmentBean.getDeptId();
        mTvSuperior.setText(mDeptName);
    }
}
