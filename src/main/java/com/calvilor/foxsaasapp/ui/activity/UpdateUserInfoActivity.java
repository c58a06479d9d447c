/*
 * Single-field edit screen. The launching intent supplies the title, an optional prefilled value
 * and a type string. setTitle writes the title and a save label into the title bar. It then gives
 * the save button a listener built from this activity, that type and the current user id. A text
 * watcher shows the delete icon while the field holds any non-blank text, and onViewClicked
 * empties the field.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import app.presenter.MePresenter;
import app.ui.listener.UpdateUserInfoClickListener;
import app.titlebar.TitleBar;
import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.base.AppActivity;

public class UpdateUserInfoActivity extends AppActivity {

    public EditText mEtContent;
    public ImageView mIvDelete;
    public MePresenter mPresenter;

    @Override
    public Object getLayout() {
        return R.layout.activity_update_user_info;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {


        ButterKnife.bind(this);
        mPresenter = new MePresenter();
        // The watcher is added right after binding because it reads both bound views, mEtContent
        // and mIvDelete.
        mEtContent.addTextChangedListener(new DeleteVisibilityWatcher());
    }

    @Override
    public void setTitle(TitleBar titleBar) {
        Intent intent = getIntent();
        String content = intent.getStringExtra("content");
        // Without a content extra the field keeps its layout text; otherwise the cursor goes to
        // the end, e.g. "Alice" puts the selection at index 5.
        if(content!=null){
            mEtContent.setText(content);
            mEtContent.setSelection(content.length());
        }

        String title = intent.getStringExtra("title");
        String type = intent.getStringExtra("type");
        // The user id is read once here and captured in the save listener, together with the type.
        String userId = AppUtils.getUserId();




        titleBar.setViewText(R.id.m_bar_tv_title, title);
        titleBar.setViewText(R.id.m_bar_tv_right, "保存");
        titleBar.setViewClickListener(R.id.m_bar_tv_right, new UpdateUserInfoClickListener(this, type, userId));
    }


    /**
     * Only onTextChanged does work; the other two callbacks are empty but required by TextWatcher.
     */
    private class DeleteVisibilityWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field's whole text instead of the change, and trims it, so "   " counts as
            // empty and hides the icon.
            if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                mIvDelete.setVisibility(View.GONE);
            } else {
                mIvDelete.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Clearing the field fires the watcher, which then hides the delete icon.
     */
    public void onViewClicked() {
        mEtContent.setText("");
    }


}
