/*
 * Shows a two-level industry filter: a RecyclerView of industries, a second-level list run by
 * FirstMenuAdapter, and a TagFlowLayout of chosen items fed by AreaTabAdapter. The presenter comes
 * in through setPresenter and must be an AreaPresenter, because every use casts it and reaches its
 * activity. Once the view exists, onViewCreated asks the presenter to load data, and
 * showIndustriesData builds both adapters over the same industry list and selection list.
 * Selection changes come back through onSelect, the clear button resets to the prepended "all"
 * entry, and the confirm button collects the flagged industries and passes them to the presenter
 * with the selection.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.crm.listener.AreaTabAdapter;
import app.listener.FirstMenuHolder;
import app.mvp.view.HomeView;
import app.mvp.view.MenuView;
import app.presenter.AreaPresenter;
import app.ui.dialog2.BottomMenuPopup;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.FirstMenuAdapter;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.MenuBean;
import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;
import com.calvilor.foxsaasapp.ui.activity.LoginActivity;
import com.calvilor.foxsaasapp.ui.view.CustomizeFlowLayout.TagFlowLayout;
import com.calvilor.foxsaasapp.ui.view.MyToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 行业fragment
 */
public class IndustriesFragment extends Fragment implements MenuView, FirstMenuAdapter.OnMenuSelectListener,
        View.OnClickListener, BottomMenuPopup.OnMenuClickListener {

    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields below are only
     * usable between those two calls.
     */
    public Unbinder unbinder;

    public ImageView mIndustriesIvHead;
    public TagFlowLayout mFlowLayout;
    public LinearLayout mFilterLlContainer;
    public RecyclerView mFilterFirstMenu;  //一级地区
    public RecyclerView mFilterSecondMenu;  //二级地区
    public TextView mFilterClearOption;  //清空
    public TextView mFilterDetermine;    //确定
    public TextView mFilterSelectOption;  //选择之后的行业名称

    /**
     * Both adapters stay null until showIndustriesData runs with a non-null list; clear_option
     * checks mTabAdapter for that reason.
     */
    public FirstMenuAdapter mFirstMenuAdapter;
    public AreaTabAdapter mTabAdapter;
    public List<MenuBean> mIndustryList;
    /**
     * Starts empty rather than null, so clear_option's size check works before any data arrives;
     * onSelect may later replace it with the adapter's own list instance.
     */
    public List<MenuBean.IndustryAreaListBean> mSelectList = new ArrayList<>();  //选中显示地区

    public BottomMenuPopup mBottomPopupWindow;
    /**
     * Typed as HomeView but cast to AreaPresenter everywhere, so any other implementation fails
     * with a ClassCastException on first use.
     */
    public HomeView mPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.industries_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ((AreaPresenter) mPresenter).loadIndustryList();
        ((AreaPresenter) mPresenter).loadAreaList();
        mFilterSelectOption.setText(((AreaPresenter) mPresenter).activity.getString(R.string.industries_select));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showAreaData(List<MenuBean> list) {

    }

    @Override
    public void setTitle() {
        // Registering this fragment as the toolbar menu listener routes the menu icon to onClick
        // under toolbar_iv_menu.
        MyToolBar toolbar = ((AreaPresenter) mPresenter).activity.mToolBar;
        toolbar.setTitle(R.string.industries_title);
        toolbar.setMenuClickListener(this);
    }

    /**
     * Prepends a synthetic "all" industry, then puts a leading "all" item into every industry's
     * second-level list. For input [A, B] with A's areas [a1, a2], the result is [All, A, B], and
     * A's areas become [A + menu_all, a1, a2], where that first item copies A's code, id and pid.
     */
    @Override
    public void showIndustriesData(List<MenuBean> list) {
        // A null list leaves both adapters null, so the menus and tags stay empty.
        if (list == null) {
            return;
        }
        //添加一个铁定的全部
        MenuBean menuBean = new MenuBean();
        menuBean.setName(((AreaPresenter) mPresenter).activity.getString(R.string.industries_all));
        menuBean.setHasSelect(true);
        // The empty area list lets the loop below give this entry its own single "all" item
        // without special handling.
        menuBean.setIndustryAreaList(new ArrayList<MenuBean.IndustryAreaListBean>());

        //获取数据源
        mIndustryList = list;
        // Inserts into the caller's list object itself, so the caller's list also gains the "all"
        // entry.
        mIndustryList.add(0, menuBean);

        for (int i = 0; i < mIndustryList.size(); i++) {
            MenuBean data = mIndustryList.get(i);
            //给每个行业增加一个全部
            List<MenuBean.IndustryAreaListBean> secondList = data.getIndustryAreaList();
            MenuBean.IndustryAreaListBean secondData = new MenuBean.IndustryAreaListBean();
            secondData.setCode(data.getCode());
            secondData.setName(data.getName() + MyApplication.mContext.getString(R.string.menu_all));
            secondData.setId(data.getId());
            secondData.setPid(data.getPid());
            secondData.setSelect(false);
            // Only the synthetic first entry starts selected; its item is renamed to the plain
            // "all" string and becomes the initial tag shown.
            if (i == 0) {
                secondData.setSelect(true);
                secondData.setName(MyApplication.mContext.getString(R.string.industries_all));
                mSelectList.add(secondData);
            }
            secondList.add(0, secondData);
        }

        //初始化地区菜单
        mFirstMenuAdapter = new FirstMenuAdapter(mIndustryList, mSelectList,
                R.layout.first_menu_item, mFilterSecondMenu, this);
        mFilterFirstMenu.setAdapter(mFirstMenuAdapter);
        FirstMenuHolder firstListener = new FirstMenuHolder(mFirstMenuAdapter);
        mFilterFirstMenu.addOnItemTouchListener(firstListener.createClickListener(mFilterFirstMenu));
        mFirstMenuAdapter.setSelectedListener(this);
        // Starts with row 0, the synthetic "all" industry, as the selected first-level row.
        mFirstMenuAdapter.updateSelectedPosition(0);
        mFilterFirstMenu.setLayoutManager(new LinearLayoutManager(((AreaPresenter) mPresenter).activity));

        //初始化选中的地区
        mTabAdapter = new AreaTabAdapter(mIndustryList, mSelectList, mFirstMenuAdapter);
        mFlowLayout.setAdapter(mTabAdapter);
    }

    @Override
    public void setPresenter(HomeView presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onSelect(List<MenuBean.IndustryAreaListBean> selectList) {
        // Keeps the adapter's list as the current selection, so clear_option and submitChoice work
        // on what the user actually picked.
        mSelectList = selectList;
        mTabAdapter.setSelected(selectList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_menu_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                mBottomPopupWindow.dismiss();
                break;

            case R.id.bottom_menu_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                mBottomPopupWindow.dismiss();
                break;

            case R.id.toolbar_iv_menu:
                showMenu();
                break;

            case R.id.filter_clear_option:
                clear_option();
                break;

            case R.id.filter_determine:
                submitChoice();
                break;
        }
    }

    /**
     * Creates the popup only on the first call and reuses it afterwards; each call toggles it
     * between shown and dismissed, anchored to the bottom centre of the filter container.
     */
    private void showMenu() {
        if (mBottomPopupWindow == null) {
            mBottomPopupWindow = new BottomMenuPopup(((AreaPresenter) mPresenter).activity);
            mBottomPopupWindow.setOnClickListener(this);
        }

        if (mBottomPopupWindow.isShowing()) {
            mBottomPopupWindow.dismiss();
        } else {
            mBottomPopupWindow.showAtLocation(mFilterLlContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Resets the filter to "all". When anything is selected, it unselects every second-level item
     * under industries flagged hasSelect, refreshing each changed row by its index within that
     * industry. It then leaves the flag set only on row 0, refreshes every first-level row and
     * empties the selection. If the adapters exist, it then reselects row 0's first item, the
     * "all" item added in showIndustriesData. For example, with B's items a2 and a3 selected, both
     * are unset, B loses its flag, and the tags show only "all".
     */
    public void clear_option() {

        if (mSelectList.size() > 0) {
            for (int i = 0; i < mIndustryList.size(); i++) {
                MenuBean domainBean = mIndustryList.get(i);
                if (domainBean.isHasSelect()) {
                    List<MenuBean.IndustryAreaListBean> secondList = domainBean.getIndustryAreaList();
                    for (int j = 0; j < secondList.size(); j++) {
                        MenuBean.IndustryAreaListBean secondBean = secondList.get(j);
                        if (secondBean.isSelect()) {
                            secondBean.setSelect(false);
                            mFirstMenuAdapter.updateSecondMenuItem(j);
                        }
                    }
                }

                // The flag is reassigned on every row, including rows that had no selected items,
                // so exactly row 0 ends up flagged.
                if (i == 0) {
                    domainBean.setHasSelect(true);
                } else {
                    domainBean.setHasSelect(false);
                }
                mFirstMenuAdapter.notifyItemChanged(i);
            }
            mSelectList.clear();
        }

        // Runs even when the selection was already empty, so the selection always ends as the
        // single "all" item once data has loaded.
        if (mTabAdapter != null) {
            MenuBean data = mIndustryList.get(0);
            data.setHasSelect(true);
            MenuBean.IndustryAreaListBean selectData = data.getIndustryAreaList().get(0);
            selectData.setSelect(true);
            mSelectList.add(selectData);
            mTabAdapter.refresh();
            mFirstMenuAdapter.updateSelectedPosition(0);
        }
    }

    /**
     * Does nothing until showIndustriesData has stored a list; otherwise it switches the activity
     * to the area fragment, then passes every industry flagged hasSelect to the presenter together
     * with the current selected items.
     */
    public void submitChoice() {
        if (mIndustryList == null) {
            return;
        }

        ((AreaPresenter) mPresenter).activity.showAreaFragment();

        // Order follows the menu order, so the synthetic "all" entry comes first when it is
        // flagged.
        List<MenuBean> saveList = new ArrayList<>();  //存储行业，可能不止一个
        for (int i = 0; i < mIndustryList.size(); i++) {
            MenuBean data = mIndustryList.get(i);
            if (data.isHasSelect()) {
                saveList.add(data);
            }
        }
        ((AreaPresenter) mPresenter).saveIndustrySelection(saveList, mSelectList);
    }

}
