/*
 * Text tab with two looks: unselected, which the constructor applies, and selected. setSelect
 * swaps the text colour and the background drawable together and records the state, which isSelect
 * reports. The colours are fixed constants and the drawables come from resources.
 */
package com.calvilor.foxsaasapp.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.calvilor.foxsaasapp.R;

public class SelectTextTab extends AppCompatTextView {

    public Context mContext;

    /**
     * Selection flag, false at construction; only setSelect changes it.
     */
    public boolean mIsSelect;

    public SelectTextTab(Context context) {
        this(context, null);
    }

    public SelectTextTab(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so every instance starts with the unselected colour and drawable.
     */
    public SelectTextTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setTextColor(0xff666666);
        // Context is kept because setSelect loads drawables again on each change.
        setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.text_unselect_bg));
    }

    public boolean isSelect() {
        return mIsSelect;
    }

    public void setSelect(boolean select) {
        mIsSelect = select;
        // Each call loads a fresh drawable from resources, even when the state does not change.
        if (select) {
            setTextColor(0xfffe7e03);
            setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.text_select_bg));
        }else {
            setTextColor(0xff666666);
            setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.text_unselect_bg));
        }
    }

}
