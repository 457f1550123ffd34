/*
 * Plays a staged result sequence for one TrainingImproveInfo on a black full-size layout.
 * show(TrainingImproveInfo) wraps the info in an AbilityModel and listens to its mode, then
 * bindDataAndAnim fades in the title and, except for NEW_RECORD, the subtitle. showCenterAnim then
 * plays the Lottie clip for the achievement type, and the clip's end starts showBottomAnim and a
 * 3-second timer that sets mode to 1. After that, mode values drive the rest: 1 adds an
 * ImproveHandsUpView to a shared top container, 2 or 3 dismiss it, and 999 plays the remaining
 * Lottie frames, removes this view and sets the CompleteViewModel flow to 5. exit undoes the
 * timer, the hands-up view and the mode listener.
 */
package com.sysato.virgo.widgets.complete

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Observable
import com.sysato.virgo.R
import com.sysato.virgo.entity.TrainingImproveInfo
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import com.sysato.virgo.widgets.complete.model.CompleteViewModel
import org.xml.sax.XMLReader
import unnamed.AnimUtils
import unnamed.AnimatorListenerBase
import unnamed.AppContainer
import unnamed.AppLog
import unnamed.CubicBezierInterpolator
import unnamed.AbilityModel

class TrainingCompleteImproveInfoView constructor(context: Context, attrs : AttributeSet? = null) : ConstraintLayout(context, attrs){
    init {
        inflate(context, R.layout.view_training_complete_improve_info, this)
        setBackgroundColor(ResourcesCompat.getColor(resources, R.color.black, null))
    }
    /**
     * Created in show(TrainingImproveInfo); its mode field is the single switch that
     * propertyCallback turns into the hands-up, dismiss and flower steps.
     */
    private lateinit var viewModel: AbilityModel
    private var handsUpView: ImproveHandsUpView? = null
    /**
     * Kept so that exit can cancel the pending switch to mode 1 that is posted after the center
     * animation ends.
     */
    private var hideRunnable: Runnable? = null
    /**
     * Read only by playFlowerAnim to set flow to 5; it stays null, and that step is skipped,
     * unless show(CompleteViewModel) was called.
     */
    private var completeViewModel : CompleteViewModel? = null
    /**
     * Cleans up before detaching; if this view is attached, removing it from the parent also fires
     * onDetachedFromWindow, which calls exit a second time.
     */
    private fun exitAndRemove(){
        exit()
        parent?.let {
            (it as ViewGroup).removeView(this@TrainingCompleteImproveInfoView)
        }
    }

    /**
     * 到下一阶段动画
     */
    fun exitAnimation() {
        // Only dismisses the view; it stays in the top container until exit releases and removes
        // it.
        handsUpView?.dismiss()
    }

    private fun exit(){
        // Accepts a null Runnable when the timer was never posted.
        removeCallbacks(hideRunnable)
        handsUpView?.let { view ->
            view.release()
            // 从父View上移除ImproveHandsUpView
            val imroveHandsUpRoot = handsUpViewRoot()
            imroveHandsUpRoot?.removeView(view)
        }
        viewModel.mode.removeOnPropertyChangedCallback(propertyCallback)
    }

    private fun addHandsUp() {
        // Empties the shared top container first, then adds a fresh full-size ImproveHandsUpView
        // that is fed the same AbilityModel; if the container is null, nothing is shown and
        // handsUpView keeps its old value.
        val imroveHandsUpRoot = handsUpViewRoot()
        imroveHandsUpRoot?.also {
            imroveHandsUpRoot.removeAllViews()
            handsUpView = ImproveHandsUpView(context, null)
            handsUpView?.apply {
                val param = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                it.addView(this, param)
                show(viewModel)
            }
        }
    }

    /**
     * Resolves the controller's top container on every call instead of caching it.
     */
    private fun handsUpViewRoot() = AppContainer.resolve().completeViewController().top


