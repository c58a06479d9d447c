/*
 * Drives a two-level menu. This adapter lists first-level MenuBean entries; when a position is
 * selected, it shows that entry's sub-items in a second RecyclerView through a SecondMenuAdapter,
 * which it creates on the first selection. The second adapter reports each pick back through
 * onSelect, which recomputes which first-level entries have a selected child and forwards the
 * shared selection list to the OnMenuSelectListener. updateSelectedPosition must run at least once
 * before updateSecondMenuItem or setRestrictions, because both use the second adapter without a
 * null check.
 */
package com.calvilor.foxsaasapp.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listener.SecondMenuClickListener;
import app.listener.SecondMenuHolder;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.listener.RecyclerItemClickListener;
import com.calvilor.foxsaasapp.model.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class FirstMenuAdapter extends RecyclerView.Adapter<FirstMenuAdapter.MenuViewHolder> implements SecondMenuAdapter.OnSelectListener {

    /**
     * Index of the highlighted first-level row. It starts at 0, but the second menu is not filled
     * until updateSelectedPosition is called.
     */
    public int mSelectedPosition = 0;
    public int mItemViewID;
    public List<MenuBean> mMenuList;
    /**
     * The constructor replaces this initial list with its argument. That list is handed to
     * SecondMenuAdapter and passed to mSelectListener on each selection.
     */
    public List<MenuBean.IndustryAreaListBean> mSelectList = new ArrayList<>();
    public RecyclerView mSecondMenu;
    public SecondMenuAdapter mSecondMenuAdapter;
    public RecyclerItemClickListener mItemClickListener;
    public OnMenuSelectListener mSelectListener;

    public FirstMenuAdapter(List<MenuBean> list, List<MenuBean.IndustryAreaListBean> selectList, int layoutId, RecyclerView secondMenu, OnMenuSelectListener selectListener) {
        mMenuList = list;
        mSelectList = selectList;
        mSelectListener = selectListener;
        mItemViewID = layoutId;
        mSecondMenu = secondMenu;
    }

    /**
     * position is not used; the whole second list is redrawn.
     */
    public void updateSecondMenuItem(int position) {
        mSecondMenuAdapter.notifyDataSetChanged();
    }

    public void setSelectedListener(OnMenuSelectListener listener) {
        this.mSelectListener = listener;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(MyApplication.mContext).inflate(mItemViewID, viewGroup, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder menuViewHolder, final int i) {
        // Both branches set the colors because holders are recycled.
        if (mSelectedPosition == i) {
            menuViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(MyApplication.mContext, R.color.colorWhite));
            menuViewHolder.menuName.setTextColor(ContextCompat.getColor(MyApplication.mContext, R.color.colorOrange));
        } else {
            menuViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(MyApplication.mContext, R.color.colorGrayBG));
            menuViewHolder.menuName.setTextColor(ContextCompat.getColor(MyApplication.mContext, R.color.colorBlackFont));
        }

        MenuBean menu = mMenuList.get(i);
        menuViewHolder.menuName.setText(menu == null ? "" : menu.getName());
        // The dot marks a first-level entry with at least one selected child, as computed in
        // onSelect.
        menuViewHolder.menuDot.setVisibility(menu.isHasSelect() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mMenuList != null ? mMenuList.size() : 0;
    }

    public void updateSelectedPosition(int position) {
        // Both the old and new rows are rebound so the highlight moves. For example, going from 0
        // to 3 rebinds rows 0 and 3, while reselecting 2 rebinds only row 2.
        int prePosition = mSelectedPosition;
        mSelectedPosition = position;
        notifyItemChanged(prePosition);
        if (prePosition != mSelectedPosition) {
            notifyItemChanged(mSelectedPosition);
        }

        MenuBean menu = mMenuList.get(position);
        // The first call sets up the second adapter, its touch listener and its layout manager;
        // later calls only swap in the chosen menu's data.
        if (mSecondMenuAdapter == null) {
            mSecondMenuAdapter = new SecondMenuAdapter(mMenuList, menu, R.layout.second_menu_item, mSelectList);
            mSecondMenu.setAdapter(mSecondMenuAdapter);
            // The guard keeps a single touch listener on the second RecyclerView, so one tap is
            // handled once.
            if (mItemClickListener == null) {
                SecondMenuHolder holder = new SecondMenuHolder(mSecondMenuAdapter);
                mItemClickListener = new RecyclerItemClickListener(MyApplication.mContext, mSecondMenu, new SecondMenuClickListener(holder));
                mSecondMenu.addOnItemTouchListener(mItemClickListener);
            }
            mSecondMenuAdapter.setSelectedListener(this);
            mSecondMenu.setLayoutManager(new LinearLayoutManager(MyApplication.mContext));
        } else {
            mSecondMenuAdapter.updateData(menu);
        }
    }

    @Override
    public void onSelect(MenuBean.IndustryAreaListBean bean) {
        // Every first-level row is rechecked and notified, not just the current one; each entry's
        // getIndustryAreaList must be non-null.
        for (int i = 0; i < mMenuList.size(); i++) {
            MenuBean firstMenuBean = mMenuList.get(i);
            List<MenuBean.IndustryAreaListBean> list = firstMenuBean.getIndustryAreaList();
            boolean hasSelect = false;
            for (int j = 0; j < list.size(); j++) {
                MenuBean.IndustryAreaListBean secondBean = list.get(j);
                if (secondBean.isSelect()) {
                    hasSelect = true;
                }
            }
            firstMenuBean.setHasSelect(hasSelect);
            notifyItemChanged(i);
        }
        if (mSelectListener != null)
            mSelectListener.onSelect(mSelectList);
    }

    /**
     * Forwards to the second adapter, which must already exist.
     */
    public void setRestrictions(int restriction) {
        mSecondMenuAdapter.setRestrictions(restriction);
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView menuName;
        public View menuDot;

        public MenuViewHolder(View itemView) {
            super(itemView);
            RelativeLayout item = (RelativeLayout) itemView.findViewById(R.id.first_menu_item);
            menuName = (TextView) itemView.findViewById(R.id.first_menu_item_tv);
            menuDot = (View) itemView.findViewById(R.id.first_menu_item_dot);
        }
    }

    public interface OnMenuSelectListener {
        public void onSelect(List<MenuBean.IndustryAreaListBean> list);
    }
}
