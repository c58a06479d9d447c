/*
 * Draws the view's bitmap as a circle inside a ring of a single color, and otherwise falls back to
 * the normal image drawing. onMeasure records the side of the largest square that fits as
 * canvasSize. On every pass, onDraw rebuilds a bitmap shader stretched to that square, then paints
 * an outer colored disc with the inset bitmap disc over it. The ring width and ring color come
 * from the CustomImageView styleable attributes, read once in the constructor.
 */
package com.calvilor.foxsaasapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.calvilor.foxsaasapp.R;

public class CustomImageView extends AppCompatImageView {

    public Paint paint;
    public float borderWidth;
    public Paint shadowPaint;
    /**
     * Opaque white in ARGB, kept as the ring color when the styleable color attribute is not set.
     */
    public int shadowColor = 0xFFFFFFFF;//阴影颜色

    /**
     * Side of the square the circles are drawn in: the smaller of measured width and height, and
     * also the fallback size for unspecified measure specs.
     */
    public int canvasSize;
    public String TAG = "CustomImageView";

    public CustomImageView(Context context) {
        this(context, null);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        float densityM = context.getResources().getDisplayMetrics().density;

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomImageView);
        // Read as a whole number of pixels; it stays 0 when unset, so the bitmap disc then covers
        // the whole colored disc and no ring shows.
        borderWidth = a.getInteger(1, 0);
        shadowColor = a.getColor(0, shadowColor);
        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setDither(true);
        shadowPaint.setColor(shadowColor);
        setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint);
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
    }

    private void loadBitmap() {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) getDrawable();
        Bitmap bitmap = bitmapDrawable.getBitmap();
        scaleBack(bitmap);
    }


    /**
     * 按照画布大小缩放图片作为着色器
     */
    private void scaleBack(Bitmap bitmap) {
        // shader
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // 计算缩放比例
        float scaleWidth = ((float) canvasSize / bitmap.getWidth());
        float scaleHeight = ((float) canvasSize / bitmap.getHeight());
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own, so a 200x100 bitmap with canvasSize 100 gets factors 0.5
        // and 1.0 and fills the square without keeping its aspect ratio; CLAMP repeats edge pixels
        // beyond the bitmap.
        matrix.setScale(scaleWidth, scaleHeight);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Only a bitmap drawable that holds a bitmap can feed the shader; any other drawable is
        // drawn by the superclass unchanged.
        if (!(getDrawable() instanceof BitmapDrawable)
                || ((BitmapDrawable) getDrawable()).getBitmap() == null) {
            super.onDraw(canvas);
            return;
        }
        loadBitmap();
         // 画图
        canvas.drawCircle(canvasSize / 2, canvasSize / 2, canvasSize / 2, shadowPaint);
        canvas.drawCircle(canvasSize / 2, canvasSize / 2, canvasSize / 2 - borderWidth, paint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // The measured height already carries 2 extra pixels, so an exact 100x100 spec measures
        // 100x102 and canvasSize stays 100.
        canvasSize = width;
        if (width > height) {
            canvasSize = height;
        }
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
        } else {
            // With UNSPECIFIED the size falls back to the last canvasSize, which is 0 before the
            // first measure pass.
            specSize = canvasSize;
        }

        return specSize;
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
        } else {
            specSize = canvasSize;
        }
        // The two pixels are added in every mode, EXACTLY included.
        specSize+=2;

        return specSize;
    }
}
