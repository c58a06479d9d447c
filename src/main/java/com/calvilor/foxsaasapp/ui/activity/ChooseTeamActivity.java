/*
 * Team chooser shown after login. The intent carries a LoginBean under "team_data", plus the login
 * code, the phone and a hasPassword flag. initView takes a default company name and user id from
 * the bean's user list, and builds two parallel lists, companyList and userIdList, that share one
 * index per user. Tapping the company row opens a one-column wheel picker over companyList with a
 * CompanySelectListener. The enter button sends the code, phone and mUserId to
 * LoginPresenter.requestChooseCompany, with a ChooseTeamLoginSubscriber for the result.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.presenter.LoginPresenter;
import app.ui.listener.ChooseTeamLoginSubscriber;
import app.ui.listener.CompanySelectListener;
import app.titlebar.TitleBar;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.ui.base.AppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择团队
 */
public class ChooseTeamActivity extends AppActivity {

    public TextView mTvCompanyName;
    public RelativeLayout rlCompany;
    public Button btnEnterFoxsaas;
    public LoginPresenter mPresenter;

    public String mCode;
    public String mPhone;
    /**
     * Empty until initView finds a non-empty company name on the first entry. This is the id that
     * the enter button sends.
     */
    public String mUserId = "";
    public boolean mHasPassword;
    public List<LoginBean.UserListBean> mUserList;
    /**
     * Index i here and index i in userIdList refer to the same user, so one picker index selects
     * both a name and an id.
     */
    public ArrayList<String> companyList = new ArrayList<>();
    public ArrayList<String> userIdList = new ArrayList<>();

    @Override
    public void setTitle(TitleBar mBar) {
        mBar.setViewText(R.id.m_bar_tv_title, "选择团队");
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_choose_team;
    }

    @Override
    public void initView(View mContentView, Bundle savedInstanceState) {
        // Views are bound here, before mTvCompanyName is read below.
        ButterKnife.bind(this);
        mPresenter = new LoginPresenter();
        Intent intent = getIntent();
        LoginBean loginBean = (LoginBean) intent.getSerializableExtra("team_data");
        mCode = intent.getStringExtra("code");
        mPhone = intent.getStringExtra("phone");
        mHasPassword = intent.getBooleanExtra("hasPassword",false);
        // The extra is used without a null check, so this screen needs "team_data" in its intent.
        mUserList = loginBean.getUserList();
        // If the name view has a tag, it is compared with each company id below.
        String userId = (String) mTvCompanyName.getTag();
        for (int i=0; i < mUserList.size(); i++) {
            LoginBean.UserListBean userListBean = mUserList.get(i);
            // Only a non-empty company name on the first entry sets the shown name and mUserId.
            if (!TextUtils.isEmpty(mUserList.get(0).getCompanyName())){
                mTvCompanyName.setText(mUserList.get(0).getCompanyName());
                mUserId = mUserList.get(0).getUserId();
            }
            companyList.add(userListBean.getCompanyName());
            userIdList.add(userListBean.getUserId());
            // A company id equal to the tag puts that company's name into the view.
            if (TextUtils.equals(userId,userListBean.getCompanyId())){
                mTvCompanyName.setText(userListBean.getCompanyName());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_company:
                try {
                    Activity mActivity = getAppActivity();
                    CompanySelectListener mCompanySelectListener = new CompanySelectListener(this);
                    // Options are set field by field: grey title bar, white wheel, the two button
                    // labels, and cancelable turned off.
                    PickerOptions mOptionsPickerBuilder = new PickerOptions(1);
                    mOptionsPickerBuilder.context = mActivity;
                    mOptionsPickerBuilder.optionsSelectListener = mCompanySelectListener;
                    mOptionsPickerBuilder.bgColorTitle = Color.parseColor("#EDEDED");
                    mOptionsPickerBuilder.bgColorWheel = Color.parseColor("#FFFFFF");
                    mOptionsPickerBuilder.textContentConfirm = "完成";
                    mOptionsPickerBuilder.textContentCancel = "取消";
                    mOptionsPickerBuilder.cancelable = false;
                    OptionsPickerView pickerView = new OptionsPickerView<>(mOptionsPickerBuilder);
                    // Only the first level gets data. The null second and third levels leave the
                    // picker with a single column.
                    pickerView.setPicker(companyList, null, null);
                    pickerView.show();
                } catch (Exception e) {
                    // Any exception while building or showing the picker is printed, and the tap
                    // has no other effect.
                    e.printStackTrace();
                }
                break;
            case R.id.btn_enter_foxsaas:
                // Sends the current mUserId, which is the first entry's id set in initView unless
                // something else has changed it since.
                mPresenter.requestChooseCompany(new ChooseTeamLoginSubscriber(ChooseTeamActivity.this, getAppActivity()), mCode, mPhone, mUserId);
                break;
        }
    }
}
