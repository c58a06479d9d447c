package com.calvilor.foxsaasapp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.presenter.FinishWhatNeedsSubscriber;
import app.presenter.WhatNeedsPresenter;
import app.ui.listener.PickerOptionSelectListener;
import app.util.StatsReporter;
import app.util.ApiParams;
import app.util.JsonFileUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FilterMoreBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * onClick routes by view id, so toolbar save and the submit button share the same commit path.
 */
public class WhatNeedsActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * -1 means nothing chosen yet; commit rejects -1, and 0 (the prepended entry) is sent as an
     * empty string.
     */
    public int mEstablishedTime = -1;
    public int mCapitalCode = -1;
    public TextView mExpectIndustry;
    public TextView mSelectIndustry;
    public TextView mExpectArea;
    public TextView mSelectArea;
    public TextView mExpectRegistrationTime;
    public TextView mRegistrationTime;
    public TextView mExpectRegistrationCapital;
    public TextView mRegistrationCapital;
    public TextView mWhichIndustryTv;
    public EditText mWhichIndustry;
    public TextView mWhatNeedsWhichOccupationTv;
    public EditText mWhichOccupation;
    public ImageView mWhatNeedsIvSpeaker;
    public TextView mWhatNeedsTips;
    public TextView mWhatNeedsSubmitTheRequest;
    /**
     * Empty strings mean no restriction; onActivityResult clears type when detail is set and vice
     * versa, and likewise for province and city.
     */
    public String mIndustryType = "";
    public String mIndustryDetail = "";
    public String mProvince = "";
    public String mCity = "";
    public FilterMoreBean mRegistrationInfo;
    public List<FilterMoreBean.EstablishListBean> mEstablishList;
    public List<FilterMoreBean.CapitalListBean> mCapitalList;

    /**
     * Reads the cached "FilterMore" JSON into a FilterMoreBean; init tolerates a null result and
     * then leaves both option lists null.
     */
    public FilterMoreBean getRegistrationInfo(){
        return JsonFileUtils.readObjectFile(JsonFileUtils.getFile(MyApplication.mContext, "FilterMore"), FilterMoreBean.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_back:
                finish();
                break;
            case R.id.toolbar_tv_save:
            case R.id.what_needs_submit_the_request:
                commit();
                break;
            // Request code 1 is the industry picker and 2 the area picker; onActivityResult uses
            // these codes to choose which label gets the returned text.
            case R.id.what_needs_select_industry: {
                Intent intent = new Intent();
                intent.setClass(this, com.calvilor.foxsaasapp.ui.activity.WhatNeedsSelectActivity.class);
                intent.putExtra("action", "select_industry");
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.what_needs_select_area: {
                Intent intent = new Intent();
                intent.setClass(this, com.calvilor.foxsaasapp.ui.activity.WhatNeedsSelectActivity.class);
                intent.putExtra("action", "select_area");
                startActivityForResult(intent, 2);
                break;
            }
            case R.id.what_needs_registration_time:
                showPickerView("time");
                break;
            case R.id.what_needs_registration_capital:
                showPickerView("capital");
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.what_needs_layout;
    }

    @Override
    public void init() {
        initToolBar();
        // The lists returned by the bean are modified in place, so each init call inserts another
        // id-0 entry at index 0.
        mRegistrationInfo = getRegistrationInfo();
        if (mRegistrationInfo != null) {
            mEstablishList = mRegistrationInfo.getEstablishList();
            FilterMoreBean.EstablishListBean establishListBean = new FilterMoreBean.EstablishListBean();
            establishListBean.setId(0);
            establishListBean.setName("不限");
            mEstablishList.add(0, establishListBean);

            mCapitalList = mRegistrationInfo.getCapitalList();
            FilterMoreBean.CapitalListBean capitalListBean = new FilterMoreBean.CapitalListBean();
            capitalListBean.setId(0);
            capitalListBean.setName("不限");
            mCapitalList.add(0, capitalListBean);
        }
        StatsReporter.reportOperation("enterWhatNeeds", null);
    }

    private void showPickerView(String action) {
        // 隐藏键盘
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        // 注册时间与注册资本
        List<String> list = new ArrayList<>();
        // Names are added in list order, so picker row i matches list index i; a null list returns
        // before any picker is built, and an unknown action gives an empty picker.
        switch (action) {
            case "time":
                List<FilterMoreBean.EstablishListBean> establishList = mEstablishList;
                if (establishList == null) return;
                for (FilterMoreBean.EstablishListBean establish : establishList) {
                    list.add(establish.getName());
                }
                break;
            case "capital":
                List<FilterMoreBean.CapitalListBean> capitalList = mCapitalList;
                if (capitalList == null) return;
                for (FilterMoreBean.CapitalListBean listBean : capitalList) {
                    list.add(listBean.getName());
                }
                break;
        }

        //条件选择器
        try {
            // Only the first column is passed to setPicker, so a single wheel is shown; the
            // listener is told which action ("time" or "capital") the selection belongs to.
            PickerOptionSelectListener listener = new PickerOptionSelectListener(this, action);
            PickerOptions options = new PickerOptions(1);
            options.context = mContext;
            options.optionsSelectListener = listener;
            options.bgColorWheel = ContextCompat.getColor(mContext, R.color.colorF4F4F4);
            options.bgColorTitle = ContextCompat.getColor(mContext, R.color.colorWhite);
            options.textContentConfirm = mContext.getString(R.string.toolbar_tv_save);
            options.textContentCancel = mContext.getString(R.string.toolbar_tv_cancel);
            options.isDialog = false;
            OptionsPickerView<String> pickerView = new OptionsPickerView<>(options);
            pickerView.setPicker(list, null, null);
            pickerView.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initToolBar() {
        mToolBar.setTitle(R.string.what_needs);
        mToolBar.showBack(WhatNeedsActivity.this);
        mToolBar.showSave(WhatNeedsActivity.this);
        mToolBar.hideMenu();
    }

    /**
     * Validates before sending; industry ends false if any check fails and is only ever set true
     * by the industry-label check.
     */
    private void commit() {
        String field;
        boolean industry;
        StringBuilder stringBuilder = new StringBuilder(MyApplication.mContext.getString(R.string.no_option_selected));
        String select_industry = mSelectIndustry.getText().toString();
        String select_area = mSelectArea.getText().toString();
        if (TextUtils.equals(select_industry, getString(R.string.please_select_industry))) {
            // String.replace swaps every "X" in the template, so once one check matches the later
            // ones find no X left. The toast therefore names only the first missing item in the
            // order industry, area, time, capital; e.g. with industry chosen but area unset, X
            // becomes 地区 and the time and capital checks change nothing.
            field = stringBuilder.toString().replace("X", "行业");
            stringBuilder = new StringBuilder(field);
            industry = false;
        } else {
            industry = true;
        }
        if (TextUtils.equals(select_area, getString(R.string.please_select_area))) {
            stringBuilder = new StringBuilder(stringBuilder.toString().replace("X", "地区"));
            industry = false;
        }
        if (mEstablishedTime == -1) {
            stringBuilder = new StringBuilder(stringBuilder.toString().replace("X", "注册时间"));
            industry = false;
        }
        if (mCapitalCode == -1) {
            stringBuilder = new StringBuilder(stringBuilder.toString().replace("X", "注册资本"));
            industry = false;
        }
        String myIndustry = mWhichIndustry.getText().toString().trim();
        String myPosition = mWhichOccupation.getText().toString().trim();
        // These replace "X需求", which is still present only if all four earlier items were filled,
        // so an empty own-industry or occupation field is named only in that case.
        if (TextUtils.isEmpty(myIndustry)) {
            stringBuilder = new StringBuilder(stringBuilder.toString().replace("X需求", "所在行业"));
            industry = false;
        }
        if (TextUtils.isEmpty(myPosition)) {
            stringBuilder = new StringBuilder(stringBuilder.toString().replace("X需求", "您的职业"));
            industry = false;
        }
        if (!industry) {
            AppUtils.showToast(stringBuilder.toString());
            return;
        }

        // Trimmed text was used only for the emptiness check; the values sent are re-read
        // untrimmed.
        myIndustry = mWhichIndustry.getText().toString();
        myPosition = mWhichOccupation.getText().toString();
        // The all-areas and all-industries labels mean no filter, so they are sent as empty
        // strings.
        if (TextUtils.equals(mProvince, getString(R.string.area_all))){
            mProvince = "";
        }
        if (TextUtils.equals(mIndustryType, getString(R.string.industries_all))){
            mIndustryType = "";
        }
        WhatNeedsPresenter presenter = new WhatNeedsPresenter(this);
        String industryType = mIndustryType;
        String industryDetail = mIndustryDetail;
        String province = mProvince;
        String city = mCity;
        // Ints become strings, and "0" (the prepended no-limit entry) is blanked; e.g.
        // mCapitalCode 0 gives "0", which becomes "".
        String establishedTime = mEstablishedTime + "";
        String capitalCode = mCapitalCode + "";
        if (TextUtils.equals(establishedTime, "0")) establishedTime = "";
        if (TextUtils.equals(capitalCode, "0")) capitalCode = "";
        // Arguments alternate key and value; userId comes from AppUtils, and the remaining entries
        // are the form values.
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(),
                "capitalCode", capitalCode, "establishedTime", establishedTime, "province", province, "city", city
                , "industryType", industryType, "industryDetail", industryDetail, "myIndustry", myIndustry, "myPosition", myPosition);
        // The response is mapped through the presenter's ResultFunc and handled by
        // FinishWhatNeedsSubscriber with the presenter and its view, not by this method.
        presenter.addSubscription(presenter.apiService.commitDemand(params).map(presenter.new ResultFunc<>()),
                new FinishWhatNeedsSubscriber(presenter, presenter.view));
        // The stats event carries the same values as the request except userId.
        Map<String, String> values = new HashMap<>();
        values.put("capitalCode", capitalCode);
        values.put("establishedTime", establishedTime);
        values.put("province", province);
        values.put("city", city);
        values.put("industryType", industryType);
        values.put("industryDetail", industryDetail);
        values.put("myIndustry", myIndustry);
        values.put("myPosition", myPosition);
        StatsReporter.reportOperation("clCommit_WhatNeeds", values);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data, neither label nor filter fields change.
        if (data == null) return;
        String result = data.getStringExtra("result");
        String type = data.getStringExtra("type");
        // requestCode picks which label shows the text; type below picks which filter field takes
        // it.
        switch (requestCode) {
            case 1:
                mSelectIndustry.setText(result);
                break;
            case 2:
                mSelectArea.setText(result);
                break;
        }
        switch (type) {
            case "industryType":
                // Choosing an industry type strips the menu_all text from the result and clears
                // the detail, so only one industry level is sent.
                mIndustryType = result.replace(getString(R.string.menu_all),"");
                if (TextUtils.equals(mIndustryType,getString(R.string.industries_all))){
                    mIndustryType = "";
                }
                mIndustryDetail = "";
                break;
            case "industryDetail":
                mIndustryDetail = result;
                mIndustryType = "";
                break;
            case "province":
                // Province and city follow the same rule: setting one clears the other.
                mProvince = result.replace(getString(R.string.menu_all),"");
                if (TextUtils.equals(mProvince, getString(R.string.area_all))){
                    mProvince = "";
                }
                mCity = "";
                break;
            case "city":
                mCity = result;
                mProvince = "";
                break;
        }
    }
}
