/*
 * Lets the user pick an industry or an area from a two-level menu and returns the choice to the
 * calling activity. init reads the "action" extra, sets the title and prompt, and loads the menu
 * list for that action. showData then adds an "all" first-level entry, plus an "all" child at the
 * head of every entry, and hands the shared mMenuList and mSelectMenu lists to FirstMenuAdapter
 * and AreaTabAdapter. The adapters and onClick all read and change the same select flags on these
 * beans, so mSelectMenu has to agree with them. On confirm, the name of the first selected item
 * and a type key chosen by isFirstMenu go back with result code 1.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.crm.listener.AreaTabAdapter;
import app.listener.FirstMenuHolder;
import app.ui.listener.WhatNeedsMenuSelectListener;
import app.util.JsonFileUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.FirstMenuAdapter;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.MenuBean;
import com.calvilor.foxsaasapp.ui.view.CustomizeFlowLayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class WhatNeedsSelectActivity extends ToolbarActivity implements View.OnClickListener {
    public TextView mFilterSelectOption;
    public TagFlowLayout mFilterTagFlowLayout;
    public LinearLayout mFilterLlContainer;
    public RecyclerView mFilterFirstMenu;
    public RecyclerView mFilterSecondMenu;
    public TextView mFilterClearOption;
    public TextView mFilterDetermine;
    public List<MenuBean> mMenuList;
    public FirstMenuAdapter mFirstMenuAdapter;
    /**
     * Currently selected second-level items. Both adapters built in showData receive this same
     * list object, so it is cleared and refilled in place and never replaced.
     */
    public List<MenuBean.IndustryAreaListBean> mSelectMenu = new ArrayList<>();
    public AreaTabAdapter mTabAdapter;
    /**
     * Value of the "action" extra; the switches in init, showData and onClick handle only
     * "select_industry" and "select_area".
     */
    public String mAction;

    @Override
    public int getContentViewId() {
        return R.layout.industries_fragment;
    }

    /**
     * True when, inside a first-level entry flagged as selected, the selected child is the one at
     * index 0. That child is the synthetic "all" item added by showData, so true means a whole
     * group was chosen. For example, picking a province's "... all" child makes the type key
     * "province", while picking one of its cities makes it "city".
     */
    private boolean isFirstMenu() {
        boolean isFirstMenu = false;
        for (MenuBean menuBean : mMenuList) {
            if (menuBean.isHasSelect()) {
                List<MenuBean.IndustryAreaListBean> industryAreaList = menuBean.getIndustryAreaList();
                for (int i = 0; i < industryAreaList.size(); i++) {
                    MenuBean.IndustryAreaListBean bean = industryAreaList.get(i);
                    if (bean.isSelect() && i == 0) {
                        isFirstMenu = true;
                    }
                }
            }
        }

        return isFirstMenu;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        mAction = intent.getStringExtra("action");
        // Each action sets its own title and prompt and loads a different named list; the "all"
        // entries are added later by showData.
        switch (mAction) {
            case "select_industry":
                mToolBar.setTitle(R.string.industries_title);
                mFilterSelectOption.setText(getString(R.string.industries_select));
                mMenuList = JsonFileUtils.loadList(MenuBean.class, "Industries");
                break;

            case "select_area":
                mToolBar.setTitle(R.string.area_title);
                mFilterSelectOption.setText(getString(R.string.area_select));
                mMenuList = JsonFileUtils.loadList(MenuBean.class, "Area");
                break;
        }
        // showData must run after mMenuList is loaded, because it inserts into that list.
        mToolBar.showBack(this);
        mToolBar.hideMenu();
        showData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_clear_option:
                //清空选项,设置点击第一个
                if (mSelectMenu.size() > 0) {
                    //去掉第二级
                    for (int i = 0; i < mMenuList.size(); i++) {
                        // Clears every selected child of each flagged first-level entry, telling
                        // the adapter the child's index j so that row in the second menu is
                        // redrawn.
                        MenuBean bean = mMenuList.get(i);
                        if (bean.isHasSelect()) {
                            List<MenuBean.IndustryAreaListBean> industryAreaList = bean.getIndustryAreaList();
                            for (int j = 0; j < industryAreaList.size(); j++) {
                                MenuBean.IndustryAreaListBean secondBean = industryAreaList.get(j);
                                if (secondBean.isSelect()) {
                                    secondBean.setSelect(false);
                                    mFirstMenuAdapter.updateSecondMenuItem(j);
                                }
                            }
                        }
                        // Only entry 0, the "all" entry, keeps its has-select flag; every
                        // first-level row is then redrawn.
                        if (i == 0) {
                            bean.setHasSelect(true);
                        } else {
                            bean.setHasSelect(false);
                        }
                        mFirstMenuAdapter.notifyItemChanged(i);
                    }
                    // Cleared in place because the adapters hold this same list.
                    mSelectMenu.clear();
                }
                //更新状态
                if (mTabAdapter != null) {
                    // Restores the state showData set up: entry 0 and its "all" child are selected
                    // and put back into mSelectMenu. This runs whenever mTabAdapter exists, even
                    // if the list was already empty.
                    MenuBean menuBean = mMenuList.get(0);
                    menuBean.setHasSelect(true);
                    List<MenuBean.IndustryAreaListBean> industryAreaList = menuBean.getIndustryAreaList();
                    MenuBean.IndustryAreaListBean bean = industryAreaList.get(0);
                    bean.setSelect(true);
                    mSelectMenu.add(bean);
                    mFirstMenuAdapter.updateSelectedPosition(0);
                    mTabAdapter.refresh();
                }
                break;

            case R.id.filter_determine: //提交数据
                String provinceOrCity = "";
                String option = "";
                switch (mAction) {
                    case "select_industry":
                        // The key depends on the level chosen: "industryType" or "province" for a
                        // whole-group "all" item, "industryDetail" or "city" for a single child.
                        provinceOrCity = isFirstMenu() ? "industryType" : "industryDetail";
                        option = getString(R.string.please_select_industry);
                        break;
                    case "select_area":
                        provinceOrCity = isFirstMenu() ? "province" : "city";
                        option = getString(R.string.please_select_area);
                        break;
                }
                // With nothing selected, the prompt is shown and the activity stays open without
                // setting a result.
                if (mSelectMenu.size() == 0) {
                    AppUtils.showMessage(option);
                    return;
                }
                // Only the first selected item's name is returned, even if mSelectMenu holds more.
                String industryAreaName = mSelectMenu.get(0).getName();
                Intent intent = new Intent();
                intent.putExtra("result", industryAreaName);
                intent.putExtra("type", provinceOrCity);
                // Result code 1 is used rather than Activity.RESULT_OK, so the caller has to test
                // for 1.
                setResult(1, intent);
                finish();
                break;

            case R.id.toolbar_iv_back:
                finish();
                break;
        }
    }

    /**
     * 设置数据
     */
    public void showData() {
        //手动添加全部选项
        MenuBean menuBean = new MenuBean();
        // The added first-level entry is named with the "all" label that matches the action.
        switch (mAction) {
            case "select_industry":
                menuBean.setName(mContext.getString(R.string.industries_all));
                break;
            case "select_area":
                menuBean.setName(mContext.getString(R.string.area_all));
                break;
        }
        // It starts selected and with an empty child list, which the loop below fills with its one
        // "all" child.
        menuBean.setHasSelect(true);
        menuBean.setIndustryAreaList(new ArrayList<MenuBean.IndustryAreaListBean>());
        // Inserting at 0 shifts every loaded entry down by one, so index 0 in the rest of this
        // class always means this added entry.
        mMenuList.add(0, menuBean);
        for (int i = 0; i < mMenuList.size(); i++) {
            MenuBean bean = mMenuList.get(i);
            List<MenuBean.IndustryAreaListBean> industryAreaList = bean.getIndustryAreaList();
            // Each entry gets a synthetic child at index 0 that copies its code, id and pid and is
            // named with the parent's name plus the "all" suffix. For example, 3 loaded entries
            // become 4 first-level entries, each with one extra child.
            MenuBean.IndustryAreaListBean secondMenu = new MenuBean.IndustryAreaListBean();
            secondMenu.setCode(bean.getCode());
            //增加全部
            secondMenu.setName(bean.getName() + MyApplication.mContext.getString(R.string.menu_all));
            secondMenu.setId(bean.getId());
            secondMenu.setPid(bean.getPid());
            secondMenu.setSelect(false);
            // For entry 0 the child takes the plain "all" label, starts selected and becomes the
            // only initial item in mSelectMenu.
            if (i == 0) {
                secondMenu.setSelect(true);
                switch (mAction) {
                    case "select_industry":
                        secondMenu.setName(MyApplication.mContext.getString(R.string.industries_all));
                        break;
                    case "select_area":
                        secondMenu.setName(MyApplication.mContext.getString(R.string.area_all));
                        break;
                }
                mSelectMenu.add(secondMenu);
            }
            industryAreaList.add(0, secondMenu);
        }
        // The adapter is given the second-menu RecyclerView along with both shared lists, so it
        // can fill that view when a first-level row is chosen.
        mFirstMenuAdapter = new FirstMenuAdapter(mMenuList, mSelectMenu, R.layout.first_menu_item, mFilterSecondMenu,
                new WhatNeedsMenuSelectListener(this));
        mFilterFirstMenu.setAdapter(mFirstMenuAdapter);
        mFilterFirstMenu.addOnItemTouchListener(new FirstMenuHolder(mFirstMenuAdapter).createClickListener(mFilterFirstMenu));

        // Highlights the "all" entry, matching the flags set above; setRestrictions(1) is applied
        // after this initial selection.
        mFirstMenuAdapter.updateSelectedPosition(0);
        mFirstMenuAdapter.setRestrictions(1);

        mFilterFirstMenu.setLayoutManager(new LinearLayoutManager(mContext));
        // The tag adapter shares the same two lists and the first-menu adapter, which is why
        // onClick calls its refresh after changing the selection.
        mTabAdapter = new AreaTabAdapter(mMenuList, mSelectMenu, mFirstMenuAdapter);
        mFilterTagFlowLayout.setAdapter(mTabAdapter);
    }
}
