/*
 * An EditText that, when built from XML attributes, reads a hint color and a left-drawable size,
 * appends an emoji input filter to the existing filters, puts a delete icon in the right compound
 * drawable slot and attaches an EditTextWatcher. The one-argument constructor skips all of this
 * and keeps the field defaults.
 */
package com.calvilor.foxsaasapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

import app.ui.dialog2.EditTextWatcher;
import app.util.EmojiInputFilter;

import com.calvilor.foxsaasapp.R;

public class MyEditText extends AppCompatEditText {

    public int mHintColor = Color.BLACK;
    public int mDrawableLeftWidth = -1;
    public int mDrawableLeftHeight = -2;


    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(context, attrs);

    }

    public MyEditText(Context context, AttributeSet attrs) {
        // Passes the AppCompat editTextStyle attribute as the default style, so the theme's
        // EditText style still applies.
        super(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
        getAttributes(context, attrs);

    }

    public MyEditText(Context context) {
        super(context);
    }

    private void getAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyEditText);
        // Read by position in the MyEditText styleable: 2 hint color, 1 left-drawable width, 0
        // left-drawable height. The defaults -1 and -2 equal the MATCH_PARENT and WRAP_CONTENT
        // layout constants, which getLayoutDimension also accepts.
        mHintColor = typedArray.getColor(2, Color.BLACK);
        mDrawableLeftWidth = typedArray.getLayoutDimension(1, -1);
        mDrawableLeftHeight = typedArray.getLayoutDimension(0, -2);
        typedArray.recycle();
        initSetting(context);
    }

    private void initSetting(Context context) {
        // setFilters replaces every filter set earlier, so the existing ones, including one from
        // android:maxLength, are carried over.
        InputFilter[] oldFilters = getFilters();
        InputFilter[] filters = new InputFilter[oldFilters.length + 1];
        System.arraycopy(oldFilters, 0, filters, 0, oldFilters.length);
        filters[oldFilters.length] = new EmojiInputFilter();
        setFilters(filters);
        setCompoundDrawables(null, null, ContextCompat.getDrawable(context, R.drawable.delete_btn_white), null);
        addTextChangedListener(new EditTextWatcher(this));
    }


}
