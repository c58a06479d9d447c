/*
 * Glide transformation that crops a bitmap to a centred circle. It cuts the largest centred
 * square, then paints it through a shader as a circle onto an ARGB_8888 bitmap of that size. The
 * requested output width and height are ignored, and a null source gives a null result.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleCropTransformation extends BitmapTransformation {
    public CircleCropTransformation(Context context) {
        super(context);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = null;
        if (null != toTransform) {
            // A 400x300 source gives size 300, x 50 and y 0, so the middle 300x300 square is used.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());

            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(toTransform, x, y, size, size);

            // Reuses a pooled bitmap of the right size when Glide has one, otherwise allocates a
            // new one.
            result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squaredBitmap,
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // Circle centred in the square with a radius of half its side, 150 for size 300.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
        }

        return result;
    }

    /**
     * Glide's cache key for this transformation; since it is the class name, every instance counts
     * as the same transformation.
     */
    @Override
    public String getId() {
        return CircleCropTransformation.class.getName();
    }
}
