/*
 * Hosts floating body-language barrages over the play area. While attached, an RxJava stream pulls
 * messages from the BarrageViewModel queue on an io thread, at most one every two seconds, and
 * passes them to insertBarrage on the main thread. Each accepted message becomes a measured item
 * anchored by label at the bottom, which rises, fades in and out, and is then removed. Detaching
 * disposes the stream and exits the view model.
 */
package com.sysato.virgo.training.together.complete

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.barrage.BarrageInfo
import com.sysato.virgo.barrage.BarrageViewModel
import com.sysato.virgo.training2.BaseTrainingViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.DisposableHolder
import io.reactivex.disposables.Disposable
import unnamed.LogUtil
import com.sysato.utils.Logger
import io.reactivex.schedulers.Schedulers
import unnamed.StringUtils
import unnamed.dp2px

class TogetherCompleteBarrageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ConstraintLayout(context, attrs) {

    companion object {
        private const val TAG = "TogetherCompleteView"
    }

    /**
     * Owned by this view; init wires it to the training view model and onDetachedFromWindow exits
     * it.
     */
    private val viewModel = BarrageViewModel()

    /**
     * Null while no consumer stream runs; bindListener checks it to avoid starting a second one.
     */
    private var subscription: Disposable? = null

    private fun animItemView(view: TogetherCompleteBarrageItemView) {
        // The int runs 0 to 8000 linearly over 8000 ms, so it tracks elapsed milliseconds and
        // drives alpha by hand.
        val anim0 = ValueAnimator.ofInt(0, 8000).apply {
            duration = 8000
            interpolator = LinearInterpolator()
            addUpdateListener { anim ->
                val value = (anim.animatedValue as Int).toLong()
                when {
                    // Fade in over the first 100 ms: at 50, alpha is 0.5.
                    value <= 100 -> {
                        view.alpha = value.toFloat() / 100
                    }
                    else -> {
                        // Fade out over the last 300 ms: at 7850 the remainder is 150, giving
                        // alpha 0.5. Between the two ramps alpha is left untouched.
                        val value1 = 8000L - value
                        if (value1 <= 300) {
                            view.alpha = value1.toFloat() / 300
                        }
                    }
                }
            }
        }
        // 基础弹幕下降高度
        val baseAnimHeight = -(height - view.height - dp2px(40) - dp2px(10))

        // The negative translation raises the item from its 10dp bottom margin until 40dp is left
        // above it. A 600px container and an 80px item, with 40dp and 10dp at 120px and 30px, give
        // -370.
        val anim = ObjectAnimator.ofFloat(view, "translationY", baseAnimHeight.toFloat())
                .setDuration(8000)

        AnimatorSet().apply {
            interpolator = LinearInterpolator()
            playTogether(anim0, anim)
            addListener(RemoveOnEndListener(view, this@TogetherCompleteBarrageView))
            start()
        }

    }

    /**
     * Same rise as animItemView, but with separate alpha animators; the 300 ms fade-out is started
     * by FadeOutListener instead of belonging to the set.
     */
    private fun animItemView2(view: TogetherCompleteBarrageItemView) {
        val totalDuration = 8000L
        // 基础弹幕下降高度
        val baseAnimHeight = -(height - view.height - dp2px(40) - dp2px(10))

        val anim0 = ObjectAnimator.ofFloat(view, "translationY", baseAnimHeight.toFloat()).setDuration(totalDuration)

        val fade1 = 100L
        val anim1 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(fade1).apply {
            interpolator = LinearInterpolator()
        }


        val fade2 = 300L
        val anim2 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(fade2).apply {
            interpolator = LinearInterpolator()
        }

        AnimatorSet().apply {
            interpolator = LinearInterpolator()
            playTogether(anim1, anim0)
            addListener(FadeOutListener(view, this@TogetherCompleteBarrageView, anim2))
            start()
        }

    }

