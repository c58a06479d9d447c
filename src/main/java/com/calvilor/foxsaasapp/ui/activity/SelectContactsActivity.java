/*
 * Lists the contacts of one customer and lets the user tick any number of them, then returns the
 * ticked ones. The customer id arrives in the CUSTOMERID extra and, with the user id, goes through
 * ApiParams.buildAuthParams into SelectContactsPresenter's findByCustomer request, handled by
 * ContactSearchSubscriber. showContacts receives a list and attaches a fresh adapter. Each row tap
 * flips the bean's select flag, adds it to or removes it from mSelectContact, and updates the
 * counter. The confirm button returns mSelectContact under SELECT_CONTACT with result code
 * SELECT_CONTACT_LIST.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.presenter.ContactSearchSubscriber;
import app.presenter.SelectContactsPresenter;
import app.util.ApiParams;

import app.util.StringUtils;
import app.util.AppUtils;
import app.util.StatusBarUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FindByCustomerBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择联系人
 */
public class SelectContactsActivity extends BaseActivity {

    public static final String SELECT_CONTACT = "SELECT_CONTACT";
    public static final int SELECT_CONTACT_LIST = 0x0;
    public static final String CUSTOMERID = "CUSTOMERID";
    public WhiteToolBar mToolbar;

    public View mEmptyView;

    public TextView mTvEmptyMsg;

    public XRecyclerView mOtherRecyclerView;

    public TextView mSelectNum;

    public List<FindByCustomerBean> mList;
    public List<FindByCustomerBean> mSelectContact = new ArrayList<>();

    @Override
    public Object getLayout() {
        return R.layout.activity_select_contacts;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setColor(this, Color.WHITE, 0);

        mOtherRecyclerView.setPullRefreshEnabled(false);
        mOtherRecyclerView.setLoadingMoreEnabled(false);
        mOtherRecyclerView.setEmptyView(mEmptyView);
        mTvEmptyMsg.setText("没有客户联系人");
        mOtherRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //获取请求用户
        String intent = getIntent().getStringExtra(CUSTOMERID);
        // Without a customer id no request is made, so mList stays null and the adapter is never
        // set.
        if (!TextUtils.isEmpty(intent)) {

            //请求联系人
            SelectContactsPresenter linkmanPresenter = new SelectContactsPresenter(this);
            Map<String, String> params = new HashMap<>();
            params.put("userId", AppUtils.getUserId());
            params.put("customerId", intent);
            Map<String, String> linkManMap = ApiParams.buildAuthParams(params);
            linkmanPresenter.subscribe(StringUtils.applySchedulers(linkmanPresenter,
                    linkmanPresenter.apiService.findByCustomer(linkManMap)), new ContactSearchSubscriber(linkmanPresenter));
        }
        // The counter starts at the size of the still-empty selection, so it shows 0.
        mSelectNum.setText(String.valueOf(mSelectContact.size()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_member_determine:
                if (mSelectContact != null) {
                    Intent intent = new Intent();
                    // The ArrayList is sent as a Serializable extra, so the FindByCustomerBean
                    // elements must themselves be serializable for the intent to be delivered.
                    intent.putExtra(SELECT_CONTACT, (Serializable) mSelectContact);
                    setResult(SELECT_CONTACT_LIST, intent);
                    finish();
                }
                break;
            case R.id.white_toolbar_left:
                finish();
                break;
        }
    }

    /**
     * Unlike the other pickers, this creates a new adapter on every call instead of refreshing an
     * existing one.
     */
    public void showContacts(List<FindByCustomerBean> list) {
        mList = list;
        ContactAdapter adapter = new ContactAdapter();
        mOtherRecyclerView.setAdapter(adapter);
    }

    class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

        @NonNull
        @Override
        public ContactAdapter.ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.activity_add_member_unclassified_item, parent, false);
            return new ContactAdapter.ContactViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ContactAdapter.ContactViewHolder holder, int position) {
            FindByCustomerBean bean = mList.get(position);
            holder.nameView.setText(bean.getName());
            holder.selectIcon.setImageResource(bean.isSelect() ? R.drawable.icon_item_select
                    : R.drawable.icon_item_unselect);
        }

        class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView nameView;
            private final ImageView selectIcon;

            public ContactViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.unclassified_item_tvName);
                selectIcon = (ImageView) itemView.findViewById(R.id.unclassified_item_ivSelect);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

                // The layout position is one past the mList index here because XRecyclerView
                // places a header row before the items. For example, the first contact sits at
                // layout position 1 and maps to mList.get(0).
                FindByCustomerBean bean = mList.get(getLayoutPosition() - 1);
                // The branch reads the bean's flag before it is flipped below. List.remove matches
                // the element by equals.
                if (bean.isSelect()) {
                    mSelectContact.remove(bean);
                } else {
                    mSelectContact.add(bean);
                }
                // The count is updated right after the list changes so the label always matches
                // mSelectContact.size().
                mSelectNum.setText(String.valueOf(mSelectContact.size()));

                // The flag is flipped last, then a full redraw repaints every row's tick icon from
                // the flags.
                bean.setSelect(!bean.isSelect());
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return mList != null ? mList.size() : 0;
        }
    }
}
