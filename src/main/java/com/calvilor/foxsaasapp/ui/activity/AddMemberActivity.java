/*
 * Lets the user pick company members, grouped by department, and hands the picks back to the
 * calling screen. initView reads the intent (action, source, preset picks, title and maximum
 * count) and starts the company user request. setCompanyUser then marks the presets as selected,
 * builds one collapsible list per department under mLlClassification and a separate list for users
 * whose department is empty. The row click listeners reach the shared selection state through the
 * activity, and onClick returns mSelectParticipant with a result code chosen by the action.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.presenter.AddMemberPresenter;
import app.presenter.CompanyUserSubscriber;
import app.ui.listener.MemberSelectClickListener;
import app.ui.listener.NonScrollingLinearLayoutManager;
import app.ui.listener.ToggleListClickListener;
import app.ui.listener.UnclassifiedMemberSelectClickListener;
import app.util.ApiParams;

import app.util.AppUtils;
import app.util.StringUtils;
import app.util.StatusBarUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.FindContactsShareEmployeeBean;
import com.calvilor.foxsaasapp.model.FindCustomerShareEmployeeBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMemberActivity extends BaseActivity {


    public TextView mTvTitle;
    public TextView mTvClassified;
    public XRecyclerView mUnclassifiedRecyclerView;
    public LinearLayout mLlUnclassified;
    public TextView mSelectNum;
    public LinearLayout mLlClassification;
    /**
     * Holds the activity itself so the inner adapters can pass it to their click listeners without
     * an outer-class qualifier.
     */
    public AddMemberActivity mActivity = this;
    public List<FindCompanyUserBean> mCompanyUser;
    /**
     * The list returned on confirm; its size is shown in mSelectNum. For the linkman action it
     * starts empty and setCompanyUser fills it by userId match; for the other actions initView
     * replaces it with the list from the intent.
     */
    public List<FindCompanyUserBean> mSelectParticipant = new ArrayList<>();
    /**
     * Users with an empty department string. setCompanyUser only appends to it, and
     * UnclassifiedMemberAdapter reads this field directly rather than a copy.
     */
    public List<FindCompanyUserBean> mUnclassified = new ArrayList<>();
    /**
     * Preset members for the linkman action; mSource decides which of these two lists is filled
     * from the intent, and the other stays empty.
     */
    public List<FindContactsShareEmployeeBean> mContactsParticipant = new ArrayList<>();
    public List<FindCustomerShareEmployeeBean> mCustomerParticipant = new ArrayList<>();
    public String mSource;
    public String mAction;
    /**
     * Extra keys for the preset lists; SELECT_PARTICIPANT is also the key of the result list for
     * every action.
     */
    public static final String SELECT_PARTICIPANT = "SELECT_PARTICIPANT";
    public static final String SELECT_RECIPIENT = "SELECT_RECIPIENT";
    public static final String SELECT_CARBONCOPY = "SELECT_CARBONCOPY";
    public UnclassifiedMemberAdapter mAdapter;
    /**
     * Taken from the "maxSelect" extra, and 0 when that extra is absent.
     */
    public int mMaxSelect;

    @Override
    public Object getLayout() {
        return R.layout.activity_add_member;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.makeTransparent(AddMemberActivity.this);
        StatusBarUtils.setColor(AddMemberActivity.this, Color.WHITE, 0);
        // The request is started before the intent is read below, yet setCompanyUser depends on
        // mAction, mSource and the preset lists set further down, so those fields must be in place
        // before it runs.
        AddMemberPresenter presenter = new AddMemberPresenter(this);
        String userId = AppUtils.getUserId();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        Map<String, String> requestParams = ApiParams.buildAuthParams(params);
        presenter.addSubscription(StringUtils.bind(presenter, presenter.mApi.findCompanyUser(requestParams)),
                new CompanyUserSubscriber(presenter, presenter.view));

        Intent intent = getIntent();
        mSource = intent.getStringExtra("SOURCE");
        mAction = intent.getAction();
        mMaxSelect = intent.getIntExtra("maxSelect", 0);

        // The title extra is applied first, so the recipient and carbon-copy branches below
        // overwrite it.
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }

        // Each calling screen passes its presets under its own extra key, chosen here by the
        // intent action. An unmatched action falls back to SELECT_PARTICIPANT and keeps the empty
        // list when that extra is missing.
        if (TextUtils.equals(mAction, "EditLinkmanActivity_ADD")) {
            if (TextUtils.equals(mSource, "INFORMATION_FRAGMENT") || TextUtils.equals(mSource, "EDITLINKMANACTIVITY")) {
                // Same extra key in both branches, but the element type differs, so mSource must
                // match the screen that put the extra.
                mContactsParticipant = (List<FindContactsShareEmployeeBean>) intent.getSerializableExtra("MANAGEMEMBERSACTIVITY_PARTICIPANT");
            } else if (TextUtils.equals(mSource, "COMPANYINFO_FRAGMENT") || TextUtils.equals(mSource, "EDITCOMPANYACTIVITY")) {
                mCustomerParticipant = (List<FindCustomerShareEmployeeBean>) intent.getSerializableExtra("MANAGEMEMBERSACTIVITY_PARTICIPANT");
            }
        } else if (TextUtils.equals(mAction, "AddReportsActivity_ADD_Report")) {
            mSelectParticipant = (List<FindCompanyUserBean>) intent.getSerializableExtra(SELECT_PARTICIPANT);
        } else if (TextUtils.equals(mAction, "AddReportsActivity_ADD_Recipient")) {
            mSelectParticipant = (List<FindCompanyUserBean>) intent.getSerializableExtra(SELECT_RECIPIENT);
            mTvTitle.setText("收件人");
        } else if (TextUtils.equals(mAction, "AddReportsActivity_ADD_Carboncopy")) {
            mSelectParticipant = (List<FindCompanyUserBean>) intent.getSerializableExtra(SELECT_CARBONCOPY);
            mTvTitle.setText("抄送人");
        } else if (TextUtils.equals(mAction, "AddMyCustomerActivity_Add")) {
            mSelectParticipant = (List<FindCompanyUserBean>) intent.getSerializableExtra("AddMyCustomerActivity_PARTICIPANT");
        } else {
            List<FindCompanyUserBean> participant = (List<FindCompanyUserBean>) intent.getSerializableExtra(SELECT_PARTICIPANT);
            if (participant != null) {
                mSelectParticipant = participant;
            }
        }

        // Shows the preset count; for the linkman action this is still 0 here and rises as
        // setCompanyUser finds matches.
        mSelectNum.setText(String.valueOf(mSelectParticipant.size()));

        //初始化 专门用于显示未分类员工的RecyclerView
        mUnclassifiedRecyclerView.setPullRefreshEnabled(false);
        mUnclassifiedRecyclerView.setLoadingMoreEnabled(false);
        // Only the unclassified list is configured here; its adapter is attached later, in
        // setCompanyUser.
        mUnclassifiedRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.mContext));
    }

    public void setCompanyUser(final List<FindCompanyUserBean> companyUser) {
        this.mCompanyUser = companyUser;

        List<String> classificationList = new ArrayList<>();
        // One pass marks the presets and splits users into department names and mUnclassified.
        // Names keep first-seen order without repeats: A(Sales), B(""), C(Sales), D(HR) gives
        // [Sales, HR] and mUnclassified [B].
        for (int i = 0; i < mCompanyUser.size(); i++) {
            FindCompanyUserBean companyUserBean = mCompanyUser.get(i);
            //判断 找到界面刚加载时预设的已经选择的员工
            if (TextUtils.equals(mAction, "EditLinkmanActivity_ADD")) {
                if (TextUtils.equals(mSource, "INFORMATION_FRAGMENT") || TextUtils.equals(mSource, "EDITLINKMANACTIVITY")) {
                    for (int j = 0; j < mContactsParticipant.size(); j++) {
                        FindContactsShareEmployeeBean participant = mContactsParticipant.get(j);
                        if (TextUtils.equals(companyUserBean.getUserId(), participant.getUserId())) {
                            companyUserBean.setSelect(true);
                            mSelectParticipant.add(companyUserBean);
                            mSelectNum.setText(String.valueOf(mSelectParticipant.size()));
                        }
                    }
                } else if (TextUtils.equals(mSource, "COMPANYINFO_FRAGMENT") || TextUtils.equals(mSource, "EDITCOMPANYACTIVITY")) {
                    for (int j = 0; j < mCustomerParticipant.size(); j++) {
                        FindCustomerShareEmployeeBean participant = mCustomerParticipant.get(j);
                        if (TextUtils.equals(companyUserBean.getUserId(), participant.getUserId())) {
                            companyUserBean.setSelect(true);
                            mSelectParticipant.add(companyUserBean);
                            mSelectNum.setText(String.valueOf(mSelectParticipant.size()));
                        }
                    }
                }
            } else {
                // For the other actions mSelectParticipant already holds the preset objects from
                // the intent, so only the flag on the matching new object is set and the list
                // itself is unchanged.
                for (int j = 0; j < mSelectParticipant.size(); j++) {
                    FindCompanyUserBean participant = mSelectParticipant.get(j);
                    if (TextUtils.equals(companyUserBean.getUserId(), participant.getUserId())) {
                        companyUserBean.setSelect(true);
                    }
                }
            }
            String department = companyUserBean.getDepartment();
            // getDepartment must return a non-null value here; an empty string marks the user as
            // unclassified.
            if (department.isEmpty()) {
                mUnclassified.add(companyUserBean);
            } else if (!classificationList.contains(department)) {
                classificationList.add(department);
            }
        }

        // With no named department the classified header is hidden and no department blocks are
        // built.
        if (classificationList.size() == 0) {
            mTvClassified.setVisibility(View.GONE);
        } else {
            mTvClassified.setVisibility(View.VISIBLE);
            // Each department rescans every user to gather its members in list order, so the work
            // grows as departments times users; in the example the Sales header reads "Sales
            // (2)".
            for (int i = 0; i < classificationList.size(); i++) {
                ArrayList<FindCompanyUserBean> departmentMember = new ArrayList<>();
                for (int j = 0; j < mCompanyUser.size(); j++) {
                    FindCompanyUserBean companyUserBean = mCompanyUser.get(j);
                    if (TextUtils.equals(classificationList.get(i), companyUserBean.getDepartment())) {
                        departmentMember.add(companyUserBean);
                    }
                }
                //动态添加LinearLayout
                View classificationItem = View.inflate(mActivity, R.layout.add_member_classification_item, null);
                TextView tvClassificationItem = classificationItem.findViewById(R.id.classification_item_name);
                tvClassificationItem.setText(classificationList.get(i) + "  (" + departmentMember.size() + ")");
                XRecyclerView classificationItemRecyclerView = classificationItem.findViewById(R.id.classification_item_RecyclerView);
                ImageView itemIvMore = classificationItem.findViewById(R.id.classification_item_ivMore);

                classificationItemRecyclerView.setPullRefreshEnabled(false);
                classificationItemRecyclerView.setLoadingMoreEnabled(false);
                // Each department list uses NonScrollingLinearLayoutManager and has nested
                // scrolling turned off, as it sits inside the page layout.
                classificationItemRecyclerView.setLayoutManager(new NonScrollingLinearLayoutManager(this, mActivity));
                classificationItemRecyclerView.setNestedScrollingEnabled(false);
                DepartmentMemberAdapter departmentMemberAdapter = new DepartmentMemberAdapter(departmentMember);
                classificationItemRecyclerView.setAdapter(departmentMemberAdapter);
                // Tapping the header goes to ToggleListClickListener, which is given the
                // department list and its arrow icon.
                classificationItem.setOnClickListener(new ToggleListClickListener(this, classificationItemRecyclerView, itemIvMore));
                mLlClassification.addView(classificationItem);
            }
        }
        //未分类员工
        if (mUnclassified.size() == 0) {
            mLlUnclassified.setVisibility(View.GONE);
        } else {
            mLlUnclassified.setVisibility(View.VISIBLE);
            // The adapter is created on the first call only; later calls just notify it, since it
            // reads mUnclassified live.
            if (mAdapter == null) {
                mAdapter = new UnclassifiedMemberAdapter();
                mUnclassifiedRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Handles the back and confirm views; both end by finishing the activity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.white_toolbar_left:
                // No setResult on this path, so the caller receives RESULT_CANCELED.
                finish();
                break;
            case R.id.add_member_determine:
                Intent data = new Intent();
                // The result always uses the SELECT_PARTICIPANT key whatever the action; the cast
                // requires the list to be Serializable, as ArrayList is.
                data.putExtra(SELECT_PARTICIPANT, (Serializable) mSelectParticipant);
                // Callers tell the results apart by code: report and linkman give 2, recipient 5,
                // carbon copy 6, and any other action, including AddMyCustomerActivity_Add, gives
                // 1.
                if (TextUtils.equals(mAction, "AddReportsActivity_ADD_Report")) {
                    setResult(2, data);
                } else if (TextUtils.equals(mAction, "AddReportsActivity_ADD_Recipient")) {
                    setResult(5, data);
                } else if (TextUtils.equals(mAction, "AddReportsActivity_ADD_Carboncopy")) {
                    setResult(6, data);
                } else if (TextUtils.equals(mAction, "EditLinkmanActivity_ADD")) {
                    setResult(2, data);
                } else {
                    setResult(1, data);
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Rows for users without a department, each showing the name and a selected or unselected
     * icon.
     */
    public class UnclassifiedMemberAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UnclassifiedMemberViewHolder(LayoutInflater.from(MyApplication.mContext).inflate(R.layout.activity_add_member_unclassified_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            UnclassifiedMemberViewHolder viewHolder = (UnclassifiedMemberViewHolder) holder;
            // Reads the outer mUnclassified, so items appended in setCompanyUser appear after
            // notifyDataSetChanged.
            FindCompanyUserBean user = mUnclassified.get(position);
            viewHolder.mTvName.setText(user.getName());
            if (user.isSelect()) {
                viewHolder.mIvSelect.setImageResource(R.drawable.icon_item_select);
            } else {
                viewHolder.mIvSelect.setImageResource(R.drawable.icon_item_unselect);
            }
            // A fresh listener on every bind keeps a recycled row tied to the user it now shows;
            // it receives this adapter, the user and the activity.
            holder.itemView.setOnClickListener(new UnclassifiedMemberSelectClickListener(this, user, mActivity));
        }

        @Override
        public int getItemCount() {
            // Returns 0 instead of failing if the list is null.
            if (mUnclassified != null) {
                return mUnclassified.size();
            }
            return 0;
        }

        class UnclassifiedMemberViewHolder extends RecyclerView.ViewHolder {
            public final TextView mTvName;
            public final ImageView mIvSelect;

            public UnclassifiedMemberViewHolder(View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.unclassified_item_tvName);
                mIvSelect = itemView.findViewById(R.id.unclassified_item_ivSelect);
            }
        }
    }

    /**
     * Rows for one department's members, given in the constructor; it uses the same row layout as
     * the unclassified list.
     */
    public class DepartmentMemberAdapter extends RecyclerView.Adapter {
        public List<FindCompanyUserBean> mMembers;

        public DepartmentMemberAdapter(List<FindCompanyUserBean> members) {
            mMembers = members;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DepartmentMemberViewHolder(LayoutInflater.from(MyApplication.mContext).inflate(R.layout.activity_add_member_unclassified_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DepartmentMemberViewHolder viewHolder = (DepartmentMemberViewHolder) holder;
            FindCompanyUserBean user = mMembers.get(position);
            viewHolder.mTvName.setText(user.getName());
            if (user.isSelect()) {
                viewHolder.mIvSelect.setImageResource(R.drawable.icon_item_select);
            } else {
                viewHolder.mIvSelect.setImageResource(R.drawable.icon_item_unselect);
            }
            // Uses MemberSelectClickListener, not the unclassified listener, and passes it this
            // adapter, the user and the activity.
            holder.itemView.setOnClickListener(new MemberSelectClickListener(this, user, mActivity));
        }

        @Override
        public int getItemCount() {
            if (mMembers != null) {
                return mMembers.size();
            }
            return 0;
        }

        class DepartmentMemberViewHolder extends RecyclerView.ViewHolder {
            public final TextView mTvName;
            public final ImageView mIvSelect;

            public DepartmentMemberViewHolder(View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.unclassified_item_tvName);
                mIvSelect = itemView.findViewById(R.id.unclassified_item_ivSelect);
            }
        }
    }
}
