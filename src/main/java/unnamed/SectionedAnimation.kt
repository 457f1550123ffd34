/*
 * A combo animator whose track is split at score steps 0, 3, 5.5, 7.5, 9 and 12 out of 12. Each
 * step maps to the same fraction of mMaxFrame.
 */
package unnamed

import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

class SectionedAnimation(
    lottieView: FontDelegateLottieAnimationView,
    event: ComboEventSink
) : ComboAnimator(lottieView, event) {

    override fun initData() {
        mSections.clear()
        mSections.add(Pair(0f, 0f))
        // With mMaxFrame 240, the step 3 section ends at frame 60.
        mSections.add(Pair(3f, mMaxFrame * 3f / 12))
        mSections.add(Pair(5.5f, mMaxFrame * 5.5f / 12))
        mSections.add(Pair(7.5f, mMaxFrame * 7.5f / 12))
        mSections.add(Pair(9f, mMaxFrame * 9f / 12))
        mSections.add(Pair(12f, mMaxFrame * 12f / 12))
    }

    override fun goUp() {
        if (!mIsInitialized) return

        cancelGoDown()

        mHandler.sendEmptyMessageDelayed(1, mDurationDownDelay)

        val pair = getNextFrameEnd()
        //轨道动画 开始
        lottieView.let {
            // Plays from the current frame to the next section's end at three times the speed. The
            // score then becomes that step truncated, so 5.5 gives 5.
            it.setMinAndMaxFrame(getCurrentFrame().toInt(), pair.second.toInt())
            it.speed = mSpeed * 3
            it.playAnimation()
        }
        mScore.set(pair.first.toInt())
        checkIsCombo(true)
    }

}