    private fun bindListener() {
        subscription ?: let {
            // The emitter loops on an io thread for as long as the subscription lives, and each
            // item is delivered to insertBarrage on the main thread.
            subscription = Observable.create<BarrageInfo> { emitter ->
                try {
                    while (true) {
                        viewModel.getMsgQueue().take().let {
                            emitter.onNext(it)
                        }
                        // 下一个弹幕 2秒后展示
                        Thread.sleep(2000)
                    }
                } catch (e: Exception) {
                    Logger.e(TAG, "RxConsumer exception: $e")
                    Logger.i(TAG, "RxConsumer onComplete")
                    emitter.onComplete()
                }
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { barrageInfo ->
                        insertBarrage(barrageInfo)
                    }
            Logger.i(TAG, "start RxConsumer")
        }
    }

    private fun unBindListener() {
        subscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            DisposableHolder.remove(it)
        }
        // Clearing the field lets the next onAttachedToWindow start a fresh consumer.
        subscription = null
    }

    fun init(viewModel: BaseTrainingViewModel?) {
        Logger.i(TAG, "init TogetherCompleteBarrageView")
        // With a null argument the call only logs and nothing is forwarded to the barrage view
        // model.
        if (viewModel == null) {
            Logger.e(TAG, "courseViewModel is null")
            return
        }

        viewModel.let {
            this.viewModel.init(viewModel)
        }
    }

    fun insertBarrage(barrageInfo: BarrageInfo) {
        // Messages that arrive while detached, with empty text, or of any type other than
        // body_language are dropped.
        if (!isAttachedToWindow) {
            return
        }
        if (StringUtils.isEmpty(barrageInfo.text)) {
            LogUtil.e(TAG, "insertBarrage null barrageInfo, abandon.")
            return
        }
        if (barrageInfo.type != BarrageInfo.Type.body_language) {
            // 过滤除身体语言的弹幕
            LogUtil.e(TAG, "insertBarrage barrageInfo type is not body_language, abandon.")
            return
        }
        // 插入弹幕
        Logger.i(TAG, "insertBarrage barrage=$barrageInfo")

        val barrageView = TogetherCompleteBarrageItemView(context)
        barrageView.bind(barrageInfo)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // Measuring with 0 specs (UNSPECIFIED) gives the item's natural size, which the margins
        // need before layout.
        barrageView.measure(0, 0)

        when (barrageInfo.label) {
            BarrageInfo.LabelType.body_hand_heart -> {
                params.leftToLeft = id
                // 心的中点距离播放区域左边134dp
                val leftMargin = dp2px(134) - barrageView.measuredWidth / 2
                if (leftMargin < 0) {
                    params.leftMargin = 0
                    barrageView.setIndicatorPercent(0.5f + (leftMargin.toFloat() / barrageView.measuredWidth))
                } else {
                    params.leftMargin = leftMargin
                }
            }

            BarrageInfo.LabelType.body_namaste -> {
                params.leftToLeft = id
                params.rightToRight = id
            }

            BarrageInfo.LabelType.body_wipe_sweat -> {
                params.rightToRight = id
                // 手的中点距离播放区域右边134dp
                val rightMargin = dp2px(134) - barrageView.measuredWidth / 2
                if (rightMargin < 0) {
                    params.rightMargin = 0
                    // This mirrors the heart case: a -48 margin on a 900px item puts the pointer
                    // near 0.553, which is 402px from the right edge.
                    barrageView.setIndicatorPercent(0.5f - (rightMargin.toFloat() / barrageView.measuredWidth))
                } else {
                    params.rightMargin = rightMargin
                }
            }

            else -> {
                // 随机横向位置
                params.leftToLeft = id
                val randomRangeX = width - barrageView.measuredWidth
                // When the item is at least as wide as the container, the margin stays 0.
                if (randomRangeX > 0) {
                    params.leftMargin = (0..randomRangeX).random()
                }
            }
        }

        params.bottomToBottom = id
        params.bottomMargin = dp2px(10)
        // The item stays hidden until its animation starts. The animation is posted so both
        // heights are measured before the rise distance is computed.
        barrageView.visibility = INVISIBLE
        addView(barrageView, params)
        barrageView.post {
            animItemView(barrageView)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.i(TAG, "onAttachedToWindow")
        bindListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unBindListener()
        viewModel.exit()
        Logger.i(TAG, "onDetachedFromWindow")
    }
}
