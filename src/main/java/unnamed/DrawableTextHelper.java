/*
 * Adds start and end compound drawables to the skin text helper for a TextView. loadFromAttributes
 * reads the drawableStart and drawableEnd ids before letting the superclass read the rest.
 * onSetCompoundDrawablesRelativeWithIntrinsicBounds stores new ids directly. Both lead to
 * applyCompoundDrawables, which loads a drawable for each non-zero id and places start and end on
 * the left or right side according to layout direction.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import skin.support.R;

@TargetApi(17)
public class DrawableTextHelper extends SkinTextHelper {
    /**
     * Zero means no start or end drawable is set; ids read from attributes pass through
     * SkinViewHelper.checkResourceId first.
     */
    private int drawableStartId = 0;
    private int drawableEndId = 0;

    public DrawableTextHelper(TextView view) {
        super(view);
    }


    @Override
    protected void applyCompoundDrawables() {

        // Each absolute id is rechecked and written back before loading, so a zero result both
        // clears that slot and keeps it cleared on later calls; start and end ids are not
        // rechecked here.
        drawableLeftResId = SkinViewHelper.checkResourceId(drawableLeftResId);
        Drawable drawableLeft = drawableLeftResId != 0 ? SkinDrawableUtils.getDrawableCompat(view.getContext(), drawableLeftResId) : null;

        drawableTopResId = SkinViewHelper.checkResourceId(drawableTopResId);
        Drawable drawableTop = drawableTopResId != 0 ? SkinDrawableUtils.getDrawableCompat(view.getContext(), drawableTopResId) : null;

        drawableRightResId = SkinViewHelper.checkResourceId(drawableRightResId);
        Drawable drawableRight = drawableRightResId != 0 ? SkinDrawableUtils.getDrawableCompat(view.getContext(), drawableRightResId) : null;

        drawableBottomResId = SkinViewHelper.checkResourceId(drawableBottomResId);
        Drawable drawableBottom = drawableBottomResId != 0 ? SkinDrawableUtils.getDrawableCompat(view.getContext(), drawableBottomResId) : null;


        Drawable drawableStart = drawableStartId != 0 ? SkinDrawableUtils.getDrawableCompat(view.getContext(), drawableStartId) : null;
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (drawableStart != null) {
            // Start replaces left and end replaces right, or the reverse in a right-to-left
            // layout, because the absolute setter is used below.
            if (isRtl) {
                drawableRight = drawableStart;
            } else {
                drawableLeft = drawableStart;
            }
        }

        // In a left-to-right layout an end drawable overrides any right drawable, and in a
        // right-to-left layout it overrides any left drawable.
        Drawable drawableEnd = drawableEndId != 0 ? SkinDrawableUtils.getDrawableCompat(view.getContext(), drawableEndId) : null;
        if (drawableEnd != null) {
            if (isRtl) {
                drawableLeft = drawableEnd;
            } else {
                drawableRight = drawableEnd;
            }
        }

        // Drawables are applied only when at least one id is non-zero, so a view with no ids keeps
        // whatever compound drawables it already has.
        if (drawableLeftResId != 0 || drawableTopResId != 0 || drawableRightResId != 0 || drawableBottomResId != 0 || drawableStartId != 0 || drawableEndId != 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
        }
    }

    @Override
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = view.getContext();
        // Reads the SkinCompatTextHelper styleable with the given default style attribute and a
        // default style resource of 0.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SkinCompatTextHelper, defStyleAttr, 0);

        if (array.hasValue(R.styleable.SkinCompatTextHelper_android_drawableStart)) {
            drawableStartId = array.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableStart, 0);
            drawableStartId = SkinViewHelper.checkResourceId(drawableStartId);
        }
        if (array.hasValue(R.styleable.SkinCompatTextHelper_android_drawableEnd)) {
            drawableEndId = array.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableEnd, 0);
            drawableEndId = SkinViewHelper.checkResourceId(drawableEndId);
        }

        // The array is recycled before delegating, since nothing below reads it again.
        array.recycle();

        // Finally, let the superclass load the remaining values
        super.loadFromAttributes(attrs, defStyleAttr);
    }


    /**
     * Convenience method for setting the start, top, end, and bottom compound drawables from resource.
     */
    @Override
    public void onSetCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {
        // Left and right ids are left as they were, so a non-zero start or end id takes over that
        // side in applyCompoundDrawables.
        drawableStartId = start;
        drawableTopResId = top;
        drawableEndId = end;
        drawableBottomResId = bottom;
        applyCompoundDrawables();
    }

}
