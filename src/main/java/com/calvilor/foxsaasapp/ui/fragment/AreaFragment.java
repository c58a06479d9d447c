/*
 * Shows a two-level area picker. showAreaData takes the area list from the presenter, adds an
 * "all" entry at the top and an "all" child inside each area, then wires a first-level menu
 * adapter and a tag flow layout that share mSelectList. The adapter reports a changed selection
 * through onSelect, which swaps in the adapter's list and refreshes the tags. The clear button
 * resets the picker to the single default "all" choice through clear_option. The confirm button
 * runs submitChoice, which opens the register screen and hands the selected areas to the
 * presenter. setPresenter must run before the view is created, since onViewCreated casts
 * mPresenter to AreaPresenter.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.crm.listener.AreaTabAdapter;
import app.mvp.view.HomeView;
import app.mvp.view.MenuView;
import app.listener.FirstMenuHolder;
import app.presenter.AreaPresenter;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.FirstMenuAdapter;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.MenuBean;
import com.calvilor.foxsaasapp.ui.activity.RegisterActivity;
import com.calvilor.foxsaasapp.ui.view.CustomizeFlowLayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class AreaFragment extends Fragment implements MenuView, FirstMenuAdapter.OnMenuSelectListener {

    //选中菜单的集合
    public List<MenuBean.IndustryAreaListBean> mSelectList = new ArrayList<>();
    /**
     * Null until showAreaData runs; it then holds the presenter's list itself, with the extra
     * "all" entry at index 0.
     */
    public List<MenuBean> mAreaList;
    //菜单适配器
    public FirstMenuAdapter mFirstMenuAdapter;
    //标签适配器
    public AreaTabAdapter mTabAdapter;
    public Unbinder unbinder;
    public LinearLayout mFilterLlContainer;

    public ImageView mAreaIvHead;
    public TextView mFilterSelectOption;
    // 标签布局
    public TagFlowLayout mFlowLayout;
    // 一级菜单
    public RecyclerView mFilterFirstMenu;

    // 二级菜单
    public RecyclerView mFilterSecondMenu;

    // 清除选择按钮
    public TextView mFilterClearOption;

    // 确定按钮
    public TextView mFilterDetermine;

    /**
     * It is held as the interface type but cast to AreaPresenter wherever it is used.
     */
    public HomeView mPresenter;


    @Override
    public void setPresenter(HomeView presenter) {
        mPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.area_fragment, container, false);
        // The binder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ((AreaPresenter)mPresenter).loadCachedAreaList();
        mFilterSelectOption.setText(((AreaPresenter)mPresenter).activity.getString(R.string.area_select));

    }

    @Override
    public void showIndustriesData(List<MenuBean> data) {

    }

    @Override
    public void showAreaData(List<MenuBean> list) {
        // A null list leaves the menus unbuilt and mAreaList null, so submitChoice then does
        // nothing.
        if (list == null) {
            return;
        }
        // 增加 不限 菜单
        MenuBean all = new MenuBean();
        all.setName(((AreaPresenter)mPresenter).activity.getString(R.string.area_all));
        all.setHasSelect(true);
        all.setIndustryAreaList(new ArrayList<MenuBean.IndustryAreaListBean>());
        mAreaList = list;
        // The entry is inserted into the caller's list, so every real area moves up by one index.
        mAreaList.add(0, all);
        for (int i = 0; i < mAreaList.size(); i++) {
            MenuBean firstMenu = mAreaList.get(i);
            // Each area's child list must be non-null and mutable, because the loop prepends an
            // item to it.
            List<MenuBean.IndustryAreaListBean> allNextMenu = firstMenu.getIndustryAreaList();
            // 每个地区二级菜单最上面的全部选项，只有 不限 默认选中
            MenuBean.IndustryAreaListBean itemAll = new MenuBean.IndustryAreaListBean();
            itemAll.setCode(firstMenu.getCode());
            itemAll.setName(firstMenu.getName() + MyApplication.mContext.getString(R.string.menu_all));
            itemAll.setId(firstMenu.getId());
            itemAll.setPid(firstMenu.getPid());
            itemAll.setSelect(false);
            // Only index 0 starts selected, and its child is named plain area_all rather than name
            // plus menu_all. With areas A and B, mAreaList becomes [all, A, B] and mSelectList
            // holds only all's child.
            if (i == 0) {
                itemAll.setSelect(true);
                itemAll.setName(MyApplication.mContext.getString(R.string.area_all));
                mSelectList.add(itemAll);
            }
            allNextMenu.add(0, itemAll);
        }
        // 一级菜单适配器
        mFirstMenuAdapter = new FirstMenuAdapter(mAreaList, mSelectList, R.layout.first_menu_item, mFilterSecondMenu, this);
        mFilterFirstMenu.setAdapter(mFirstMenuAdapter);
        mFilterFirstMenu.addOnItemTouchListener(new FirstMenuHolder(mFirstMenuAdapter).createClickListener(mFilterFirstMenu));
        mFirstMenuAdapter.setSelectedListener(this);
        mFirstMenuAdapter.updateSelectedPosition(0);
        mFilterFirstMenu.setLayoutManager(new LinearLayoutManager(((AreaPresenter)mPresenter).activity));
        // 标签适配器
        mTabAdapter = new AreaTabAdapter(mAreaList, mSelectList, mFirstMenuAdapter);
        mFlowLayout.setAdapter(mTabAdapter);
    }


    @Override
    public void setTitle() {
        ((AreaPresenter)mPresenter).activity.mToolBar.setTitle(R.string.area_title);
    }

    @Override
    public void onSelect(List<MenuBean.IndustryAreaListBean> list) {
        // The adapter's list becomes the new selection, so later clears and submits see the same
        // data the tags show.
        mSelectList = list;
        mTabAdapter.updateSelectList(list);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filter_clear_option:
                clear_option();
                break;
            case R.id.filter_determine:
                submitChoice();
                break;
        }
    }

    public void clear_option() {
        // 恢复初始状态
        if (mSelectList.size() > 0) {
            for (int i = 0; i < mAreaList.size(); i++) {
                MenuBean firstMenu = mAreaList.get(i);
                if (firstMenu.isHasSelect()) {
                    List<MenuBean.IndustryAreaListBean> nextMenu = firstMenu.getIndustryAreaList();
                    for (int j = 0; j < nextMenu.size(); j++) {
                        MenuBean.IndustryAreaListBean itemMenu = nextMenu.get(j);
                        if (itemMenu.isSelect()) {
                            itemMenu.setSelect(false);
                            // The child's index j within its area picks the second-menu row to
                            // redraw.
                            mFirstMenuAdapter.updateSecondMenuItem(j);
                        }
                    }
                }
                // Only the "all" entry keeps its flag; all other areas are reset.
                if (i == 0) {
                    firstMenu.setHasSelect(true);
                } else {
                    firstMenu.setHasSelect(false);
                }
                mFirstMenuAdapter.notifyItemChanged(i);
            }
            mSelectList.clear();
        }
        // Only showAreaData sets mTabAdapter, so before data arrives nothing is restored.
        if (mTabAdapter != null) {
            // 更新标签
            MenuBean all = mAreaList.get(0);
            all.setHasSelect(true);

            // Index 0 of the "all" entry's children is the item showAreaData prepended, so it
            // becomes the one selection again.
            MenuBean.IndustryAreaListBean itemAll = all.getIndustryAreaList().get(0);
            itemAll.setSelect(true);
            mSelectList.add(itemAll);
            mTabAdapter.notifyDataChanged();
            mFirstMenuAdapter.updateSelectedPosition(0);
        }

    }

    public void submitChoice() {
        if (mAreaList == null) {
            return;
        }
        // The register screen is started before the selection is saved.
        startActivity(new Intent(getActivity(), RegisterActivity.class));
        List<MenuBean> firstMenu = new ArrayList<>();
        for (int m = 0; m < mAreaList.size(); m++) {
            MenuBean itemFirst = mAreaList.get(m);
            // Only areas flagged hasSelect are passed on, together with the full list of selected
            // children.
            if (itemFirst.isHasSelect()) {
                firstMenu.add(itemFirst);
            }
        }
        ((AreaPresenter)mPresenter).saveAreaSelection(firstMenu, mSelectList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound view fields and the button listeners set up in onCreateView.
        unbinder.unbind();
    }
}
