/*
 * Renders the second-level entries of one first-level menu as checkable rows, while one selection
 * list is shared across all first-level menus. updateSelectedPosition flips a row and keeps
 * selections consistent with the rule used here: the first entry of the first menu excludes every
 * other choice, and each menu's first entry excludes that menu's other entries. The number of
 * selections is capped at mLimit, and a toast is shown when the cap would be passed. After each
 * change mDataBean's hasSelect flag is recomputed, and the optional OnSelectListener is told about
 * the entry that was toggled.
 */
package com.calvilor.foxsaasapp.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.MenuBean;

import java.util.List;

public class SecondMenuAdapter extends RecyclerView.Adapter<SecondMenuAdapter.SecondMenuViewHolder> {
    public List<MenuBean.IndustryAreaListBean> mMenuList;
    /**
     * The same list object the caller passed in, changed in place here, so the caller sees every
     * selection across all first-level menus.
     */
    public List<MenuBean.IndustryAreaListBean> mSelectList;
    public MenuBean mDataBean;
    /**
     * -1 means no row is highlighted yet; otherwise this is the last row passed to
     * updateSelectedPosition, and it is drawn in orange.
     */
    public int mSelectedPosition = -1;
    public OnSelectListener mSelectListener;
    public List<MenuBean> mFirstMenuList;
    public int mItemViewID;
    /**
     * Maximum number of selected entries across all menus, 5 unless setRestrictions changes it.
     */
    public int mLimit = 5;

    /**
     * bean must not be null, and the first menu in firstMenuList needs a non-empty entry list,
     * because updateSelectedPosition reads its first entry.
     */
    public SecondMenuAdapter(List<MenuBean> firstMenuList, MenuBean bean, int itemViewID, List<MenuBean.IndustryAreaListBean> selectList) {
        mDataBean = bean;
        mFirstMenuList = firstMenuList;
        mMenuList = bean.getIndustryAreaList();
        mItemViewID = itemViewID;
        mSelectList = selectList;
    }

    @Override
    public int getItemCount() {
        return mMenuList != null ? mMenuList.size() : 0;
    }

    public void setRestrictions(int limit) {
        mLimit = limit;
    }

    public interface OnSelectListener {
        void onSelect(MenuBean.IndustryAreaListBean item);
    }

    public void setSelectedListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * Swaps in another first-level menu's entries; mSelectedPosition is kept, so the same index
     * stays highlighted in the new list.
     */
    public void updateData(MenuBean bean) {
        mDataBean = bean;
        mMenuList = bean.getIndustryAreaList();
        notifyDataSetChanged();
    }

