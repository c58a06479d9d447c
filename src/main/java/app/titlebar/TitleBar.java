/*
 * Default title bar built on TitleBarBase, with helpers that fill the left and right slots of the
 * inflated layout after construction. Each helper finds its container by id inside the bar's view
 * and clears it before adding, so the last call wins over whatever the builder placed there.
 * Setters return the bar for chaining, while addLeftText returns the new TextView for the caller
 * to fill. Builder carries the options that TitleBarBase's constructor reads once, in a fixed
 * order.
 */
package app.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;

/**
 * 默认标题栏
 */
public class TitleBar extends TitleBarBase<TitleBar.Builder> {

    public TitleBar(TitleBar.Builder builder) {
        super(builder);
    }

    /**
     * A null view leaves the left slot as it is; the constructor relies on this when no leftView
     * was given.
     */
    public TitleBar setLeftView(View leftView) {
        if (leftView != null) {
            LinearLayout llLeft = findViewById(R.id.m_bar_ll_left);
            llLeft.removeAllViews();
            llLeft.addView(leftView);
        }
        return this;
    }

    public TitleBar setBarBackgroundColor(int color) {
        View flRoot = findViewById(R.id.title_root);
        flRoot.setBackgroundColor(color);
        return this;
    }

    public TitleBar addRightIcon(int icon, View.OnClickListener listener) {
        addRightIcons(new int[]{icon}, new View.OnClickListener[]{listener});
        return this;
    }

    /**
     * Makes a white label with 16dp side padding the only child of the left slot, replacing any
     * icon or view there; its 14 size is in dip, so it does not follow the system font scale.
     */
    public TextView addLeftText() {
        TextView textView = new TextView(builder.context);
        textView.setPadding(dp2px(builder.context, 16), 0, dp2px(builder.context, 16), 0);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP, 14);

        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        LinearLayout llLeft = findViewById(R.id.m_bar_ll_left);
        llLeft.removeAllViews();
        llLeft.addView(textView);
        return textView;
    }

    /**
     * 添加右侧图标
     *
     * @param icons     图标ResId列表
     * @param listeners 上图标点击事件列表
     */
    public TitleBar addRightIcons(int[] icons, View.OnClickListener[] listeners) {
        // Null or empty icons leave the right slot untouched, so a rightView set on the builder
        // survives; otherwise the slot is cleared and rebuilt.
        if (icons != null && icons.length > 0) {
            LinearLayout llRight = findViewById(R.id.m_bar_ll_right);
            llRight.removeAllViews();
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            int padTb = dp2px(builder.context, 3);
            for (int i = 0; i < icons.length; i++) {
                ImageView iv = new ImageView(builder.context);
                iv.setScaleType(ImageView.ScaleType.CENTER);
                iv.setImageResource(icons[i]);
                // The last icon gets 16dp on its right and the rest get 8dp, so with two icons the
                // right paddings are 8dp and then 16dp.
                if (i == icons.length - 1) {
                    iv.setPadding(dp2px(builder.context, 8), padTb, dp2px(builder.context, 16), padTb);
                } else {
                    iv.setPadding(dp2px(builder.context, 8), padTb, dp2px(builder.context, 8), padTb);
                }
                // Listeners pair with icons by index; a null or shorter array leaves the extra
                // icons without a click handler.
                if (listeners != null && listeners.length > i) {
                    iv.setOnClickListener(listeners[i]);
                }
                llRight.addView(iv, iconParams);
            }
        }
        return this;
    }

    /**
     * Converts dp to pixels and rounds half up by adding 0.5 before truncating: at density 1.5,
     * 3dp gives 4.5 + 0.5 = 5px.
     */
    public static int dp2px(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5);
    }


    public static class Builder extends TitleBarBase.BaseBuilder<Builder> {
        //标题栏
        public CharSequence title; //标题文字
        /**
         * Zero means unset, because the constructor skips a 0 color, so full transparency has to
         * be applied later with setBarBackgroundColor.
         */
        public int backgroundColor; //背景颜色
        public int leftIconRes; //左侧图标ID
        public View.OnClickListener leftClickListener; //左侧图标点击事件
        public int leftLayoutRes;
        public View leftView;
        public CharSequence rightText; //右侧文字
        public View rightView;
        public int rightLayoutRes; //右侧自定义view
        public View.OnClickListener rightClickListener; //右侧文字点击事件
        //右侧图标列表
        public int[] rightIconIds;
        public View.OnClickListener[] rightIconListeners;

        public Builder(Context context, ViewGroup parent) {
            super(context, parent);
        }

        public static int getBackgroundColor(TitleBar.Builder builder) {
            return builder.backgroundColor;
        }

        public static int getLeftIconRes(TitleBar.Builder builder) {
            return builder.leftIconRes;
        }
    }


}
