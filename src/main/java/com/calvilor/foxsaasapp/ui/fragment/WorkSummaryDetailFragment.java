/*
 * Renders one work summary into a set of TextViews from a bean stored in mParams under
 * "WorkSummaryDetailBean". Parameters arrive either through the two-argument constructor, rendered
 * in onViewCreated after binding, or later through setParams, which renders at once. initView maps
 * the type code to a label, builds a date or date range, picks a status label, and joins the
 * reviewer and copy-recipient names with commas. Views keep their layout defaults whenever mParams
 * or the bean is null.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.AppUtils;
import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.WorkSummaryDetailBean;

import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class WorkSummaryDetailFragment extends Fragment {

    /**
     * All set by ButterKnife.bind in onCreateView; initView writes to them, so it needs a bound
     * view.
     */
    public TextView mTvTitle;
    public TextView mTvSummaryType;
    public TextView mTvSummaryDate;
    public TextView mTvStatus;
    public TextView mTvWorkSummary;
    public TextView mTvActionPlan;
    public TextView mTvExperience;
    public TextView mTvReviewer;
    public TextView mTvCcTo;
    public TextView mTvFounder;
    public TextView mTvCreatedDate;
    public TextView mTvPrincipalProfile;
    public TextView mTvPrincipalName;
    public TextView mTvPrincipalPosition;

    public Unbinder unbinder;
    /**
     * Read only under the key "WorkSummaryDetailBean".
     */
    public HashMap<String, Object> mParams;
    public Activity mContext;

    /**
     * Used when the framework recreates the fragment; it leaves mParams null, so nothing renders
     * until setParams is called.
     */
    public WorkSummaryDetailFragment() {
    }

    /**
     * Values are held in fields, not the arguments Bundle, so a recreated instance returns through
     * the no-arg constructor with both null.
     */
    public WorkSummaryDetailFragment(Activity context, HashMap<String, Object> params) {

        mContext = context;
        mParams = params;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Falls back to the host activity when no context came through the constructor.
        if (mContext == null) {
            mContext = getActivity();
        }
        // Inflating with a null parent means layout_ attributes on the layout's root are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_work_summary_detail, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after binding, so the TextViews are set when initView writes to them.
        initView();
    }

    private void initView() {
        if (mParams != null) {
            WorkSummaryDetailBean workSummaryDetailBean = (WorkSummaryDetailBean) mParams.get("WorkSummaryDetailBean");
            if (workSummaryDetailBean != null) {
                String createByName = workSummaryDetailBean.getCreateByName();
                if (createByName != null) {
                    // The profile shows the last two characters, so "abcd" gives "cd"; a
                    // one-character name is shown whole, and an empty one leaves the profile
                    // unchanged.
                    if (createByName.length() >= 2) {
                        mTvPrincipalProfile.setText(createByName.substring(createByName.length() - 2));
                    } else if (!createByName.isEmpty()) {
                        mTvPrincipalProfile.setText(String.valueOf(createByName.charAt(0)));
                    }
                    mTvPrincipalName.setText(createByName);
                    mTvPrincipalPosition.setText(getString(R.string.founder));
                }
                mTvTitle.setText(workSummaryDetailBean.getTitle());
                String summaryType = "";
                // Switching on a String throws NullPointerException if getType() is null; any code
                // other than DAY, WEEK or MONTH leaves the label empty.
                switch (workSummaryDetailBean.getType()) {
                    case "DAY":
                        summaryType = "日报";
                        break;
                    case "WEEK":
                        summaryType = "周报";
                        break;
                    case "MONTH":
                        summaryType = "月报";
                        break;
                }
                mTvSummaryType.setText(summaryType);
                String startDate = workSummaryDetailBean.getStartValue();
                String summaryDate = startDate;
                // Non-daily summaries with an end value show "start 至 end"; an empty label from an
                // unknown type also counts as non-daily here.
                if (!TextUtils.equals(summaryType, "日报") && !TextUtils.isEmpty(workSummaryDetailBean.getEndValue()))
                    summaryDate = StringUtils.newBuilder(startDate, " 至 ").append(workSummaryDetailBean.getEndValue()).toString();
                mTvSummaryDate.setText(summaryDate);
                String workSummaryStatus;
                // Draft takes priority, so a draft that is also read still shows the draft label.
                if (workSummaryDetailBean.isIsDraft()) {
                    workSummaryStatus = getString(R.string.draft);
                } else if (workSummaryDetailBean.isIsRead()) {
                    workSummaryStatus = getString(R.string.is_review);
                } else {
                    workSummaryStatus = getString(R.string.not_review);
                }
                mTvStatus.setText(workSummaryStatus);
                mTvWorkSummary.setText(workSummaryDetailBean.getSummaryValue());
                mTvActionPlan.setText(workSummaryDetailBean.getNextPlanValue());
                mTvExperience.setText(workSummaryDetailBean.getExperienceValue());
                //审阅人
                List<WorkSummaryDetailBean.AuditListBean> auditList = workSummaryDetailBean.getAuditList();
                StringBuilder auditUserNameStringBuilder = new StringBuilder();
                // Joins names with commas and no trailing one: A, B, C gives "A,B,C" and an empty
                // list gives "". A null list throws here.
                for (int i = 0; i < auditList.size(); i++) {
                    auditUserNameStringBuilder.append(auditList.get(i).getUserName());
                    if (i < auditList.size() - 1) {
                        auditUserNameStringBuilder.append(",");
                    }
                }
                mTvReviewer.setText(auditUserNameStringBuilder.toString());
                //抄送人
                List<WorkSummaryDetailBean.SendListBean> sendList = workSummaryDetailBean.getSendList();
                StringBuilder sendUserNameStringBuilder = new StringBuilder();
                // Same joining as the reviewer list, applied to the copy recipients.
                for (int i = 0; i < sendList.size(); i++) {
                    sendUserNameStringBuilder.append(sendList.get(i).getUserName());
                    if (i < sendList.size() - 1) {
                        sendUserNameStringBuilder.append(",");
                    }
                }
                mTvCcTo.setText(sendUserNameStringBuilder.toString());
                mTvFounder.setText(workSummaryDetailBean.getCreateByName());
                // The creation time is formatted with the pattern "yyyy-MM-dd".
                mTvCreatedDate.setText(AppUtils.formatDate(workSummaryDetailBean.getCreateTime(), "yyyy-MM-dd"));
            }
        }
    }

    /**
     * Replaces the parameters and renders at once; calling it before onCreateView writes to
     * TextViews that are still null.
     */
    public void setParams(HashMap<String, Object> params) {
        mParams = params;
        initView();
    }
}
