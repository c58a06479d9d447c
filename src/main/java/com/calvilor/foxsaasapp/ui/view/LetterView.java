/*
 * Draws a vertical strip of index letters, A to Z followed by '#', and reports which letter a
 * finger is over. The constructor reads colors and text size from styled attributes and builds the
 * letter list. onDraw splits the padded height into equal rows and centres one letter in each row.
 * onTouchEvent maps the touch Y to a row, stores it in selectedIndex, redraws so that row uses the
 * selected color, and notifies the listener. selectedIndex is -1 whenever no finger is down.
 */
package com.calvilor.foxsaasapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.ui.listener.LetterSelectListener;

import com.calvilor.foxsaasapp.R;

import java.util.ArrayList;
import java.util.List;

public class LetterView extends View {

    /**
     * Colors read in the constructor; backgroundColor is shown at rest and pressedBackgroundColor
     * while a touch is down.
     */
    public int normalTextColor;
    public int selectedTextColor;
    public int backgroundColor;
    public int pressedBackgroundColor;

    public Paint paint;
    public float textSize;
    public List<Character> letters;
    public Rect textBounds = new Rect();
    /**
     * Row currently under the finger, or -1 when there is none; onDraw compares each row against
     * it and only onTouchEvent changes it.
     */
    public int selectedIndex = -1;

    public OnLetterChangeListener letterChangeListener;

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取布局属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LetterView);
        // Attributes are read by position in the LetterView styleable: 0 text size, 1 background,
        // 2 normal text color, 3 pressed background, 4 selected text color; each falls back to the
        // default given here.
        normalTextColor = typedArray.getColor(2, Color.parseColor("#ff333333"));
        selectedTextColor = typedArray.getColor(4, getResources().getColor(R.color.colorPrimary));
        backgroundColor = typedArray.getColor(1, Color.parseColor("#00FFFFFF"));
        pressedBackgroundColor = typedArray.getColor(3, Color.parseColor("#11000000"));
        // The default text size is 12 dp converted to pixels for the current screen density.
        float defalutTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        textSize = typedArray.getDimension(0, defalutTextSize);
        //释放资源
        typedArray.recycle();
        //初始化画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(normalTextColor);
        paint.setTextSize(textSize);

        //初始化背景和数据
        setBackgroundColor(backgroundColor);
        letters = new ArrayList<>();
        // Codes 65 to 90 give 'A' to 'Z'; with '#' appended the list holds 27 entries, which sets
        // the row count for both drawing and touch mapping.
        for (int i = 0; i < 26; i++) letters.add((char) (65 + i));
        letters.add('#');

    }

    @Override
    public void onDraw(Canvas canvas) {
        //实现文字居中绘制
        //每一个文字所在的高度是总高度 ÷ 文字个数
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.size();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Offset from a row's centre to the text baseline that centres the glyph box vertically;
        // for example, top -14 and bottom 4 give 18/2 - 4 = 5, so the baseline sits 5 px below the
        // centre.
        float adjust = ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
        for (int index = 0; index < letters.size(); index++) {
            String text = "" + letters.get(index);
            //获取文字宽高
            paint.getTextBounds(text, 0, text.length(), textBounds);
            //计算x轴和y轴的坐标
            //计算X轴坐标
            //getWidth()返回得到的是总宽度
            float startX = getWidth() / 2 - textBounds.width() / 2;
            float startY = itemHeight / 2 + index * itemHeight + getPaddingTop() + adjust;
            // Both branches draw the same text, and only the row matching selectedIndex gets the
            // selected color.
            if (selectedIndex == -1) {
                paint.setColor(normalTextColor);
                canvas.drawText("" + text, startX, startY, paint);
            } else {
                if (selectedIndex == index) {
                    paint.setColor(selectedTextColor);
                } else {
                    paint.setColor(normalTextColor);
                }
                canvas.drawText(text + "", startX, startY, paint);
            }


        }


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With an AT_MOST width, such as wrap_content, the view shrinks to the horizontal padding
        // plus the width of 'A'; other modes keep the spec size. Height is always taken from the
        // spec.
        int wouldWidth = View.MeasureSpec.getMode(widthMeasureSpec);
        int finallyWith = View.MeasureSpec.getSize(widthMeasureSpec);
        if (wouldWidth == View.MeasureSpec.AT_MOST) {
            paint.getTextBounds("A", 0, 1, textBounds);
            finallyWith = getPaddingLeft() + getPaddingRight() + textBounds.width();
        }
        setMeasuredDimension(finallyWith, View.MeasureSpec.getSize(heightMeasureSpec));

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A press only changes the background; no letter is selected until the first move
                // event.
                setBackgroundColor(pressedBackgroundColor);
                break;
            case MotionEvent.ACTION_MOVE:
                //event.getY()从控件顶部到触摸点的距离
                board:
                {
                    // Uses the same row height as onDraw; for example, rows of 20 px, top padding
                    // 0 and a Y of 45 give index 2, the letter 'C'. The result is clamped to
                    // 0..26, so drags above or below the strip select the first or last entry.
                    int moveIndex = (int) ((event.getY() - getPaddingTop()) / ((getHeight() - getPaddingTop() - getPaddingBottom()) / letters.size()));
                    if (moveIndex < 0) {
                        moveIndex = 0;
                    }
                    if (moveIndex > letters.size() - 1) {
                        moveIndex = letters.size() - 1;
                    }
                    // Leaving the labelled block when the row hasn't changed avoids a redraw and a
                    // repeated callback for every move inside one row.
                    if (selectedIndex == moveIndex) {
                        break board;
                    }
                    selectedIndex = moveIndex;
                    invalidate();
                    // The callback goes through a cast to LetterSelectListener, so any listener
                    // passed to setOnLetterChangeListener must also implement that interface.
                    if (letterChangeListener != null) {
                        ((LetterSelectListener) letterChangeListener).onLetterChange("" + letters.get(selectedIndex), selectedIndex, true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling restores the resting background, clears the selection and
                // reports an empty letter with index -1 and false.
                setBackgroundColor(backgroundColor);
                selectedIndex = -1;
                invalidate();
                if (letterChangeListener != null) {
                    ((LetterSelectListener) letterChangeListener).onLetterChange("", selectedIndex, false);
                }
                break;
        }
        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }

    //接口设计
    public void setOnLetterChangeListener(OnLetterChangeListener onLetterChangeListener) {
        this.letterChangeListener = onLetterChangeListener;
    }

    /**
     * Declares no methods; it serves only as the type that setOnLetterChangeListener stores.
     */
    public interface OnLetterChangeListener {

    }

}
