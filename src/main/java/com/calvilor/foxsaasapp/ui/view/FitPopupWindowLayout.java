/*
 * Draws a white speech bubble behind its children: a rounded rectangle filling the view except a
 * 50-pixel strip at the bottom, plus a curved arrow in that strip starting arrowOffset pixels from
 * the left. Other arrow positions come from mirroring the whole layout with a scale of -1, and
 * each child is mirrored the same way so its content stays upright. setArrow stores side, corner
 * and offset, then redraws.
 */
package com.calvilor.foxsaasapp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class FitPopupWindowLayout extends RelativeLayout {

    /** 背景画笔 */
    public Paint bubblePaint;
    /** 背景Path */
    public Path bubblePath = new Path();
    /** 箭头Path */
    public Path arrowPath = new Path();
    /**
     * Side 3 or 2 with corner 1 or 4 picks one of the four mirror cases in onDraw; any other
     * combination leaves the current scale as it is.
     */
    public int arrowSide = SIDE_BELOW;
    public int arrowCorner = CORNER_ML;
    public int arrowOffset = 20;

    private static final int SIDE_BELOW = 3;
    private static final int CORNER_ML = 4;

    public FitPopupWindowLayout(Context context) {
        this(context, null);
    }

    public FitPopupWindowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitPopupWindowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A fully transparent background paints nothing but gives this ViewGroup a background, so
        // its onDraw runs.
        setBackgroundColor(0x00000000);

        bubblePaint = new Paint();
        bubblePaint.setColor(Color.WHITE);
        bubblePaint.setStyle(Paint.Style.FILL);

        bubblePaint.setAntiAlias(true);
    }

    public void setArrow(int side, int corner, int arrowOffset) {
        this.arrowSide      = side;
        this.arrowCorner    = corner;
        this.arrowOffset    = arrowOffset;

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 背景path

        int	arrow_size  = 50;
        int	layout_width  = getMeasuredWidth() ;
        // For a measured height of 200, the bubble body spans y 0 to 150 and the arrow curves down
        // toward y 200.
        int	layout_height = getMeasuredHeight()-arrow_size;

        bubblePath.reset();
        arrowPath.reset();
        bubblePath.addRoundRect(new RectF(0, 0, layout_width, layout_height), 20, 20, Path.Direction.CW);
            arrowPath.moveTo(arrowOffset, getMeasuredHeight()-arrow_size);
            // The curve starts and ends on the body's bottom edge, 50 pixels apart, with its first
            // control point at the bottom of the view; the open path is closed when it is filled.
            arrowPath.cubicTo(arrowOffset, getMeasuredHeight(), arrowOffset, getMeasuredHeight()-arrow_size,arrowOffset+arrow_size, getMeasuredHeight()-arrow_size);
            bubblePath.addPath(arrowPath);



        canvas.drawPath(bubblePath, bubblePaint);

        // view所有子元素进行翻转
        if (arrowSide == SIDE_BELOW && arrowCorner == 1 ) {
            setScaleX(1);
            setScaleY(1);
        } else if (arrowSide == SIDE_BELOW && arrowCorner == CORNER_ML ) {
            setScaleX(1);
            setScaleY(-1);

            // Flipping the parent vertically moves the arrow to the top; flipping each child too
            // cancels out for the children, since child and parent scales multiply.
            scaleChildren(1, -1);
        } else if (arrowSide == 2 && arrowCorner == 1) {
            setScaleX(-1);
            setScaleY(1);

            scaleChildren(-1, 1);
        } else if (arrowSide == 2 && arrowCorner == 4) {
            setScaleX(-1);
            setScaleY(-1);

            scaleChildren(-1, -1);
        }
    }

    public final void scaleChildren(float x, float y) {
        for(int i = 0; i < getChildCount(); i++) {
            View chiledView = getChildAt(i);
            chiledView.setScaleX(x);
            chiledView.setScaleY(y);
        }
    }
}
