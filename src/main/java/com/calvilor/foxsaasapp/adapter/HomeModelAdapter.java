/*
 * Shows home summary entries as name and value rows and collapses the list to its first six
 * entries until the caller toggles it. Each entry is read as a HomeModelBean.IBean, and its value
 * is the amount when its type is "amount" and its count otherwise. Value text in the first four
 * rows uses a color the caller can set, and the rest use the default _2C2D2F.
 */
package com.calvilor.foxsaasapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.HomeModelBean;

import java.util.List;

public class HomeModelAdapter extends RecyclerView.Adapter<HomeModelAdapter.HomeModelViewHolder> {
    public Context mContext;
    /**
     * A raw list: onBindViewHolder casts each element to HomeModelBean.IBean, so any other element
     * type throws ClassCastException.
     */
    public List mList;
    public boolean isShowAll = false;
    public int mTextColor;

    public HomeModelAdapter(List list) {
        mContext = MyApplication.mContext;
        mList = list;
        mTextColor = ContextCompat.getColor(mContext, R.color._2C2D2F);
    }

    @Override
    public int getItemCount() {
        // With 10 entries, 6 rows are shown collapsed and 10 when expanded; with 3 entries, 3 are
        // shown either way.
        return isShowAll ? mList.size() : Math.min(mList.size(), 6);
    }

    /**
     * Flips between collapsed and expanded and redraws every row; the new state is returned so the
     * caller can update its toggle control.
     */
    public boolean setShowAll() {
        isShowAll = !isShowAll;
        notifyDataSetChanged();
        return isShowAll;
    }

    /**
     * Takes a color resource id and resolves it right away; nothing is redrawn here, so the color
     * appears on rows bound after this call.
     */
    public void setTextColor(int id) {
        mTextColor = ContextCompat.getColor(mContext, id);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeModelViewHolder holder, int position) {
        HomeModelBean.IBean bean = (HomeModelBean.IBean) mList.get(position);
        if (bean!=null) {
            // Concatenating with "" means a null name or count shows as the text "null" instead of
            // throwing.
            String name = "" + bean.getName();
            String num = "" + bean.getNum();
            // TextUtils.equals accepts a null type, which falls back to the count.
            String barText = TextUtils.equals(bean.getType(), "amount") ? bean.getAmount() : num;
            HomeModelViewHolder.getNameText(holder).setText(name);
            HomeModelViewHolder.getContentText(holder).setText(barText);
            //前4项使用设置的颜色，其余使用默认颜色
            if (position >= 4) {
                HomeModelViewHolder.getContentText(holder).setTextColor(mContext.getColor(R.color._2C2D2F));
            } else {
                HomeModelViewHolder.getContentText(holder).setTextColor(mTextColor);
            }
        }
    }

    @NonNull
    @Override
    public HomeModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.home_model_item, parent, false);
        return new HomeModelViewHolder(itemView);
    }

    static class HomeModelViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public  final TextView contentText;

        public HomeModelViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_home_model_item_name);
            contentText = itemView.findViewById(R.id.tv_home_model_item_content);
        }

        public static TextView getNameText(HomeModelViewHolder holder) {
            return holder.nameText;
        }

        public static TextView getContentText(HomeModelViewHolder holder) {
            return holder.contentText;
        }

    }

}