    internal fun showCenterAnim(){
        val improveInfo = viewModel.improveInfo
        when(improveInfo?.achievementType){
            "TIMES" -> {
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_result).apply {
                    // Playback is capped below the clip's end, and playFlowerAnim later plays from
                    // the current progress to 1, so the remaining frames are kept for mode 999.
                    setMinAndMaxProgress(0f, 0.49586776f)
                    setAnimation(R.raw.lottie_complete_achieve_times)
                }
                // toInt truncates the result; a null result renders as the text null.
                findViewById<TextView>(R.id.tv_freq_pre_count).text = "${viewModel.improveInfo?.preResult?.toInt()}"
                findViewById<TextView>(R.id.tv_freq_cur_count).text = "${viewModel.improveInfo?.currentResult?.toInt()}"
                findViewById<TextView>(R.id.tv_freq_pre_hint).text = resources.getString(R.string.training_complete_ability_pre_hint, viewModel.improveInfo?.preWeekCount)
                findViewById<ConstraintLayout>(R.id.cl_times).run {
                    visibility = View.VISIBLE
                    alphaAnimation(this, null, 0, null)
                }
            }
            "FREQUENCY"-> {
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_result).apply {
                    setMinAndMaxProgress(0f, 0.49586776f)
                    setAnimation(R.raw.lottie_complete_achieve_frep)
                    setText("98","${viewModel.improveInfo?.currentResult?.toInt()}")
                }
                findViewById<TextView>(R.id.tv_pre_count).text = "${viewModel.improveInfo?.preResult?.toInt()}"
                findViewById<TextView>(R.id.tv_pre_hint).text = resources.getString(R.string.training_complete_ability_pre_hint, viewModel.improveInfo?.preWeekCount)
                findViewById<ConstraintLayout>(R.id.cl_frequency).run {
                    visibility = View.VISIBLE
                    alphaAnimation(this, null, 0, null)
                }
            }

