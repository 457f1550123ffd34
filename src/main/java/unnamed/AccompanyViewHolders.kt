/*
 * Binds RecyclerView rows for AccompanyUser entries: each holder loads the avatar through Glide
 * and keeps the user's accountId in the cue icon's tag. The shared AccompanyViewState callback
 * supplies the data list that isCue searches by that tag, and the viewState that decides how the
 * heart badge looks. HeartHolder.setData first hides the badge and then calls changeHeart, which
 * can also be called alone to refresh a bound row. The two More holders skip the avatar entirely
 * and only show a count.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.virgo.R
import com.sysato.virgo.entity.AccompanyUser
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

internal object AccompanyViewHolders {

    /**
     * Indexed directly by user level, so every level passed to heartColors (0 to 5) must be in
     * range or the lookup throws.
     */
    private val heartColors = mutableListOf<Int>().also {
        it += Color.parseColor("#B9B9B9")
        it += Color.parseColor("#29A5C3")
        it += Color.parseColor("#15B367")
        it += Color.parseColor("#FFF102")
        it += Color.parseColor("#FFB600")
        it += Color.parseColor("#FD0000")
    }

    open class AccompanyHolder(
        open val view: View,
        open var callback: AccompanyViewState
    ) : RecyclerView.ViewHolder(view) {

        var ivAvatar: ImageView? = itemView.findViewById(R.id.iv_avatar)
        var ivCue: ImageView? = itemView.findViewById(R.id.iv_cue)

        open fun hasHeart() = false

        // whether the user shown in this holder is flagged as cued
        open val isCue: Boolean
            get() {
                // The accountId comes from the tag that setData writes, so setData must run before
                // isCue is read.
                return callback.data.find { it.accountId == ivCue?.tag as Long }?.let {
                    it.isCue
                } == true
            }

        open fun setData(user: AccompanyUser) {
            var avatarUrl = user.avatar
            // TextUtils.isEmpty is true for null as well as "", so either case falls back to
            // avatarUrl.
            if (TextUtils.isEmpty(avatarUrl)) {
                avatarUrl = user.avatarUrl
            }
            ivAvatar?.let {
                Glide.with(view.context)
                    .load(avatarUrl)
                    .listener(GlideLoadListener("AccompanyHolder#ivAvatar"))
                    .placeholder(R.drawable.ic_head_default)
                    .apply(RequestOptions.circleCropTransform())
                    .into(it)
            }

            ivCue?.tag = user.accountId
        }

        open fun showCue() {
            ivCue ?: return
            // Timeline: the set waits 1200 ms, then fades in over 400 ms. The fade-out starts 1330
            // ms after that and lasts 400 ms, so the cue is shown from about 1200 ms to 3330 ms.
            AnimatorSet().apply {
                play(ObjectAnimator.ofFloat(ivCue, View.ALPHA, 0f, 1f).apply {
                    duration = 400L
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            ivCue!!.visible()
                        }
                    })
                }).before(ObjectAnimator.ofFloat(ivCue, View.ALPHA, 1f, 0f).apply {
                    startDelay = 1330
                    duration = 400
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            ivCue!!.gone()
                        }
                    })
                })

                startDelay = 1200L
                start()
            }
        }

        open fun changeHeart(user: AccompanyUser) {}
    }

    class PlainHolder(
        override var view: View,
        override var callback: AccompanyViewState
    ) : AccompanyHolder(view, callback)

    internal class HeartHolder(
        override var view: View,
        override var callback: AccompanyViewState
    ) : AccompanyHolder(view, callback) {

        override fun hasHeart() = true

        val vHeart = view.findViewById(R.id.v_heart_bg) as View
        private val lottieBackground = view.findViewById(R.id.lottie_background) as FontDelegateLottieAnimationView
        private val tvHeart = view.findViewById(R.id.tv_heart) as TextView

        override fun changeHeart(user: AccompanyUser) {
            // This runs on every call, before viewState is checked, so the text is set even when
            // no heart is shown.
            lottieBackground.setText("秦皇岛", user.getRegionShort())

            // viewState 1 pins the animation at frames 0 to 1 and hides the badge. viewState 3
            // shows the heart, and any other state changes nothing after the text.
            if (callback.viewState() == 1) {
                lottieBackground.apply {
                    cancelAnimation()

                    setMinAndMaxFrame(0, 1)
                    playAnimation()
                }
                vHeart.gone()
                tvHeart.gone()
                return
            }
            if (callback.viewState() == 3) {

                val level = user.getLevel()
                // The value goes through Double before Int, so it is truncated: 72.8 becomes 72. A
                // null heartRate leaves the previous text.
                user.heartRate?.toDouble()?.toInt()?.let {
                    tvHeart.text = it.toString()
                }
                if (user.state == 1) {
                    //出现动画
                    val animationSet = AnimatorSet()
                    animationSet.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            // Alpha is zeroed before the views become visible, so they do not
                            // flash at full opacity during the 400 ms delay.
                            vHeart.alpha = 0f
                            tvHeart.alpha = 0f
                            vHeart.visible()
                            tvHeart.visible()
                        }
                    })
                    val vAnimator = ObjectAnimator.ofFloat(vHeart, View.ALPHA, 0f, 1f).apply {
                        duration = 300L
                        startDelay = 400L
                        interpolator = CubicBezierInterpolator(0.78f, 0.56f, 0.5f, 1.01f)
                    }
                    val tvAnimator = ObjectAnimator.ofFloat(tvHeart, View.ALPHA, 0f, 1f).apply {
                        duration = 300L
                        startDelay = 400L
                        interpolator = CubicBezierInterpolator(0.78f, 0.56f, 0.5f, 1.01f)
                    }
                    animationSet.playTogether(vAnimator, tvAnimator)
                    animationSet.start()

                    // On first appearance the color is set at once, with no transition.
                    anim(heartColors[level])

                    lottieBackground.apply {
                        cancelAnimation()

                        setMinAndMaxFrame(0, 30)
                        playAnimation()
                    }

                    user.updateState()
                } else {
                    vHeart.visible()
                    tvHeart.visible()
                    lottieBackground.apply {
                        // The animation stays on frame 30, the last frame the intro branch plays
                        // to.
                        setMinAndMaxFrame(30, 30)
                        playAnimation()
                    }
                    // A lastHeartLevel of -1 means no earlier level. If the last level was 2 and
                    // the new level is 4, the color animates from heartColors[2] to
                    // heartColors[4]. Otherwise it is set directly.
                    if (user.lastHeartLevel == -1) {
                        anim(heartColors[level])
                    } else if (user.lastHeartLevel != level) {
                        anim(heartColors[user.lastHeartLevel], heartColors[level])
                    } else {
                        anim(heartColors[level])
                    }
                }
                // Stored only in viewState 3, so the next update can animate from this color.
                user.lastHeartLevel = level
            }
        }

        override fun setData(user: AccompanyUser) {
            super.setData(user)
            // Hides any badge left over from a recycled row, since changeHeart only shows it in
            // viewState 3.
            vHeart.gone()
            tvHeart.gone()

            changeHeart(user)
        }

        // one color is set at once, several are animated through in order
        private fun anim(vararg colors: Int) {
            // ArgbEvaluator blends each color channel. Plain int interpolation would pass through
            // unrelated colors, so the animator needs it. The color change takes 500 ms.
            if (colors.size == 1) {
                vHeart.setBackgroundColor(colors[0])
            } else {
                ObjectAnimator.ofInt(vHeart, "backgroundColor", *colors).apply {
                    duration = 500
                    setEvaluator(ArgbEvaluator())
                }.start()
            }
        }
    }

    class MoreHolder(
        override var view: View,
        override var callback: AccompanyViewState
    ) : AccompanyHolder(view, callback) {

        private val tvMore: TextView = view.findViewById(R.id.tv_more)

        @SuppressLint("SetTextI18n")
        override fun setData(user: AccompanyUser) {
            // super.setData is not called, so this row loads no avatar and sets no cue tag. A size
            // of 12 shows "12+".
            tvMore.text = "${user.size}+"
        }
    }

    class MoreCountHolder(
        override var view: View,
        override var callback: AccompanyViewState
    ) : AccompanyHolder(view, callback) {

        private val tvMore: TextView = view.findViewById(R.id.tv_more)

        @SuppressLint("SetTextI18n")
        override fun setData(user: AccompanyUser) {
            tvMore.text = "${user.size}+"
        }
    }
}
