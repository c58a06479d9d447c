/*
 * Renders a list of function entries by name, each with an icon, a label and, in edit modes, an
 * add or delete badge. At construction a fixed map from localized function names to drawable ids
 * is built, and each bound name is looked up in it. The mode string "delete" or "add" decides the
 * badge image, the label color and the tag placed on the row view. Row clicks go to a
 * FunctionEntryClickListener that receives this adapter and the bound position, while
 * mOnItemClickListener holds a callback set by callers.
 */
package com.calvilor.foxsaasapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.crm.listener.FunctionEntryClickListener;
import app.listener.ItemClickCallback;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;

import java.util.LinkedHashMap;
import java.util.List;

public class FunctionEntryAdapter extends RecyclerView.Adapter<FunctionEntryAdapter.FunctionViewHolder> {
    public Context mContext;
    public List<String> mDataList;
    public LinkedHashMap<String,Integer> mAllFunctionsMap;
    /**
     * "delete" and "add" turn on the matching badge; any other value, including null (turned into
     * "" during binding), shows no badge.
     */
    public String mTag;//底部为添加删除标识

    public FunctionEntryAdapter(List<String> dataList, String tag) {
        // The context comes from the application-wide static field, so it must be set before
        // construction, because initAllFunctions reads strings from it straight away.
        mContext = MyApplication.mContext;
        mDataList = dataList;
        mTag = tag;
        initAllFunctions();
    }

    public FunctionEntryAdapter(List<String> dataList) {
        mContext = MyApplication.mContext;
        mDataList = dataList;
        mTag = "";
        initAllFunctions();
    }

    /**
     * Keys are the localized display strings, so an entry in mDataList finds its icon only if it
     * matches one of these strings exactly in the current locale.
     */
    private void initAllFunctions() {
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

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Only swaps the reference; the caller has to notify the adapter before the list redraws.
     */
    public void setDataList(List<String> dataList) {
        mDataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String name = mDataList.get(position);
        // An empty or null name becomes a blank placeholder with the quick_create icon, no badge
        // and no text. Its click listener is cleared so a recycled row does not keep the listener
        // from an earlier item.
        if (TextUtils.isEmpty(name)) {
            FunctionViewHolder.getIcon(holder).setImageResource(R.drawable.quick_create);
            FunctionViewHolder.getAddDeleteIcon(holder).setVisibility(View.GONE);
            FunctionViewHolder.getNameText(holder).setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }

        Integer iconId = mAllFunctionsMap.get(name);
        Drawable drawable;
        // Names missing from the map fall back to the after_sales_records icon, and only known
        // names set the row's view id to their drawable id.
        if (iconId != null && iconId > 0) {
            drawable = mContext.getDrawable(iconId);
            holder.itemView.setId(iconId);
        } else {
            drawable = mContext.getDrawable(R.drawable.after_sales_records);
        }

        FunctionViewHolder.getIcon(holder).setImageDrawable(drawable);
        FunctionViewHolder.getNameText(holder).setText(name);
        // Turning a null tag into "" here means the equals calls below cannot throw.
        if (mTag == null) {
            mTag="";
        }
        // Delete mode uses white label text, while add mode and plain mode both reset the label to
        // _161411, so a recycled row never keeps the other mode's color.
        if (mTag.equals("delete")) {
            FunctionViewHolder.getAddDeleteIcon(holder).setImageResource(R.drawable.delete_function);
            FunctionViewHolder.getNameText(holder).setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            holder.itemView.setTag("delete");
            FunctionViewHolder.getAddDeleteIcon(holder).setVisibility(View.VISIBLE);
        } else if (mTag.equals("add")) {
            FunctionViewHolder.getAddDeleteIcon(holder).setImageResource(R.drawable.add_function);
            FunctionViewHolder.getNameText(holder).setTextColor(ContextCompat.getColor(mContext, R.color._161411));
            holder.itemView.setTag("add");
            FunctionViewHolder.getAddDeleteIcon(holder).setVisibility(View.VISIBLE);
        } else {
            FunctionViewHolder.getNameText(holder).setTextColor(ContextCompat.getColor(mContext, R.color._161411));
            FunctionViewHolder.getAddDeleteIcon(holder).setVisibility(View.GONE);
            //全部刷新重设文字颜色，防止联动一起变化
        }

        // The listener gets this adapter and the position as it was at bind time.
        holder.itemView.setOnClickListener(new FunctionEntryClickListener(this, position));
    }

    @NonNull
    @Override
    public FunctionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.function_entry_layout, parent, false);
        return new FunctionViewHolder(itemView);
    }

    /**
     * Set by callers through setOnItemClickListener; no method of this class calls it.
     */
    public ItemClickCallback mOnItemClickListener;

    public void setOnItemClickListener(ItemClickCallback listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Looks up its three views by id in function_entry_layout once, when the view is inflated; the
     * static getters just return those cached views.
     */
    public static class FunctionViewHolder extends RecyclerView.ViewHolder {
        public  final ImageView icon;
        public  final ImageView addDeleteIcon;
        public  final TextView nameText;

        public FunctionViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_function_icon);
            addDeleteIcon = itemView.findViewById(R.id.iv_function_add_delete);
            nameText = itemView.findViewById(R.id.tv_function_name);
        }

        public static ImageView getIcon(FunctionViewHolder holder) {
            return holder.icon;
        }

        public static ImageView getAddDeleteIcon(FunctionViewHolder holder) {
            return holder.addDeleteIcon;
        }

        public static TextView getNameText(FunctionViewHolder holder) {
            return holder.nameText;
        }

    }

}
