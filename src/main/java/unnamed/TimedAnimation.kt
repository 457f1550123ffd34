package unnamed

import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

/**
 * The combo seek animation of a timed sub-section: each goUp (one per second held) plays on to the
 * end of the next of twelve equal sections.
 */
class TimedAnimation(
    lottieView: FontDelegateLottieAnimationView,
    event: ComboEventSink
) : ComboAnimator(lottieView, event) {

    override fun initData() {
        mSections.clear()
        for (score in 0..12) {
            mSections.add(Pair(score.toFloat(), mMaxFrame * score / 12))
        }
    }

    override fun goUp() {
        if (!mIsInitialized) return
        cancelGoDown()
        mHandler.sendEmptyMessageDelayed(1, mDurationDownDelay)
        val pair = getNextFrameEnd()
        lottieView.setMinAndMaxFrame(getCurrentFrame().toInt(), pair.second.toInt())
        lottieView.speed = mSpeed
        lottieView.playAnimation()
        mScore.set(pair.first.toInt())
        checkIsCombo(true)
    }
}
