/*
 * Country picker screen. initData reads the bundled asset "phone_cn" as text, parses it with Gson
 * into a PhoneDataBean, and flattens each group's country list into mData. initView wraps mData in
 * a CountryAdapter for the ListView and listens to the side letter bar through
 * LetterSelectListener. initData assigns a new list to mData instead of filling the old one, so an
 * adapter that was given the earlier reference does not see the new list.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.adapter.BaseListAdapter;
import app.ui.listener.CountryAdapter;
import app.ui.listener.LetterSelectListener;
import app.titlebar.TitleBar;

import com.google.gson.Gson;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CountryBean;
import com.calvilor.foxsaasapp.model.PhoneDataBean;
import com.calvilor.foxsaasapp.ui.base.AppActivity;
import com.calvilor.foxsaasapp.ui.view.LetterView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择国家
 */
public class ChooseCountryActivity extends AppActivity {

    public TextView mTvLetter;
    public ListView mListView;
    public LetterView mLetterView;
    /**
     * Replaced as a whole at the end of initData, never changed in place.
     */
    public List<CountryBean> mData;
    public BaseListAdapter<CountryBean> mAdapter;


    @Override
    public void setTitle(TitleBar mBar) {
        mBar.setViewText(R.id.m_bar_tv_title, getString(R.string.str_choose_country));
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_choose_country;
    }

    @Override
    public void initView(View mContentView, Bundle savedInstanceState) {
        mAdapter = new CountryAdapter(this, getAppActivity(), mData, R.layout.item_choose_country);
        mListView.setAdapter(mAdapter);
        mLetterView.setOnLetterChangeListener(new LetterSelectListener(this));
    }

    @Override
    public void initData() {
        // json 解析
        Activity mActivity = getAppActivity();
        List<CountryBean> mAllData = new ArrayList<>();
        Gson gson = new Gson();
        InputStream inputStream = null;
        StringBuilder stringBuilder = null;
        try {
            // The file is read line by line and rejoined with "\n", so the text given to Gson
            // keeps one line break per line of the file.
            inputStream = mActivity.getAssets().open("phone_cn");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            stringBuilder = new StringBuilder();
            String str = "";
            while ((str = bufferedReader.readLine()) != null) {
                stringBuilder.append(str + "\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not the read succeeded.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        PhoneDataBean mRespon = gson.fromJson(stringBuilder.toString(), PhoneDataBean.class);
        // A null result, or one with no data groups, leaves mData as an empty list.
        if (mRespon != null) {
            List<PhoneDataBean.PhoneData> mDatas = mRespon.data;
            if (mDatas != null && mDatas.size() > 0) {
                // Groups are appended in file order. For example, groups of 3 and 5 countries give
                // an 8-item list.
                for (PhoneDataBean.PhoneData p : mDatas) {
                    mAllData.addAll(p.countrys);
                }
            }
        }
        mData = mAllData;
    }
}
