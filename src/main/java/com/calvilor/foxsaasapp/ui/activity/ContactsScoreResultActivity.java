/*
 * Result screen with a close action in the title bar and a recommend action that opens
 * WhatNeedsActivity. Its layout needs no setup in initView.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.listener.ContactsScoreBackClick;
import app.titlebar.TitleBar;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.base.AppActivity;

public class ContactsScoreResultActivity extends AppActivity {

    @Override
    public Object getLayout() {
        return R.layout.activity_contacts_score_result;
    }

    @Override
    public void initView(View content, Bundle savedInstanceState) {

    }

    @Override
    public void setTitle(TitleBar titleBar) {
        titleBar.setViewText(R.id.m_bar_tv_title, getString(R.string.str_contacts_score));
        TextView tv = titleBar.addLeftText();
        tv.setText(R.string.str_close);
        tv.setOnClickListener(new ContactsScoreBackClick(this));
    }

    /**
     * Reached from the ll_recommend click wired in the view binding. It starts WhatNeedsActivity
     * with no extras.
     */
    public void recommend() {
        Intent intent = new Intent(getAppActivity(), WhatNeedsActivity.class);
        startActivity(intent);
    }
}
