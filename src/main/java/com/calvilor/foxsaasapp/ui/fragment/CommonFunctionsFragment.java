/*
 * Shows a five-column grid of function shortcuts and routes taps on them to screens or toasts.
 * onViewCreated stores the hosting MainActivity, then initData fills a map from every function
 * name to its icon id and a short list of the names actually displayed, which becomes the
 * adapter's data. A tap maps the tapped name back to its icon id through the map, and that id
 * picks the action: changing MainActivity's position, starting CustomerActivity with a type
 * string, or showing a toast. The RecyclerView is bound in onCreateView and released in
 * onDestroyView.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.listener.ItemClickCallback;
import app.ui.listener2.SingleSpanLookup;
import app.util.ToastUtil;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.FunctionEntryAdapter;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CommonFunctionsFragment extends Fragment implements ItemClickCallback {
    /**
     * Filled in by CommonFunctionsFragment_ViewBinding during onCreateView and set back to null by
     * unbind in onDestroyView.
     */
    public RecyclerView mRvFunctions;
    public Unbinder unbinder;
    /**
     * Set in onViewCreated by casting getActivity(), so the fragment must be hosted by a
     * MainActivity; initData and onItemClick both need it set first.
     */
    public MainActivity mContext;
    /**
     * Names shown in the grid, in display order; an adapter position indexes straight into this
     * list.
     */
    public ArrayList<String> mFunctionEntry;
    /**
     * Keys are localized function names and values are drawable ids, kept in insertion order; used
     * only to turn a tapped name into an icon id.
     */
    public LinkedHashMap<String, Integer> mAllFunctionsMap;

    /**
     * Inflates without attaching to container, and keeps the Unbinder so onDestroyView can clear
     * the binding.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View common_functions_view = inflater.inflate(R.layout.fragment_common_functions, container, false);
        unbinder = ButterKnife.bind(this, common_functions_view);

        return common_functions_view;
    }

    /**
     * 初始化所有功能，并将其名称和图片Id一起放在map中
     */
    private void initAllFunctions() {
        // Fourteen entries keyed by getString text; if two resources resolved to the same text,
        // the later put would replace the earlier icon, and a name missing from the map makes
        // onItemClick return early.
        mAllFunctionsMap = new LinkedHashMap<>();
        mAllFunctionsMap.put(mContext.getString(R.string.potential_customers), R.drawable.potential_customers);
        mAllFunctionsMap.put(mContext.getString(R.string.contact), R.drawable.function_contact);
        mAllFunctionsMap.put(mContext.getString(R.string.my_customers), R.drawable.my_customers);
        mAllFunctionsMap.put(mContext.getString(R.string.send_business_cards), R.drawable.send_business_cards);
        mAllFunctionsMap.put(mContext.getString(R.string.scan_business_cards), R.drawable.scan_business_cards);
        mAllFunctionsMap.put(mContext.getString(R.string.followup_record), R.drawable.followup_record);
        mAllFunctionsMap.put(mContext.getString(R.string.sales_opportunity), R.drawable.sales_opportunity);
        mAllFunctionsMap.put(mContext.getString(R.string.work_summary), R.drawable.work_summary);
        mAllFunctionsMap.put(mContext.getString(R.string.business_card_holder), R.drawable.business_card_holder);
        mAllFunctionsMap.put(mContext.getString(R.string.quick_create), R.drawable.quick_create);
        mAllFunctionsMap.put(mContext.getString(R.string.high_seas_customers), R.drawable.high_seas_customers);
        mAllFunctionsMap.put(mContext.getString(R.string.radar_tracking), R.drawable.radar_tracking);
        mAllFunctionsMap.put(mContext.getString(R.string.contract_order), R.drawable.contract_order);
        mAllFunctionsMap.put(mContext.getString(R.string.after_sales_records), R.drawable.after_sales_records);
    }

    private void initData() {
        initAllFunctions();

        // initAllFunctions has to run before the adapter is set, since clicks look names up in the
        // map it builds; each row has five spans, with item span sizes taken from
        // SingleSpanLookup.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        gridLayoutManager.setSpanSizeLookup(new SingleSpanLookup(this));
        mRvFunctions.setLayoutManager(gridLayoutManager);

        // 潜在客户 我的客户 跟进记录 工作总结
        mFunctionEntry = new ArrayList<>();
        // Only these four names are displayed, so with this list only the potential customers, my
        // customers, follow-up record and work summary cases of onItemClick are reached.
        mFunctionEntry.add(mContext.getString(R.string.potential_customers));
        mFunctionEntry.add(mContext.getString(R.string.my_customers));
        mFunctionEntry.add(mContext.getString(R.string.followup_record));
        mFunctionEntry.add(mContext.getString(R.string.work_summary));

        FunctionEntryAdapter functionEntryAdapter = new FunctionEntryAdapter(mFunctionEntry);
        // The fragment itself receives item clicks through ItemClickCallback.
        functionEntryAdapter.setOnItemClickListener(this);
        mRvFunctions.setAdapter(functionEntryAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must precede initData, which calls mContext.getString.
        mContext = (MainActivity) getActivity();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 功能列表点击事件，通过图片id区分，部分功能只显示相关toast
     */
    @Override
    public void onItemClick(View view, int position) {
        // Position to name through mFunctionEntry, then name to icon id through the map: position
        // 1 gives the my customers name, whose icon is R.drawable.my_customers, so
        // CustomerActivity starts with type MY_CUSTOMERS. A name absent from the map gives null
        // and the tap is ignored.
        Integer iconId = mAllFunctionsMap.get(mFunctionEntry.get(position));
        if (iconId == null) return;

        // One Intent is created per tap; only the CustomerActivity cases fill it and use it.
        Intent mIntent = new Intent();
        switch (iconId) {
            case R.drawable.potential_customers:
                // Potential customers opens no new screen; it calls MainActivity.setPosition with
                // 3.
                mContext.setPosition(3);
                break;
            case R.drawable.function_contact:
                mIntent.setClass(mContext, CustomerActivity.class);
                // The type string is the only thing that differs between the CustomerActivity
                // cases.
                mIntent.setType("CONTACT");
                mContext.startActivity(mIntent);
                break;
            case R.drawable.my_customers:
                mIntent.setClass(mContext, CustomerActivity.class);
                mIntent.setType("MY_CUSTOMERS");
                mContext.startActivity(mIntent);
                break;
            case R.drawable.followup_record:
                mIntent.setClass(mContext, CustomerActivity.class);
                mIntent.setType("FOLLOWUP_RECORD");
                mContext.startActivity(mIntent);
                break;
            case R.drawable.work_summary:
                mIntent.setClass(mContext, CustomerActivity.class);
                mIntent.setType("WORK_SUMMARY");
                mContext.startActivity(mIntent);
                break;
            case R.drawable.high_seas_customers:
                mIntent.setClass(mContext, CustomerActivity.class);
                mIntent.setType("HIGH_SEAS_CUSTOMERS");
                mContext.startActivity(mIntent);
                break;
            case R.drawable.sales_opportunity:
                mIntent.setClass(mContext, CustomerActivity.class);
                mIntent.setType("SALES_OPPORTUNITY");
                mContext.startActivity(mIntent);
                break;
            case R.drawable.contract_order:
                mIntent.setClass(mContext, CustomerActivity.class);
                mIntent.setType("CONTRACT_ORDER");
                mContext.startActivity(mIntent);
                break;
            case R.drawable.after_sales_records:
                mIntent.setClass(mContext, CustomerActivity.class);
                mIntent.setType("AFTER_SALES_RECORDS");
                mContext.startActivity(mIntent);
                break;
            case R.drawable.scan_business_cards:
                // These four functions only show their own name as a toast.
                ToastUtil.showToastRes(R.string.scan_business_cards, 0);
                break;
            case R.drawable.send_business_cards:
                ToastUtil.showToastRes(R.string.send_business_cards, 0);
                break;
            case R.drawable.business_card_holder:
                ToastUtil.showToastRes(R.string.business_card_holder, 0);
                break;
            case R.drawable.radar_tracking:
                ToastUtil.showToastRes(R.string.radar_tracking, 0);
                break;
            default:
                break;
        }
    }
}
