/*
 * Builds GradientDrawable shapes (solid, rounded, stroked, gradient or oval). Most methods install
 * them at once with View.setBackground, while createGradient and getDrawable return them to the
 * caller. The shorter setRoundDrawable and setStrokeDrawable overloads forward to fuller ones,
 * filling in a rectangle shape, a 6-pixel radius or a transparent fill. createBorder separately
 * draws a circular ring onto a copy of a bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DrawableUtils {
    public static void autoSetRoundDrawable(TextView target) {
        // Adding 0x19000000 raises the alpha byte of the text colour with int wraparound. An
        // opaque 0xFF336699 becomes 0x18336699, a faint tint of the same colour. An alpha of 0x80
        // becomes 0x99.
        setRoundDrawable(target, GradientDrawable.RECTANGLE, 0x19000000 + target.getCurrentTextColor(), 6);
    }

    public static Bitmap createBorder(@androidx.annotation.Nullable Bitmap src, @ColorInt int color, float width) {
        if (src == null) return null;
        
        // width is taken in dp and converted to pixels with the application context.
        float px = AutoSizeUtils.dp2px(AppContext.getContext(),width);
        
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(px);

        // Both centre coordinates come from the width alone, so the ring is centred only on square
        // bitmaps.
        float r = src.getWidth() / 2f;

        // Drawing needs a mutable bitmap, so the ring goes onto an ARGB_8888 copy and src itself
        // is left unchanged.
        Bitmap img = src.copy(Bitmap.Config.ARGB_8888, true);
        // A stroke is centred on its path. Shrinking the radius by half the stroke width keeps it
        // inside the edge: a 100-pixel image with a 4-pixel stroke gets radius 48, painting from
        // 46 to 50.
        new Canvas(img).drawCircle(r, r, r - px / 2f, paint);
        return img;
    }

    @NonNull
    public static Drawable createGradient(@ColorInt @NonNull int[] color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setColors(color);
        return drawable;
    }

    /**
     * The oval fills the view's bounds, so it is a circle only when the view is square.
     */
    public static void drawCircle(View view, @ColorInt int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setShape(GradientDrawable.OVAL);

        view.setBackground(drawable);
    }

    public static void setGradient(View view, @NonNull @ColorInt int[] color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setColors(color);
        view.setBackground(drawable);
    }
    
    /**
     * roundPx goes to setCornerRadius as pixels, and the radius affects only RECTANGLE shapes. The
     * other methods here also call setBackground, replacing any background the view had.
     */
    public static void setRoundDrawable(View view, int type, @ColorInt int color, int roundPx) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(roundPx);
        drawable.setColor(color);
        drawable.setShape(type);

        view.setBackground(drawable);
    }
    
    public static void setRoundDrawable(View view, @ColorInt int color) {
        setRoundDrawable(view, GradientDrawable.RECTANGLE, color, 6);
    }

    public static void setRoundDrawable(View view, @ColorInt int color, int roundPx) {
        setRoundDrawable(view, GradientDrawable.RECTANGLE, color, roundPx);
    }

    /**
     * A border-only outline: transparent fill, 6-pixel corners.
     */
    public static void setStrokeDrawable(View view, @ColorInt int strokeColor, int strokeWidth) {
        setStrokeDrawable(view, strokeColor, Color.TRANSPARENT, strokeWidth, 6);
    }

    /**
     * strokeWidth and roundPx are both pixel values.
     */
    public static void setStrokeDrawable(View view, @ColorInt int strokeColor, @ColorInt int color, int strokeWidth, int roundPx) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(roundPx);
        drawable.setColor(color);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setShape(GradientDrawable.RECTANGLE);
        
        view.setBackground(drawable);
    }
    
    /**
     * A rounded rectangle filled with color and bordered with strokeColor, for callers that set it
     * themselves.
     */
    public static Drawable getDrawable(@ColorInt int color, @ColorInt int strokeColor, int strokeWidth, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * The same faint text-colour tint as the one-argument version, with the caller's shape and
     * radius.
     */
    public static void autoSetRoundDrawable(TextView target, int type, int roundPx) {
        setRoundDrawable(target, type, 0x19000000 + target.getCurrentTextColor(), roundPx);
    }
    
    /**
     * setCornerRadii expects eight values, an x and y radius for each corner clockwise from the
     * top-left, so out must hold at least that many.
     */
    public static void setRoundDrawable(View view, @ColorInt int color, @NonNull float[] out) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(out);
        drawable.setColor(color);
        drawable.setShape(GradientDrawable.RECTANGLE);

        view.setBackground(drawable);
    }

    /**
     * Like the left-to-right setGradient, but the caller picks the direction.
     */
    public static void setGradient(View view, @NonNull @ColorInt int[] color, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setOrientation(orientation);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setColors(color);
        view.setBackground(drawable);
    }
}
