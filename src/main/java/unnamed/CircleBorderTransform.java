/*
 * Crops a bitmap to a centred square, paints it as a circle, and strokes a coloured ring just
 * inside the circle's edge, as a Glide bitmap transformation. The constructor converts the border
 * width from dp to pixels once and builds the stroke paint. transform ignores the requested output
 * size and hands the source to circleCrop.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CircleBorderTransform extends BitmapTransformation {

    private final Paint borderPaint;
    private final float borderWidth;

    public CircleBorderTransform(float width, int borderColor) {
        borderWidth = AutoSizeUtils.dp2px(AppContext.getContext(), width);

        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // The side is the shorter edge minus half the border, truncated to int; e.g. a 200x300
        // source with a 4 px border gives size 198, x 1 and y 51, so the crop stays centred.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - borderWidth / 2);

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (borderPaint != null) {
            // Inset by half the stroke width so the whole ring stays inside the bitmap; with size
            // 198 and a 4 px border, r is 99 and the stroke spans radii 95 to 99.
            canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
        }

        return result;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
