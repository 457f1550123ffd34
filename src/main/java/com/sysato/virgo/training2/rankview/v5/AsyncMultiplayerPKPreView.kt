/*
 * Plays a short Lottie intro before an asynchronous multiplayer PK session starts, then hands
 * control back to the training view model. show stores the view model, and startAnimation picks
 * one of four Lottie views by checking the room type. The shared listener fills that view's avatar
 * slots with round, bordered bitmaps when playback starts. When playback ends, it hides
 * everything, calls doStartTrain and sets the room mode to 2. If no room type matches, the same
 * completion steps run at once without any animation.
 */
package com.sysato.virgo.training2.rankview.v5

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.sysato.virgo.R
import com.sysato.virgo.training2.TrainingViewModel
import com.sysato.virgo.training2.rankview.RankPreView
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

import unnamed.DrawableUtils

class AsyncMultiplayerPKPreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RankPreView(context, attrs) {

    /**
     * Set only by show and null before it, so every later safe-call chain does nothing until a
     * view model is supplied.
     */
    private var viewModel: TrainingViewModel? = null


    /**
     * Names of image slots in the Lottie composition, filled in order: the first slot gets the
     * player's own avatar (mMeRank) and later slots get mEnterRanks entries by index.
     */
    private val autoTwoRivalKeys =
        arrayOf("image_4", "image_3", "image_0")
    private val manualTwoRivalKeys =
        arrayOf("image_4", "image_3", "image_0")
    /**
     * The three-rival arrays have a fourth key, which is the only thing that lets the fourth slot
     * be filled.
     */
    private val autoThreeRivalKeys =
        arrayOf("image_5", "image_4", "image_3", "image_0")
    private val manualThreeRivalKeys =
        arrayOf("image_5", "image_4", "image_3", "image_0")
    /**
     * Resolved in init; startAnimation makes at most one of them visible per show call.
     */
    private val autoTwoRivalView: FontDelegateLottieAnimationView
    private val autoThreeRivalView: FontDelegateLottieAnimationView
    private val manualTwoRivalView: FontDelegateLottieAnimationView
    private val manualThreeRivalView: FontDelegateLottieAnimationView

