/*
 * Wraps a context so that a view's materialThemeOverlay style, and then any theme attribute set on
 * the view, take effect. wrap first looks up the overlay id, either from the attributes or from
 * the default style. It returns the context unchanged when there is no overlay, or when the
 * context already wraps that exact theme. Otherwise it builds a new theme wrapper and forces the
 * view-level android:theme or app theme on top of it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.google.android.material.R$attr;

/**
 * 用于在给定上下文中包装 {@link com.google.android.material.R.attr#materialThemeOverlay} 的帮助程序类
 */
public class MaterialThemeOverlay {
    /**
     * Index 0 is the platform theme attribute and index 1 is the library one.
     * obtainAndroidThemeOverlayId reads them in that order.
     */
    private static final int[] themeAttrs = new int[] {android.R.attr.theme, R$attr.theme};

    private static final int[] overlayAttrs = new int[] {R$attr.materialThemeOverlay};

    private MaterialThemeOverlay() {}

    /**
     * android.R.attr.theme 或 R.attr.theme 中列出的主题覆盖，优先顺序为前者，后者。
     *
     * @return 主题覆盖资源 ID 或 0（如果不存在）
     */
    private static int obtainAndroidThemeOverlayId(
            @NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        int androidThemeId = a.getResourceId(0, 0);
        int appCompatThemeId = a.getResourceId(1, 0);
        // The platform attribute wins. The library attribute is used only when the first is 0, and
        // 0 is returned when both are absent.
        int themeId = androidThemeId;
        if (themeId == 0) {
            themeId = appCompatThemeId;
        }
        // Recycled before returning, because a TypedArray must not be used after recycle.
        a.recycle();
        return themeId;
    }

    /**
     * @return 材质主题覆盖资源 ID 或 0（如果不存在）
     */
    private static int obtainMaterialThemeOverlayId(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Passing defStyleAttr and defStyleRes lets a default style supply the overlay when the
        // view's own attributes do not.
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeId = a.getResourceId(0, 0);
        a.recycle();
        return themeId;
    }

    /**
     * @return 应用主题覆盖之后的上下文；无需覆盖时返回原上下文
     */
     @NonNull
     public static Context wrap(
             @NonNull Context context,
             @Nullable AttributeSet attrs,
             int defStyleAttr,
             @StyleRes int defStyleRes) {
        boolean wrapped = false;
        int themeOverlayId = obtainMaterialThemeOverlayId(context, attrs, defStyleAttr, defStyleRes);
        // Only an appcompat ContextThemeWrapper exposes getThemeResId. A matching id means this
        // overlay was already applied, and wrapping again would stack the same theme twice.
        if (context instanceof androidx.appcompat.view.ContextThemeWrapper) {
            androidx.appcompat.view.ContextThemeWrapper c = (androidx.appcompat.view.ContextThemeWrapper) context;
            if (c.getThemeResId() == themeOverlayId) {
                wrapped = true;
            }
        }
        if (themeOverlayId == 0 || wrapped) {
            // Do not wrap if the theme overlay resource ID is 0 or if the Context has already been
            // wrapped with the same theme.
            return context;
        }
        Context wrappedContext = new androidx.appcompat.view.ContextThemeWrapper(context, themeOverlayId);
        // Read from the original context, so the view's theme attribute is resolved against its
        // own attributes rather than the new overlay.
        int androidThemeOverlayId = obtainAndroidThemeOverlayId(context, attrs);
        if (androidThemeOverlayId != 0) {
            // force=true lets the view-level theme override values the material overlay set.
            wrappedContext.getTheme().applyStyle(androidThemeOverlayId, true);
        }
        return wrappedContext;
    }
}
