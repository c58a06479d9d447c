/*
 * Builds the CRM home screen's two grids of function entries, one for customer management and one
 * for quick entry. After the view is bound, initData first fills a map from every function label
 * to its icon. It then creates each list of labels from string resources and wraps it in a
 * FunctionEntryAdapter with a CrmFunctionClickListener over the same list. Each grid is laid out
 * with five columns, and CrmSpanSizeLookup sets how many columns each entry takes. The listener
 * and span lookup both receive this fragment, whose fields, including the map and host activity,
 * are public.
 */
package com.calvilor.foxsaasapp.ui.fragment;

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
import app.ui.listener2.CrmFunctionClickListener;
import app.ui.listener2.CrmSpanSizeLookup;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.FunctionEntryAdapter;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CrmFunctionsFragment extends Fragment {
    public Unbinder unbinder;
    public RecyclerView mRvCustomerManagement;
    public RecyclerView mRvMoreFunction;
    public LinkedHashMap<String, Integer> mAllFunctionsMap;
    /**
     * Holds the host activity; the cast in onViewCreated requires that this fragment is hosted by
     * MainActivity, otherwise it throws ClassCastException.
     */
    public MainActivity mContext;

    public CrmFunctionsFragment() {
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crm_functions, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mContext = (MainActivity) getActivity();
        // Runs on every view creation, so the map, adapters and layout managers are rebuilt each
        // time the view is recreated.
        initData();
    }

    private void initData() {
        // Fills mAllFunctionsMap before any adapter, listener or span lookup is created.
        initAllFunctions();

        // 客户管理
        ArrayList<String> customerManagement = new ArrayList<>();
        customerManagement.add(mContext.getString(R.string.potential_customers));
        customerManagement.add(mContext.getString(R.string.my_customers));
        customerManagement.add(mContext.getString(R.string.high_seas_customers));
        customerManagement.add(mContext.getString(R.string.collection_resources));
        FunctionEntryAdapter entryAdapter = new FunctionEntryAdapter(customerManagement);
        // The listener is given the same list instance that the adapter displays.
        entryAdapter.setOnItemClickListener(createClickListener(customerManagement));
        // Each RecyclerView gets its own GridLayoutManager, since a layout manager can be attached
        // to only one RecyclerView at a time.
        GridLayoutManager layoutManager = createLayoutManager();
        mRvCustomerManagement.setLayoutManager(layoutManager);
        mRvCustomerManagement.setAdapter(entryAdapter);

        // 快捷入口
        ArrayList<String> quickEntry = new ArrayList<>();
        quickEntry.add(mContext.getString(R.string.contact));
        quickEntry.add(mContext.getString(R.string.followup_record));
        quickEntry.add(mContext.getString(R.string.contract_order));
        quickEntry.add(mContext.getString(R.string.sales_opportunity));
        quickEntry.add(mContext.getString(R.string.after_sales_records));
        quickEntry.add(mContext.getString(R.string.work_summary));
        FunctionEntryAdapter adapter = new FunctionEntryAdapter(quickEntry);
        adapter.setOnItemClickListener(createClickListener(quickEntry));
        GridLayoutManager layoutManager2 = createLayoutManager();
        mRvMoreFunction.setLayoutManager(layoutManager2);
        mRvMoreFunction.setAdapter(adapter);
    }

    @NonNull private ItemClickCallback createClickListener(ArrayList<String> functions) {
        return new CrmFunctionClickListener(this, functions);
    }

    @NonNull private GridLayoutManager createLayoutManager() {
        // Five spans per row; how many spans each entry takes is decided by CrmSpanSizeLookup,
        // which receives this fragment.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        layoutManager.setSpanSizeLookup(new CrmSpanSizeLookup(this));
        return layoutManager;
    }

    // 创建功能菜单List
    private void initAllFunctions() {
        // A LinkedHashMap keeps insertion order, so iteration yields the fifteen functions in the
        // order listed below. If two labels resolve to the same string, the later icon replaces
        // the earlier one and the entry keeps its first position.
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
        mAllFunctionsMap.put(mContext.getString(R.string.collection_resources), R.drawable.icon_collection_resources);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView fields; the adapters and map stay on the fragment until
        // the next onViewCreated rebuilds them.
        unbinder.unbind();
    }
}
