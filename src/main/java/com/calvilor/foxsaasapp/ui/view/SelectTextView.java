/*
 * Text view that toggles between selected and unselected text and background colours read from
 * XML. The two-argument constructor reads four colours from the SelectTextView styleable and
 * applies the unselected pair. setSelect then applies one pair or the other and records the state.
 */
package com.calvilor.foxsaasapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.calvilor.foxsaasapp.R;

public class SelectTextView extends AppCompatTextView {

    public Context mContext;

    public boolean mIsSelect;
    /**
     * Colours read once at construction; an attribute that is absent falls back to Color.BLACK.
     */
    public int mSelectTextColor;
    public int mSelectBgColor;
    public int mUnSelectTextColor;
    public int mUnSelectBgColor;

    public SelectTextView(Context context) {
        this(context, null);
    }

    public SelectTextView(Context context, AttributeSet attrs) {
        // Passes the standard text view style attribute as the default style.
        super(context, attrs, android.R.attr.textViewStyle);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectTextView);

        // Styleable entries are read by position: index 1 selected text, 0 selected background, 3
        // unselected text, 2 unselected background.
        mSelectTextColor = typedArray.getColor(1, Color.BLACK);
        mSelectBgColor = typedArray.getColor(0, Color.BLACK);
        mUnSelectTextColor = typedArray.getColor(3, Color.BLACK);
        mUnSelectBgColor = typedArray.getColor(2, Color.BLACK);

        // The TypedArray must be recycled after the last read.
        typedArray.recycle();

        setTextColor(mUnSelectTextColor);
        setBackgroundColor(mUnSelectBgColor);
    }

    /**
     * Reads no styled attributes and sets no colours, so the four colour fields keep their default
     * of 0.
     */
    public SelectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isSelect() {
        return mIsSelect;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
    }

    /**
     * The same call both stores the flag and repaints, so isSelect always matches the colours
     * shown.
     */
    public void setSelect(boolean select) {
        mIsSelect = select;
        if (select) {
            setTextColor(mSelectTextColor);
            setBackgroundColor(mSelectBgColor);
        } else {
            setTextColor(mUnSelectTextColor);
            setBackgroundColor(mUnSelectBgColor);
        }
    }

}