            "NEW_RECORD" -> {
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_result).apply {
                    // 12f/31 is about 0.387, so the new-record clip stops earlier than the 0.496
                    // used for the other two types.
                    setMinAndMaxProgress(0f, 12f/31)
                    setAnimation(R.raw.lottie_complete_achieve_new_recored)
                }
            }
        }
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_result).addAnimatorListener(object : AnimatorListenerBase() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Removing itself keeps a later replay from posting the timer and the bottom
                // animation again.
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_result).removeAnimatorListener(this)
                hideRunnable = Runnable {
                    viewModel.mode.set(1)
                }
                // After 3000 ms, mode becomes 1, which propertyCallback turns into addHandsUp.
                this@TrainingCompleteImproveInfoView.postDelayed(hideRunnable, 3000)
                this@TrainingCompleteImproveInfoView.showBottomAnim(improveInfo!!)
            }
        })
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_result).playAnimation()
    }

    private fun bindDataAndAnim(improveInfo: TrainingImproveInfo){
        findViewById<TextView>(R.id.tv_title).run {
            improveInfo.coreTitle.let {
                text = it
            }
        }

        findViewById<TextView>(R.id.tv_sub_title).run {
            improveInfo.subTitle.let {
                text = it
            }
        }

        // The title fades in with an ease curve; when it ends, BindDataListener continues the
        // chain.
        alphaAnimation(findViewById<TextView>(R.id.tv_title), CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f), 0, BindDataListener(improveInfo, this))
    }

    /**
     * Reacts only to mode changes; any value other than 1, 2, 3 or 999 does nothing.
     */
    private val propertyCallback = object : Observable.OnPropertyChangedCallback(){
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (sender == viewModel.mode) {
                if (viewModel.mode.get() == 1) {
                    addHandsUp()
                } else if (viewModel.mode.get() == 2) {
                    exitAnimation()
                } else if (viewModel.mode.get() == 3) {
                    exitAnimation()
                } else if (viewModel.mode.get() == 999) {
                    playFlowerAnim()
                }
            }
        }
    }
    /**
     * However this view is detached, the timer is cancelled, the hands-up view is released and the
     * mode listener is unregistered.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exit()
    }

    /**
     * A nested rather than inner class, so it holds the view explicitly to reach its members.
     */
    class BindDataListener(private val info: TrainingImproveInfo?, private val view: TrainingCompleteImproveInfoView) : AnimatorListenerBase(){
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // NEW_RECORD skips the subtitle fade and goes straight to the center animation.
            if (info?.achievementType == "NEW_RECORD") {
                view.showCenterAnim()
            } else {
                //第二行文案动画
                view.alphaAnimation(view.findViewById<TextView>(R.id.tv_sub_title), null, 0, object : AnimatorListenerBase(){
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        view.showCenterAnim()
                    }
                })
            }
        }
    }
    /**
     * Fills tv_improve and fades it in. For NEW_RECORD it also reveals the score block, counts the
     * score up and fades in and then plays the record Lottie.
     */
    private fun showBottomAnim(info : TrainingImproveInfo){
        setImportText()
        if (info.achievementType == "NEW_RECORD") {
            //破纪录
            findViewById<ConstraintLayout>(R.id.cl_new_record).visibility = View.VISIBLE
            val delay = scoreTime()
            // The same delay is passed to numberIncrease and used as the start delay of the
            // tv_improve fade.
            AnimUtils.numberIncrease(findViewById<TextView>(R.id.tv_complete_score), info.currentResult!!.toInt(), delay, null)
            alphaAnimation(findViewById(R.id.tv_improve), null, delay, null)
            //lottie
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_new_record).apply {
                visibility = this@TrainingCompleteImproveInfoView.visibility
                alphaAnimation(this, null, 0, object : AnimatorListenerBase() {
                    override fun onAnimationEnd(animation: Animator) {
                        this@TrainingCompleteImproveInfoView.findViewById<FontDelegateLottieAnimationView>(R.id.lottie_new_record).playAnimation()
                    }
                })
            }
        } else {
            //其他类型
            alphaAnimation(findViewById(R.id.tv_improve), null, 0, null)
        }
    }
    /**
     * Parses improveText as HTML. Each img source is looked up as a drawable name in this package
     * and drawn at its intrinsic size, and unknown tags are ignored by the empty handler. Any
     * exception, such as a name that resolves to id 0, is logged and leaves the text unchanged.
     */
    private fun setImportText(){
        try {
            findViewById<TextView>(R.id.tv_improve).run {
                text = Html.fromHtml(viewModel.improveInfo?.improveText, { source: String ->
                    val id: Int = this@TrainingCompleteImproveInfoView.resources.getIdentifier(source, "drawable", this@TrainingCompleteImproveInfoView.context.packageName)
                    this@TrainingCompleteImproveInfoView.resources.getDrawable(id).apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                }, object : Html.TagHandler {
                    override fun handleTag(
                        opening: Boolean,
                        tag: String?,
                        output: Editable?,
                        xmlReader: XMLReader?
                    ) {
                    }

                })
            }
        }catch (e : Exception){
            AppLog.error("TrainingCompleteAchievementInfoView", e.message)
        }
    }
    /**
     * Eight ms per result point, clamped to 500..2500: a result of 40 gives 320, raised to 500;
     * 150 gives 1200; 400 gives 3200, lowered to 2500.
     */
    private fun scoreTime() : Long{
        return (viewModel.improveInfo!!.currentResult!!.toInt() * 8).toLong().let {
            when {
                it < 500 -> 500L
                it > 2500 -> 2500L
                else -> it
            }
        }
    }
    private fun playFlowerAnim(){
        with(findViewById<FontDelegateLottieAnimationView>(R.id.lottie_result)){
            // Drops every listener, so only the exit listener added below fires.
            removeAllAnimatorListeners()
            // Resumes from where the capped clip stopped and plays to its end.
            setMinAndMaxProgress(progress, 1f)
            this.addAnimatorListener(object : AnimatorListenerBase(){
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    exitAndRemove()
                    completeViewModel?.flow?.set(5)
                }
            })
            playAnimation()
        }
    }

    /**
     * Fades the view from alpha 0 to 1 over 333 ms after startDelay ms; the interpolator and the
     * listener are optional.
     */
    internal fun alphaAnimation(view: View, interpolator: CubicBezierInterpolator?, startDelay : Long, listener: AnimatorListenerBase?){
        ObjectAnimator.ofFloat(view, ALPHA, 0f, 1f).run {
            duration = 333
            if (interpolator != null) {
                setInterpolator(interpolator)
            }
            this.startDelay = startDelay
            if(listener != null) addListener(listener)
            start()
        }
    }

    /**
     * Only stores the flow holder that playFlowerAnim uses; it has to be called before mode
     * reaches 999 for the flow to be set.
     */
    fun show(completeViewModel: CompleteViewModel) {
        this.completeViewModel = completeViewModel
    }

    /**
     * Starts the whole sequence. With a null improveInfo, only the mode listener is registered and
     * nothing animates.
     */
    fun show(achievementInfo: TrainingImproveInfo) {
        viewModel = AbilityModel(achievementInfo)
        viewModel.mode.addOnPropertyChangedCallback(propertyCallback)
        viewModel.improveInfo?.let {
            bindDataAndAnim(it)
        }
    }

    companion object

}
