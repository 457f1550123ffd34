/*
 * Full-screen black medal view driven by a medal view model's integer mode. show() stores both
 * view models, subscribes to mode, starts the medal icon and sends every medal code to the
 * repository to accept. Mode 1 puts a hands-up view into the shared top container, mode 2 plays
 * exit animations, and mode 999 releases everything and moves the complete flow to 5. exit() also
 * runs on detach, releasing the views and unsubscribing from mode.
 */
package com.sysato.virgo.widgets.complete

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Observable
import com.sysato.virgo.R
import com.sysato.virgo.widgets.complete.model.CompleteViewModel
import unnamed.ApiObserver
import unnamed.AppContainer
import unnamed.LogUtil
import unnamed.MedalViewModel
import unnamed.VirgoRepository

class TrainingCompleteMedalInfoView : FrameLayout {

    /**
     * Lives in the complete view controller's top container, not in this layout. It is kept here
     * so exit can release it and remove it from that container.
     */
    private var handsUpView: MedalHandsUpView? = null

    private var medalIconView: MedalIconView? = null

    /**
     * Assigned only in show. exit, which also runs on detach, reads it, so show must have run
     * before the view detaches.
     */
    private lateinit var mMedalViewModel: MedalViewModel

    private lateinit var mCompleteViewModel: CompleteViewModel

    /**
     * Mode values handled are 1, 2 and 999. Any other value is ignored.
     */
    private val modeCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The sender is compared against the mode observable itself, so changes from other
            // observables are skipped.
            if (sender == mMedalViewModel.mode) {
                if (mMedalViewModel.mode.get() == 1) {
                    addHandsUp()
                } else if (mMedalViewModel.mode.get() == 2) {
                    exitAnimation()
                } else if (mMedalViewModel.mode.get() == 999) {
                    exit()
                    // The flow moves to 5 only after exit has released the views and removed this
                    // callback.
                    mCompleteViewModel.flow.set(5)
                }
            }
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        inflate(context, R.layout.view_training_complete_medal_info, this)
        setBackgroundColor(ResourcesCompat.getColor(resources, R.color.black, null))
        medalIconView = findViewById(R.id.v_medal_icon)
    }

    /**
     * All medal codes go out in a single call, and the result is only logged.
     */
    private fun acceptMedals() {
        val codes = ArrayList<String>()
        for (medal in mMedalViewModel.medals) {
            codes.add(medal.code)
        }
        VirgoRepository.getInstance().acceptMedals(codes, AcceptMedalsCallback())
    }

    private fun exit() {
        if (medalIconView != null) {
            medalIconView!!.release()
        }
        if (handsUpView != null) {
            handsUpView!!.release()
            val container =
                AppContainer.resolve()
                    .completeViewController()
                    .top
            if (container != null) {
                container.removeView(handsUpView)
            }
        }
        mMedalViewModel.mode.removeOnPropertyChangedCallback(modeCallback)
    }

    fun addHandsUp() {
        val container =
            AppContainer.resolve().completeViewController().top
        if (container != null) {
            // Clears whatever the top container held before adding a hands-up view that fills it.
            container.removeAllViews()
            handsUpView = MedalHandsUpView(
                this.context, null
            )
            val lp = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            container.addView(handsUpView, lp)
            if (handsUpView != null) {
                handsUpView!!.show(mMedalViewModel)
            }
        }
    }

    fun exitAnimation() {
        if (medalIconView != null) {
            medalIconView!!.exit()
        }
        if (handsUpView != null) {
            handsUpView!!.exit()
        }
    }

    /**
     * Releases the views and unsubscribes even when mode 999 never arrives.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exit()
    }

    fun show(viewModel: CompleteViewModel) {
        this.mCompleteViewModel = viewModel
        // Throws if the complete view model carries no medal view model.
        mMedalViewModel = viewModel.medalViewModel!!
        mMedalViewModel.mode.addOnPropertyChangedCallback(modeCallback)
        val medalIconView: MedalIconView = findViewById(R.id.v_medal_icon)
        medalIconView.show(mMedalViewModel)
        acceptMedals()
    }

    class AcceptMedalsCallback : ApiObserver<Void?>() {
        override fun onError(code: String?, msg: String?) {
            super.onError(code, msg)
            LogUtil.i("MedalViewModel", "[acceptMedals onError]")
        }

        override fun onSuccess(v: Void?) {
            super.onSuccess(v)
            LogUtil.i("MedalViewModel", "[acceptMedals onSuccess]")
        }
    }
}
