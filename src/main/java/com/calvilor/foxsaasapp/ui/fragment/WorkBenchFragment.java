/*
 * Hosts a work-bench screen whose lower area switches between two child fragments, and turns taps
 * on the screen's entries into navigation. onCreateView inflates the layout and binds views
 * through ButterKnife. onViewCreated stores the host activity and then calls initData, which fills
 * mFragments and attaches the children to the child fragment manager. changeView reads mFragments,
 * so initData has to run before the first tab tap. Three entries open WorkBenchActivity with a
 * "type" extra, the two tabs swap which indicator and child is visible, and the chart entry only
 * shows a toast.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.activity.WorkBenchActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class WorkBenchFragment extends MainBaseFragment implements View.OnClickListener {

    /**
     * Indicator TextViews set by the binding class; after a tab tap exactly one of the two is
     * visible.
     */
    public TextView mTvCommonFunctions_;
    public TextView mTvCrm_;

    public Unbinder unbinder;
    /**
     * Set in onViewCreated by casting getActivity(), so hosting this fragment in anything but
     * MainActivity throws ClassCastException there.
     */
    public MainActivity mContext;
    /**
     * Index 0 is the common-functions child and index 1 the CRM child; the index matches the tag
     * suffix used in initData and the argument of changeView.
     */
    public ArrayList<Fragment> mFragments;
    public LinkedHashMap<String, Integer> mAllFunctionsMap;

    /**
     * An empty Bundle is attached so getArguments() returns non-null.
     */
    public static WorkBenchFragment newInstance() {
        WorkBenchFragment args = new WorkBenchFragment();

        Bundle bundle = new Bundle();
        args.setArguments(bundle);
        return args;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_bench, container, false);
        // Kept so onDestroyView can release the bindings made here.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound TextViews and detaches their listeners; a second unbind on the same
        // binder throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        mContext = (MainActivity) getActivity();
        // Must come after the binding and before any tab tap, because changeView iterates
        // mFragments.
        initData();
    }

    @Override
    public void onClick(View view) {
        // Built for every tap but only started by the three list entries below.
        Intent intent = new Intent(mContext, WorkBenchActivity.class);

        switch (view.getId()) {
            case R.id.tv_awaiting_review:
                // The three entries launch the same activity and differ only in the label string
                // stored under "type".
                intent.putExtra("type", "待我审阅的");
                startActivity(intent);
                break;
            case R.id.tv_cc_me:
                intent.putExtra("type", "抄送我的");
                startActivity(intent);
                break;
            case R.id.tv_i_submitted:
                intent.putExtra("type", "我提交的");
                startActivity(intent);
                break;

            // Each tab hides the other indicator, shows its own, then shows the child at the
            // matching index.
            case R.id.tv_common_functions:
                mTvCrm_.setVisibility(View.GONE);
                mTvCommonFunctions_.setVisibility(View.VISIBLE);
                changeView(0);
                break;
            case R.id.tv_crm:
                mTvCommonFunctions_.setVisibility(View.GONE);
                mTvCrm_.setVisibility(View.VISIBLE);
                changeView(1);
                break;

            case R.id.tv_chart_center:
                AppUtils.showToast("暂未开放,敬请期待");
                break;
        }

    }

    /**
     * Builds one transaction that shows the child at index and hides every other one. With two
     * children and index 1 it queues hide(0) and then show(1). An index outside the list hides all
     * children and shows none.
     */
    private void changeView(int index) {

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == index) {
                beginTransaction.show(mFragments.get(index));
            } else {
                beginTransaction.hide(mFragments.get(i));
            }
        }
        // commit() is asynchronous, so visibility changes only when the manager runs the
        // transaction.
        beginTransaction.commit();
    }

    /**
     * Runs on every onViewCreated. Reuses the child fragments already held by this fragment's
     * child fragment manager, otherwise builds new child instances and adds them through it.
     */
    private void initData() {
        FragmentManager fm = getChildFragmentManager();
        // Rebuilt on every call, so references from an earlier view are dropped.
        mFragments = new ArrayList<>();
        Fragment common = fm.findFragmentByTag("functions_0");
        Fragment crm = fm.findFragmentByTag("functions_1");
        // After recreation the child manager restores both children under their tags, and reusing
        // them avoids adding a second copy. If only one is found, both are created anew.
        if (common != null && crm != null) {
            mFragments.add(common);
            mFragments.add(crm);
            // Always returns to the first child, whichever one was visible before.
            changeView(0);
            return;
        }
        mFragments.add(new CommonFunctionsFragment());
        mFragments.add(new CrmFunctionsFragment());

        FragmentTransaction beginTransaction = fm.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            // Tags become "functions_0" and "functions_1", the same names the lookups above search
            // for.
            beginTransaction.add(R.id.fl_functions, fragment, "functions_" + i);
            // Only the child at index 0 stays visible after this transaction.
            if (i > 0) {
                beginTransaction.hide(fragment);
            }
        }

        beginTransaction.commit();
    }
}
