package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;

/**
 * Interface for views that allow button tint.
 */
public interface SupportButtonTintable {

    /**
     * Applies a tint to the button sign of the view.
     *
     * @param tint the tint to apply
     */
    void setSupportButtonTintList(@Nullable ColorStateList tint);

    /**
     * Returns the tint applied to the button sign of the view, if any.
     *
     * @return the tint applied to the button sign of the view, if any.
     */
    @Nullable
    ColorStateList getSupportButtonTintList();

    /**
     * Specifies the blending mode used to apply the button tint.
     *
     * @param tintMode the blending mode used to apply the tint
     */
    void setSupportButtonTintMode(@Nullable PorterDuff.Mode tintMode);

    /**
     * Returns the blending mode used to apply the tint to the button sign of
     * the widget, if any.
     *
     * @return the blending mode used to apply the tint to the button sign of
     * the widget
     */
    @Nullable
    PorterDuff.Mode getSupportButtonTintMode();
}
