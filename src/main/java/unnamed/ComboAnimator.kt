/*
 * Drives a Lottie combo bar and turns its position into a score and combo events. The composition
 * loads asynchronously. Its listener sets the frame range, calls initData so subclasses can fill
 * mSections, and then sets mIsInitialized. Subclasses implement goUp. goDown animates progress
 * back to frame 0 and, on each update, recomputes the score from the section holding the current
 * frame. A score above 9 sets mComboChange, whose callback reports enter or exit through the event
 * sink. release detaches that callback and clears pending handler messages.
 */
package unnamed

import android.animation.ValueAnimator
import android.os.Handler
import android.view.animation.LinearInterpolator
import androidx.annotation.CallSuper
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.airbnb.lottie.LottieCompositionFactory
import com.sysato.virgo.R
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.floor

abstract class ComboAnimator(
    var lottieView: FontDelegateLottieAnimationView,
    var event: ComboEventSink
) : ComboPlayer {

    open var mIsInitialized = false
    open var mMaxFrame = 0f
    open var mSpeed = 1f
    open val mSections = mutableListOf<Pair<Float, Float>>()
    val mComboChange = ObservableBoolean(false)
    open var mDownAnim: ValueAnimator? = null
    open var mScore = AtomicInteger(0)
    /**
     * Every message this Handler receives runs goDown. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    open var mHandler = Handler{
        goDown()
        false
    }

    /**
     * Set in init to 1.25 times the sink's action duration, so 800 gives 1000.
     */
    var mDurationDownDelay : Long = 0

    /**
     * ObservableBoolean only notifies when its value actually changes, so this fires once per
     * entry into or exit from combo.
     */
    private val mComboListener = object : Observable.OnPropertyChangedCallback(){
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            event.event(if (mComboChange.get()) "COMB0_ENTER" else "COMBO_EXIT")
        }
    }

    init {
        // Until this listener runs, mMaxFrame is 0, so getCurrentFrame returns 0 and the section
        // lookups take their frame-0 branch.
        LottieCompositionFactory.fromRawRes(AppContext.context, R.raw.lottie_combination_combo_seek)
            .addListener {
                lottieView.setComposition(it)
                mSpeed = lottieView.speed
                lottieView.repeatCount = 0
                mMaxFrame = lottieView.maxFrame
                // Any reported max frame under 140 is replaced with 144 for all frame math.
                if (mMaxFrame < 140) {
                    mMaxFrame = 144f
                }
                lottieView.setMinAndMaxFrame(0, 0)
                // Runs before mIsInitialized is set, so sections exist by the time the flag reads
                // true.
                initData()
                mIsInitialized = true
            }
        mDurationDownDelay = (event.getActionDuration() * 1.25f).toLong()

        mComboChange.addOnPropertyChangedCallback(mComboListener)
    }

    open fun initData(){}

    fun cancelGoDown(){
        mHandler.removeMessages(1)
        mDownAnim?.cancel()
    }

    abstract override fun goUp()

    @CallSuper
    override fun checkIsCombo(sendEvent: Boolean) {
        // Ten or more counts as a combo. Anything lower clears it.
        if (mScore.get() > 9) {
            mComboChange.set(true)
            if (sendEvent) {
                event.event("COMBING")
            }
        } else {
            mComboChange.set(false)
        }
    }

    override fun getCurrentFrame(): Float {
        // For example, progress 0.5 with mMaxFrame 144 gives frame 72.
        return floor(lottieView.progress * mMaxFrame)
    }

    /**
     * Returns the section after the one holding the current frame. At frame 0 it returns
     * mSections[1]. Once the loop reaches the last index, it returns the last section. This needs
     * at least two sections. With (0,0),(10,30),(30,60),(60,90) and frame 40, i=2 matches
     * 30<40<=60, so it returns (60,90).
     */
    override fun getNextFrameEnd(): Pair<Float, Float> {
        val currentFrame = getCurrentFrame()
        val pair = mSections[1]
        if (currentFrame == 0f) return pair
        for (i in 1 until mSections.size) {
            if (i == mSections.size - 1) {
                return mSections[i]
            }
            if (mSections[i - 1].second < currentFrame && currentFrame <= mSections[i].second) {
                return mSections[i + 1]
            }
        }
        return pair
    }

    /**
     * Returns the section whose range from the previous end (exclusive) to its own end (inclusive)
     * holds the frame. Frame 0, or a frame past the last end, gives (0,0). With the sections
     * above, frame 40 gives (30,60).
     */
    override fun getPosition(): Pair<Float, Float> {
        val currentFrame = getCurrentFrame()
        val pair = Pair(0f, 0f)
        if (currentFrame == 0f) return pair
        for (i in 1 until mSections.size) {
            if (mSections[i - 1].second < currentFrame && currentFrame <= mSections[i].second) {
                return mSections[i]
            }
        }
        return pair
    }

    @CallSuper
    override fun goDown() {
        val toFrame = getCurrentFrame().toInt()
        // Integer division yields whole seconds only. Frame 30 gives 2000 ms, and frames below 12
        // give a zero duration.
        val time = toFrame / 12 * 1000

        lottieView.setMinFrame(0)
        val animator = ValueAnimator.ofFloat(toFrame / mMaxFrame, 0f).apply {
            duration = time.toLong()
            interpolator = LinearInterpolator()
        }
        animator.addUpdateListener {
            val percent = it.animatedValue as Float
            lottieView.progress = percent
            // The score is the first value of the current section, so frame 40 in (30,60) sets a
            // score of 30.
            mScore.set(getPosition().first.toInt())
            // Passes false, so COMBING is never emitted while falling, but the enter and exit
            // callbacks can still fire.
            checkIsCombo(false)
        }
        animator.start()
        // Kept so cancelGoDown can stop it.
        mDownAnim = animator
    }

    override fun pause() {
        cancelGoDown()
        mComboChange.set(false)
    }

    override fun release() {
        mComboChange.removeOnPropertyChangedCallback(mComboListener)
        mHandler.removeMessages(1)
    }

    override fun reset() {
        lottieView.setMinAndMaxFrame(0, 0)
        mComboChange.set(false)
    }
}
