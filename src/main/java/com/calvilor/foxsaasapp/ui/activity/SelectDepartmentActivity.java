/*
 * Picks one department, with drill-down into sub-departments handled by starting a new instance of
 * this same activity. That new instance gets the child's DEPT_ID and DEPT_NAME. Every instance
 * adds itself to ActivityNavigator.activities in initView and removes itself in onDestroy. The
 * list of departments is requested for the user id and the optional deptId, and setDepartment
 * receives it. Only one row is selected at a time, tracked by mSelectPos and mDepartmentBean.
 * Confirming posts the chosen DepartmentBean on the EventBus and finishes every registered
 * instance, closing the whole drill-down chain at once.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.DepartmentListSubscriber;
import app.presenter.SelectDepartmentPresenter;
import app.util.ActivityNavigator;

import app.util.StringUtils;
import app.util.AppUtils;
import app.util.StatusBarUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.DepartmentBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDepartmentActivity extends BaseActivity {

    //部门Id
    public static final String DEPT_ID = "DEPT_ID";
    //部门名
    public static final String DEPT_NAME = "DEPT_NAME";
    public XRecyclerView mRecyclerView;
    public TextView mTvTitle;
    public List<DepartmentBean> mList = new ArrayList<>();
    public DepartmentBean mDepartmentBean;
    /**
     * -1 means no row has been selected yet, which the click handler checks before clearing the
     * previous selection.
     */
    public int mSelectPos = -1;
    public DepartmentAdapter mAdapter;

    @Override
    public Object getLayout() {
        return R.layout.activity_select_team;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setColor(this, Color.WHITE, 0);
        // Registration lets the confirm button in any level close all levels of the drill-down
        // together.
        ActivityNavigator.activities.add(this);
        //部门Id
        String deptId = getIntent().getStringExtra(DEPT_ID);
        String deptName = getIntent().getStringExtra(DEPT_NAME);
        // The top level has no DEPT_NAME, so it keeps the title from the layout.
        if (!TextUtils.isEmpty(deptName)) {
            mTvTitle.setText(deptName);
        }
        SelectDepartmentPresenter presenter = new SelectDepartmentPresenter(this);

        //设置RecyclerView
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        Map<String, String> params = new HashMap<>();
        // Leaving deptId out requests the top-level departments; a child instance sends its
        // parent's id.
        if (!TextUtils.isEmpty(deptId)) {
            params.put("deptId", deptId);
        }
        Map<String, String> departmentMap = StringUtils.putParam("userId", AppUtils.getUserId(), params);
        presenter.subscribe(StringUtils.applySchedulers(presenter,
                presenter.apiService.getDepartment(departmentMap)), new DepartmentListSubscriber(presenter, presenter.activity));
    }

    @Override
    protected void onDestroy() {
        // Removal happens before super.onDestroy so the shared list never keeps destroyed
        // instances.
        ActivityNavigator.activities.remove(this);
        super.onDestroy();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.white_toolbar_left:
                finish();
                break;
            case R.id.white_toolbar_tvRight:
                // Confirming with nothing selected only shows a toast and keeps the screen open.
                if (mDepartmentBean == null) {
                    AppUtils.showToast(getString(R.string.please_select_department));
                } else {
                    // The bean is posted before any instance finishes. finish() does not call
                    // onDestroy straight away, so the list keeps its size while the loop runs and
                    // every instance, this one included, is finished.
                    EventBus.getDefault().post(mDepartmentBean);
                    for (int i = 0; i < ActivityNavigator.activities.size(); i++) {
                        ActivityNavigator.activities.get(i).finish();
                    }
                }
                break;
        }
    }

    /**
     * The first call creates and attaches the adapter, and later calls redraw it. The adapter
     * reads mList directly.
     */
    public void setDepartment(List<DepartmentBean> list) {
        mList = list;
        if (mAdapter == null) {
            mAdapter = new DepartmentAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.DepartmentViewHolder> {

        @NonNull
        @Override
        public DepartmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.select_department_item, parent, false);
            return new DepartmentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DepartmentViewHolder holder, int position) {
            DepartmentBean departmentBean = mList.get(position);
            // The row text comes from the department_name format string filled with the department
            // name and its staff count.
            holder.nameView.setText(String.format(getString(R.string.department_name), departmentBean.getDeptName(),
                    departmentBean.getStaffCount()));
            holder.selectIcon.setImageResource(departmentBean.isSelect() ? R.drawable.switch_group_item_select
                    : R.drawable.switch_group_item_unselect);
            // The link to sub-departments appears only when the department has at least one child
            // department.
            if (departmentBean.getDeptCount() > 0) {
                holder.subordinateView.setVisibility(View.VISIBLE);
            } else {
                holder.subordinateView.setVisibility(View.GONE);
            }
            // With the header row in front, the last item's layout position equals mList.size().
            // For 3 departments, the last one sits at layout position 3, so its divider line is
            // hidden.
            if (holder.getLayoutPosition() == mList.size()) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class DepartmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final RelativeLayout rootView;
            private final ImageView selectIcon;
            private final TextView nameView;
            private final TextView subordinateView;
            private final View lineView;

            public DepartmentViewHolder(View itemView) {
                super(itemView);
                rootView = (RelativeLayout) itemView.findViewById(R.id.department_item_RootView);
                selectIcon = (ImageView) itemView.findViewById(R.id.department_item_ivSelect);
                nameView = (TextView) itemView.findViewById(R.id.department_item_tvName);
                subordinateView = (TextView) itemView.findViewById(R.id.department_item_tvSubordinate);
                lineView = itemView.findViewById(R.id.department_item_line);

                subordinateView.setOnClickListener(this);
                rootView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.department_item_RootView:
                        // The layout position is shifted by the header row, so subtracting 1 gives
                        // the mList index. Selecting index 2 after index 0 sets 2 to selected,
                        // clears 0, and stores mSelectPos = 2. Tapping the same row again leaves
                        // it selected.
                        int curPos = getLayoutPosition() - 1;
                        mDepartmentBean = mList.get(curPos);
                        mDepartmentBean.setSelect(true);
                        if (mSelectPos > -1 && mSelectPos != curPos) {
                            mList.get(mSelectPos).setSelect(false);
                        }
                        mSelectPos = curPos;
                        notifyDataSetChanged();
                        break;
                    case R.id.department_item_tvSubordinate:
                        // The child screen opens for the tapped department and registers itself in
                        // ActivityNavigator.activities, adding one more level that a confirm will
                        // close.
                        startActivity(new Intent(SelectDepartmentActivity.this, SelectDepartmentActivity.class)
                                .putExtra(DEPT_ID, mList.get(getLayoutPosition() - 1).getDeptId())
                                .putExtra(DEPT_NAME, mList.get(getLayoutPosition() - 1).getDeptName())
                        );
                        break;
                }
            }
        }
    }
}
