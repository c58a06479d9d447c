/*
 * Draws a small filled triangle arrow that points up or down, in a configurable colour. The width
 * and height start in dp and are turned into pixels once per constructor. onDraw traces the
 * triangle inside that box, and onLayout writes the same size into the layout params.
 */
package com.calvilor.foxsaasapp.ui.view.popmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.calvilor.foxsaasapp.R;

/**
 * 显示下拉列表时的指示小箭头
 */
public class TriangleIndicatorView extends View {

    public int width = 16;

    public int height = 8;

    /**
     * Read from resources while the fields are initialised, before either constructor body runs.
     */
    public int color = getResources().getColor(R.color.drop_pop_menu_bg_color);

    /**
     * 小箭头指向标志位
     */
    public boolean pointingUp = true;

    public TriangleIndicatorView(Context context) {
        super(context);
        convertDpToPx();
    }

    public TriangleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        convertDpToPx();
    }

    public final void convertDpToPx() {
        // Rounds to the nearest pixel. At density 1.5, a 16 dp width gives (int)(24.5) = 24 and an
        // 8 dp height gives (int)(12.5) = 12. Calling this again would scale the already-converted
        // values a second time.
        width = (int) (width * getContext().getResources().getDisplayMetrics().density + 0.5f);
        height = (int) (height * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getRealHeight() {
        return height;
    }

    public int getRealWidth() {
        return width;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(this.color);

        Path path = new Path();
        if (pointingUp) { // 小箭头向上
            // Apex at the top centre, base along the bottom edge. Integer halving puts the apex at
            // x 12 for a width of 24.
            path.moveTo(width / 2, 0);
            path.lineTo(0, height);
            path.lineTo(width, height);
        } else { // 小箭头向下
            // Base along the top edge, apex at the bottom centre.
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            path.lineTo(width / 2, height);
        }
        path.close();

        canvas.drawPath(path, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Overwrites the parent-supplied layout size with the converted pixel size after each
        // layout pass.
        getLayoutParams().height = height;
        getLayoutParams().width = width;
    }

    /**
     * 设置背景色
     *
     * @param color 待设置背景色
     */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * 设置小箭头方向
     *
     * @param flag true表示小箭头向上
     */
    public void setOrientation(boolean flag) {
        // Unlike setColor, this does not call invalidate(), so the new direction shows on the next
        // redraw.
        pointingUp = flag;
    }
}
