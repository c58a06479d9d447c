/*
 * Title bar made from a layout file, configured by XML attributes. The two-argument constructor
 * reads the attributes by styleable index, inflates the layout into itself and binds the child
 * views through ButterKnife, which fills the view fields via WhiteToolBar_ViewBinding. It then
 * applies the background, icons, texts, colours and title size. The chainable methods showLeftIcon
 * and setTitle change the bar after construction and rely on the views bound there.
 */
package com.calvilor.foxsaasapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;

/**
 * 更具背景图的白色标题栏
 */

public class WhiteToolBar extends FrameLayout {

    /**
     * Icons used when the XML gives no icon resource id (0).
     */
    public int defaultLeftIcon = R.drawable.white_back_icon;
    public int defaultRightIcon = R.drawable.search;

    public ImageView mToolbarIvLeft;
    public TextView mToolbarTvLeft;
    public TextView mToolbarTitle;
    public TextView mToolbarTvRight;
    public ImageView mToolbarIvRight;
    public RelativeLayout mToolbarRootView;

    public Drawable background;
    public int textColor;
    public int leftIconId;
    public String leftText;
    public int rightIconId;
    public String rightText;
    public String title;
    public float titleTextSize;

    public View contentView;

    public int leftTextColor;
    public int rightTextColor;


    public WhiteToolBar(Context context) {
        this(context, null);
    }

    public WhiteToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WhiteToolBar);
        background = typedArray.getDrawable(0);
        // Index 7 is the shared text colour for the left text, title and right text; indices 3 and
        // 6 are per-side colours.
        textColor = typedArray.getColor(7, Color.BLACK);
        leftTextColor = typedArray.getColor(3, Color.BLACK);
        rightTextColor = typedArray.getColor(6, Color.BLACK);

        leftIconId = typedArray.getResourceId(1, 0);
        leftText = typedArray.getString(2);
        title = typedArray.getString(8);
        // Title size in pixels as returned by getDimension, defaulting to AppUtils.dp(17).
        titleTextSize = typedArray.getDimension(9, AppUtils.dp(17));
        rightIconId = typedArray.getResourceId(4, 0);
        rightText = typedArray.getString(5);
        typedArray.recycle();

        // 以 attachToRoot 方式填充时返回的就是本控件
        contentView = LayoutInflater.from(context).inflate(R.layout.white_toolbar, this, true);
        // Binding must run before any view field is used below; it throws if a required id is
        // absent from the layout.
        ButterKnife.bind(contentView, contentView);

        if (background != null) {
            mToolbarRootView.setBackground(background);
        }
        // An explicit icon makes the view visible; otherwise the default icon is set and the
        // visibility stays as the layout defines it.
        if (leftIconId != 0) {
            mToolbarIvLeft.setVisibility(View.VISIBLE);
        } else {
            leftIconId = defaultLeftIcon;
        }
        mToolbarIvLeft.setImageResource(leftIconId);
        if (leftText != null) {
            mToolbarTvLeft.setText(leftText);
            mToolbarTvLeft.setTextColor(textColor);
            mToolbarTvLeft.setVisibility(View.VISIBLE);
        }
        // Color.BLACK is treated as "not set": a side colour overrides textColor only when it
        // differs from black, so an explicit black keeps textColor.
        if (leftTextColor != Color.BLACK) {
            mToolbarTvLeft.setTextColor(leftTextColor);
        }

        if (title != null) {
            mToolbarTitle.setText(title);
            mToolbarTitle.setTextColor(textColor);
            mToolbarTitle.setVisibility(View.VISIBLE);
        }


        if (rightIconId != 0) {
            mToolbarIvRight.setVisibility(View.VISIBLE);
        } else {
            rightIconId = defaultRightIcon;
        }
        mToolbarIvRight.setImageResource(rightIconId);
        if (rightText != null) {
            mToolbarTvRight.setText(rightText);
            mToolbarTvRight.setTextColor(textColor);
            mToolbarTvRight.setVisibility(View.VISIBLE);
        }
        if (rightTextColor != Color.BLACK) {
            mToolbarTvRight.setTextColor(rightTextColor);
        }

        // Sets the size on the paint directly with the pixel value from the attribute.
        mToolbarTitle.getPaint().setTextSize(titleTextSize);

    }

    public WhiteToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Inflates nothing and binds no views, so the view fields stay null for an instance built
        // this way.
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this so that calls can be chained after construction.
     */
    public WhiteToolBar showLeftIcon() {
        mToolbarIvLeft.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Sets the title from a string resource and makes it visible, whatever the XML title was.
     */
    public WhiteToolBar setTitle(@StringRes int resId) {
        mToolbarTitle.setText(resId);
        mToolbarTitle.setVisibility(View.VISIBLE);
        return this;
    }

}
