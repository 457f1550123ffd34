/*
 * Holds the settings for a toast-like dialog: optional text and image, their spacing and gravity,
 * background, layout values and an optional auto-dismiss.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import com.sysato.taurus_common.R

/**
 * Defaults are evaluated on each construction that omits them, so each such instance gets its own
 * DialogParam.
 */
data class ToastLikeConfig(
        val textConfig: TextConfig?,
        val imageConfig: ImageConfig?,
        val imageTextGapSize: Int = DensityUtils.dp2px(AppContext.getContext(), 8), // px
        val imageGravity: Int = Gravity.CENTER_HORIZONTAL,
        val containerConfig: ContainerConfig = ContainerConfig(R.drawable.common_rect_r8_212732),

        val dialogParam: DialogParam = DialogParam().apply {
            /**
             * Height follows the content while width stays fixed.
             */
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = DensityUtils.dp2px(AppContext.getContext(), 315)
            gravity = Gravity.BOTTOM
            y = DensityUtils.dp2px(AppContext.getContext(), 40)
        },

        val autoDismiss: AutoDismiss? = AutoDismiss(900)

) {
    data class TextConfig(val color: Int, val size: Float, val content: String)
    data class ImageConfig( val height: Int, val width: Int, val resId: Int)
    data class AutoDismiss(val durationTime: Long)
    data class ContainerConfig(val backgroundResId: Int)
}