    /**
     * Avatar images are swapped in as playback starts, and the session continues only from
     * onAnimationEnd, so cancelling does not start training.
     */
    private inner class PreAnimationListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            updateLottieImage()
        }

        override fun onAnimationEnd(animation: Animator) {
            // Same completion sequence as the fallback branch of startAnimation: hide first, then
            // start training, then switch the mode.
            exit()
            viewModel?.doStartTrain(
                "MODE_ASYNC_MULTIPLAYER_PK_PRE_ANIMATION_COMPLETE"
            )
            viewModel?.roomModel?.mode?.set(2)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * The room-type checks run in a fixed order and the first true one wins; a null
     * roomDetailEntity makes every comparison false and falls through to immediate completion.
     */
    private fun startAnimation() {
        val roomModel = viewModel?.courseInfo?.roomDetailEntity
        if (roomModel?.isAutoOneToTwo() == true) {
            startAnimation(autoTwoRivalView)
        } else if (roomModel?.isManualOneToTwo() == true) {
            startAnimation(manualTwoRivalView)
        } else if (roomModel?.isAutoOneToThree() == true) {
            startAnimation(autoThreeRivalView)
        } else if (roomModel?.isManualOneToThree() == true) {
            startAnimation(manualThreeRivalView)
        } else {
            exit()
            viewModel?.doStartTrain(
                "MODE_ASYNC_MULTIPLAYER_PK_PRE_ANIMATION_COMPLETE"
            )
            viewModel?.roomModel?.mode?.set(2)
        }
    }

    private fun startAnimation(view: FontDelegateLottieAnimationView) {
        view.isVisible = true
        view.addAnimatorListener(animationListener)
        view.playAnimation()
    }

    /**
     * Rasterises each avatar (or the default head drawable) to 280x280, then rings it with a 12px
     * white border, giving 280 + 2*12 = 304px slots.
     */
    private fun updateLottieAnimationImage(
        view: FontDelegateLottieAnimationView,
        keys: Array<String>
    ) {
        // With three entered ranks, the method fills the own avatar plus entries 0 and 1, and
        // entry 2 only for four-key arrays. With two entered ranks, it fills three slots. Any
        // other size, or a null list, leaves the composition's images unchanged.
        when (viewModel?.roomModel?.mEnterRanks?.size) {
            3 -> {
                val defaultDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_head_default
                )
                view.updateBitmap(
                    keys[0],
                    getCircleCornerBitmap(
                        (viewModel?.roomModel?.mMeRank?.aveDrawable ?: defaultDrawable)
                            ?.let { it.toBitmap(280, 280, null) }!!,
                        12, Color.WHITE
                    )
                )
                view.updateBitmap(
                    keys[1],
                    getCircleCornerBitmap(
                        (viewModel?.roomModel?.mEnterRanks!![0].aveDrawable ?: defaultDrawable)
                            ?.let { it.toBitmap(280, 280, null) }!!,
                        12, Color.WHITE
                    )
                )
                view.updateBitmap(
                    keys[2],
                    getCircleCornerBitmap(
                        (viewModel?.roomModel?.mEnterRanks!![1].aveDrawable ?: defaultDrawable)
                            ?.let { it.toBitmap(280, 280, null) }!!,
                        12, Color.WHITE
                    )
                )
                if (keys.size == 4) {
                    view.updateBitmap(
                        keys[3],
                        getCircleCornerBitmap(
                            (viewModel?.roomModel?.mEnterRanks!![2].aveDrawable ?: defaultDrawable)
                                ?.let { it.toBitmap(280, 280, null) }!!,
                            12, Color.WHITE
                        )
                    )
                }
            }
            2 -> {
                val defaultDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_head_default
                )
                view.updateBitmap(
                    keys[0],
                    getCircleCornerBitmap(
                        (viewModel?.roomModel?.mMeRank?.aveDrawable ?: defaultDrawable)
                            ?.let { it.toBitmap(280, 280, null) }!!,
                        12, Color.WHITE
                    )
                )
                view.updateBitmap(
                    keys[1],
                    getCircleCornerBitmap(
                        (viewModel?.roomModel?.mEnterRanks!![0].aveDrawable ?: defaultDrawable)
                            ?.let { it.toBitmap(280, 280, null) }!!,
                        12, Color.WHITE
                    )
                )
                view.updateBitmap(
                    keys[2],
                    getCircleCornerBitmap(
                        (viewModel?.roomModel?.mEnterRanks!![1].aveDrawable ?: defaultDrawable)
                            ?.let { it.toBitmap(280, 280, null) }!!,
                        12, Color.WHITE
                    )
                )
            }
        }
    }

    /**
     * Uses the same branch order as startAnimation, so the view filled here is the one that is
     * playing; an unmatched room type fills nothing.
     */
    private fun updateLottieImage() {
        val roomModel = viewModel?.courseInfo?.roomDetailEntity
        if (roomModel?.isAutoOneToTwo() == true) {
            updateLottieAnimationImage(autoTwoRivalView, autoTwoRivalKeys)
        } else if (roomModel?.isManualOneToTwo() == true) {
            updateLottieAnimationImage(manualTwoRivalView, manualTwoRivalKeys)
        } else if (roomModel?.isAutoOneToThree() == true) {
            updateLottieAnimationImage(autoThreeRivalView, autoThreeRivalKeys)
        } else if (roomModel?.isManualOneToThree() == true) {
            updateLottieAnimationImage(manualThreeRivalView, manualThreeRivalKeys)
        }
    }

    /**
     * Its initializer runs in declaration order, before the init block, and one instance is shared
     * by all four views.
     */
    private val animationListener = PreAnimationListener()

    /**
     * Inflates the layout into this view before looking up the four non-null vals, which must all
     * be assigned here.
     */
    init {
        inflate(getContext(), R.layout.view_async_multiplayer_pk_pre, this)
        autoTwoRivalView =
            findViewById(R.id.lv_auto_pre_animation_two_rival)
        autoThreeRivalView =
            findViewById(R.id.lv_auto_pre_animation_three_rival)
        manualTwoRivalView =
            findViewById(R.id.lv_manul_pre_animation_two_rival)
        manualThreeRivalView =
            findViewById(R.id.lv_manul_pre_animation_three_rival)
    }

    /**
     * Nothing happens unless both the view model and its roomModel are non-null. startAnimation
     * then branches on courseInfo.roomDetailEntity, not on roomModel.
     */
    override fun show(viewModel: TrainingViewModel?) {
        this.viewModel = viewModel
        if (this.viewModel != null && this.viewModel?.roomModel != null) {
            isVisible = true
            startAnimation()
        }

    }

    /**
     * Hides the container and all four Lottie views, so the next show starts from an all-hidden
     * state.
     */
    override fun exit() {
        this@AsyncMultiplayerPKPreView.isVisible = false
        autoTwoRivalView.isVisible = false
        autoThreeRivalView.isVisible = false
        manualTwoRivalView.isVisible = false
        manualThreeRivalView.isVisible = false
    }

    /**
     * 展示圆角带边框（可选）图像
     */
    fun getCircleCornerBitmap(source: Bitmap, strokeWidth: Int, strokeColor: Int): Bitmap? {
        // A recycled source yields null, and the caller passes that result straight to
        // updateBitmap.
        if (source.isRecycled) {
            return null
        }
        // Uses the shorter side as the square size; drawBitmap with a null source rect later
        // stretches the whole source into that square.
        val roundedSize = source.width.coerceAtMost(source.height)
        val output = Bitmap.createBitmap(
            roundedSize + strokeWidth * 2,
            roundedSize + strokeWidth * 2,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        // Offsets drawing by strokeWidth so the image sits inside the border margin. Restoring
        // afterwards puts the border in untranslated output coordinates.
        canvas.save()
        canvas.translate(
            strokeWidth.toFloat(),
            strokeWidth.toFloat()
        )

        //绘制圆角
        val paint = Paint()
        paint.isAntiAlias = true
        val rectF =
            RectF(0f, 0f, roundedSize.toFloat(), roundedSize.toFloat())
        // Corner radii equal to the full side exceed half the side, so the rounded rect is drawn
        // as a full circle that acts as the mask.
        canvas.drawRoundRect(
            rectF,
            roundedSize.toFloat(),
            roundedSize.toFloat(),
            paint
        )

        //绘制图形
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // SRC_IN keeps bitmap pixels only where the circle mask was already drawn.
        canvas.drawBitmap(source, null, rectF, paint)
        canvas.restore()

        //边框
        val borderPaint = Paint()
        borderPaint.isAntiAlias = true
        borderPaint.style = Paint.Style.STROKE
        borderPaint.color = strokeColor
        borderPaint.strokeWidth = strokeWidth.toFloat()

        //画边框
        canvas.drawCircle(
            (strokeWidth + roundedSize / 2).toFloat(),
            (strokeWidth + roundedSize / 2).toFloat(),
            (roundedSize + strokeWidth) / 2f,
            borderPaint
        )
        // The result is roundedSize + 2*strokeWidth square, with transparent corners outside the
        // border.
        return output
    }
}
