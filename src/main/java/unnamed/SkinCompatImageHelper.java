/*
 * Keeps the resource ids an ImageView was given for its image and tint, and reapplies them through
 * the skin lookups whenever applySkin runs. loadFromAttributes reads the ids from XML attributes
 * and applies them once, and setImageResource replaces the source id and reapplies. The compat
 * source id takes priority over the plain source id, and the tint is applied regardless of which
 * image was set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import skin.support.R$styleable;

public class SkinCompatImageHelper extends SkinViewHelper {
    private int srcResId = 0;
    private int srcCompatResId = 0;
    private int tintResId = 0;
    private final ImageView view;

    public SkinCompatImageHelper(ImageView image) {
        this.view = image;
    }

    @Override
    public void applySkin() {
        // Each id is passed through checkResourceId and the result stored back, so later calls
        // start from the checked id.
        int checkResourceId = SkinViewHelper.checkResourceId(this.srcCompatResId);
        this.srcCompatResId = checkResourceId;
        // A nonzero compat id wins; the plain src id is tried only when the compat id is zero.
        if (checkResourceId != 0) {
            Drawable drawableCompat = SkinDrawableUtils.getDrawableCompat(this.view.getContext(), this.srcCompatResId);
            // A null drawable leaves the current image unchanged.
            if (drawableCompat != null) {
                this.view.setImageDrawable(drawableCompat);
            }
        } else {
            int checkedSrcResId = SkinViewHelper.checkResourceId(this.srcResId);
            this.srcResId = checkedSrcResId;
            if (checkedSrcResId != 0) {
                Drawable srcDrawable = SkinDrawableUtils.getDrawableCompat(this.view.getContext(), this.srcResId);
                if (srcDrawable != null) {
                    this.view.setImageDrawable(srcDrawable);
                }
            }
        }
        int checkedTintResId = SkinViewHelper.checkResourceId(this.tintResId);
        this.tintResId = checkedTintResId;
        if (checkedTintResId != 0) {
            ColorStateList colorStateList = SkinManager.getColorStateList(this.view.getContext(), this.tintResId);
            ImageViewCompat.setImageTintList(this.view, colorStateList);
        }
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = null;

        try {
            array = this.view.getContext().obtainStyledAttributes(attrs, R$styleable.SkinCompatImageView, defStyleAttr, 0);
            this.srcResId = array.getResourceId(R$styleable.SkinCompatImageView_android_src, 0);
            this.srcCompatResId = array.getResourceId(R$styleable.SkinCompatImageView_srcCompat, 0);
            this.tintResId = array.getResourceId(R$styleable.SkinCompatImageView_tint, 0);

            // The app-namespace tint is preferred; android:tint is read only when that one is
            // absent.
            if(this.tintResId == 0) {
                this.tintResId = array.getResourceId(R$styleable.SkinCompatImageView_android_tint, 0);
            }
        }
        catch(Throwable e) {
            // The array is recycled before the error is rethrown, so a failed read still releases
            // it.
            if(array != null) {
                array.recycle();
            }

            throw e;
        }

        array.recycle();
        // Runs after recycling and uses only the ids already copied into fields.
        applySkin();
    }

    public void setImageResource(int resId) {
        this.srcResId = resId;
        // Clearing the compat id is required; otherwise applySkin would keep showing the compat
        // drawable and ignore resId.
        this.srcCompatResId = 0;
        this.applySkin();
    }
}