    /**
     * Before toggling the entry at position, this clears any selections that conflict with it,
     * then applies the limit check, the toggle, the highlight move, the update to the shared list
     * and the listener call, in that order.
     */
    public void updateSelectedPosition(int position) {
        MenuBean.IndustryAreaListBean bean = mMenuList.get(position);
        // Only the entry at index 0 can be a category-wide entry, so only index 0 runs the
        // category rules below.
        if (position == 0) {
            MenuBean.IndustryAreaListBean firstBean = mFirstMenuList.get(0).getIndustryAreaList().get(0);
            if (TextUtils.equals(bean.getName(), firstBean.getName())) {
                //点击的是第一个一级菜单的首项
                if (!bean.isSelect()) {
                    // Selecting the first menu's first entry clears every selected entry in every
                    // menu that reports a selection.
                    for (int i = 0; i < mFirstMenuList.size(); i++) {
                        MenuBean itemBean = mFirstMenuList.get(i);
                        if (itemBean.isHasSelect()) {
                            List<MenuBean.IndustryAreaListBean> menuBeanList = itemBean.getIndustryAreaList();
                            for (int j = 0; j < menuBeanList.size(); j++) {
                                MenuBean.IndustryAreaListBean menuBean = menuBeanList.get(j);
                                if (menuBean.isSelect()) {
                                    menuBean.setSelect(false);
                                    mSelectList.remove(menuBean);
                                    notifyItemChanged(j);
                                }
                            }
                        }
                    }
                }
            } else {
                // The first entry of another menu clears that menu's other selected entries,
                // skipping b == 0, and then clears the first menu's first entry.
                for (int a = 0; a < mFirstMenuList.size(); a++) {
                    MenuBean itemMenuBean = mFirstMenuList.get(a);
                    List<MenuBean.IndustryAreaListBean> itemMenuBeanList = itemMenuBean.getIndustryAreaList();
                    if (TextUtils.equals(bean.getName(), itemMenuBeanList.get(0).getName())) {
                        for (int b = 0; b < itemMenuBeanList.size(); b++) {
                            MenuBean.IndustryAreaListBean itemMenuBeanBean = itemMenuBeanList.get(b);
                            if (b != 0 && itemMenuBeanBean.isSelect()) {
                                itemMenuBeanBean.setSelect(false);
                                mSelectList.remove(itemMenuBeanBean);
                                notifyItemChanged(b);
                            }
                        }
                    }
                }
                MenuBean.IndustryAreaListBean menuBean = mFirstMenuList.get(0).getIndustryAreaList().get(0);
                if (menuBean.isSelect()) {
                    menuBean.setSelect(false);
                    mSelectList.remove(menuBean);
                }
            }
        } else {
            //点击的不是首项
            for (int i = 0; i < mFirstMenuList.size(); i++) {
                // A specific entry clears the first menu's first entry and its hasSelect flag;
                // inside any menu that contains an entry with this name, that menu's first entry
                // is also cleared.
                MenuBean itemBean = mFirstMenuList.get(i);
                if (itemBean.isHasSelect()) {
                    MenuBean firstMenu = mFirstMenuList.get(0);
                    firstMenu.setHasSelect(false);
                    MenuBean.IndustryAreaListBean firstListBean = firstMenu.getIndustryAreaList().get(0);
                    firstListBean.setSelect(false);
                    if (mSelectList.contains(firstListBean)) {
                        mSelectList.remove(firstListBean);
                    }
                    List<MenuBean.IndustryAreaListBean> menuBeanList = itemBean.getIndustryAreaList();
                    for (int j = 0; j < menuBeanList.size(); j++) {
                        MenuBean.IndustryAreaListBean menuBean = menuBeanList.get(j);
                        if (TextUtils.equals(bean.getName(), menuBean.getName())) {
                            MenuBean.IndustryAreaListBean menuAllBean = menuBeanList.get(0);
                            if (menuAllBean.isSelect()) {
                                menuAllBean.setSelect(false);
                                mSelectList.remove(menuAllBean);
                                notifyItemChanged(0);
                            }
                        }
                    }
                }
            }
        }
        //选中数量不能超过上限
        if (!bean.isSelect() && mSelectList.size() >= mLimit) {
            // With mLimit 5 and five entries already chosen, tapping an unchosen entry only shows
            // the toast with "N" replaced by 5; tapping a chosen entry still passes because it
            // deselects.
            AppUtils.showToast(MyApplication.mContext.getString(R.string.can_not_exceeded).replace("N", "" + mLimit));
            // Redraws the row so its checkbox shows the unchanged model state again.
            notifyItemChanged(position);
            return;
        }

        bean.setSelect(!bean.isSelect());
        int oldSelectedPosition = mSelectedPosition;
        mSelectedPosition = position;
        // The old highlighted row is redrawn in black and the new one in orange; when both are the
        // same row it is redrawn once.
        if (oldSelectedPosition >= 0) {
            notifyItemChanged(oldSelectedPosition);
        }
        // 新旧位置相同时避免重复刷新
        if (oldSelectedPosition != mSelectedPosition) {
            notifyItemChanged(mSelectedPosition);
        }

        if (bean.isSelect()) {
            //未在选中列表中时才加入
            if (!mSelectList.contains(bean)) {
                mSelectList.add(bean);
                // Adding the entry marks its first-level menu as having a selection.
                mDataBean.setHasSelect(true);
            }
        } else {
            if (mSelectList.contains(bean)) {
                mSelectList.remove(bean);
                boolean selected = false;
                // After a removal, the menu's flag is recomputed from every entry currently shown.
                for (int i = 0; i < mMenuList.size(); i++) {
                    MenuBean.IndustryAreaListBean itemBean = mMenuList.get(i);
                    if (itemBean.isSelect()) {
                        selected = true;
                    }
                }
                mDataBean.setHasSelect(selected);
            }
        }
        if (mSelectListener != null) {
            mSelectListener.onSelect(bean);
        }
    }

    @Override
    public void onBindViewHolder(final SecondMenuViewHolder holder, int position) {
        if (mMenuList==null) {
            return;
        }
        if (mSelectedPosition == position) {
            holder.nameText.setTextColor(ContextCompat.getColor(MyApplication.mContext, R.color.colorOrange));
        } else {
            holder.nameText.setTextColor(ContextCompat.getColor(MyApplication.mContext, R.color.colorBlackFont));
        }
        MenuBean.IndustryAreaListBean bean = mMenuList.get(position);
        if (bean==null) {
            return;
        }
        // The checkbox always shows the model's select flag, so a recycled row takes the state of
        // the entry it now shows.
        holder.checkBox.setChecked(bean.isSelect());
        holder.nameText.setText(bean.getName());
    }

    @Override
    public SecondMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SecondMenuViewHolder(LayoutInflater.from(MyApplication.mContext)
                .inflate(mItemViewID, parent, false));
    }

    class SecondMenuViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CheckBox checkBox;

        public SecondMenuViewHolder(View view) {
            super(view);
            RelativeLayout layout = view.findViewById(R.id.second_menu_item);
            nameText = view.findViewById(R.id.second_menu_item_tv);
            checkBox = view.findViewById(R.id.second_menu_item_check);
        }
    }
}
