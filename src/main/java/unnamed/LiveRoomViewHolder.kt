/*
 * Binds one live room participant row. updateData loads a circle-cropped avatar with Glide, stores
 * the accountId in the heart layout's tag for getId, then calls changeHeart. changeHeart can also
 * be called alone to refresh only the heart rate badge, which fades in or out over 400 ms.
 * mFadeOut holds the latest fade-out so that a new reading can cancel it.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.virgo.training.liveroom.LiveRoomBean
import com.sysato.virgo.view.R
import java.text.DecimalFormat

class LiveRoomViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val mAvatar = view.findViewById<View>(R.id.iv_avatar) as ImageView
    val mLlHeart = view.findViewById<View>(R.id.ll_heart) as LinearLayout
    val mTvHeart = view.findViewById<View>(R.id.tv_heart) as TextView
    private var mFadeOut: ObjectAnimator? = null


    /**
     * Valid only after updateData has set the tag; before that, casting the null tag throws.
     */
    fun getId() = mLlHeart.tag as String

    fun updateData(user: LiveRoomBean) {
        Glide.with(view.context)
            .asBitmap()
            .load(user.avatar)
            .listener(GlideLoadListener("LiveRoomHolder#mAvatar"))
            .placeholder(R.drawable.ic_head_default)
            .apply(RequestOptions.circleCropTransform())
            .into(mAvatar)

        mLlHeart.tag = user.accountId
        changeHeart(user)
    }

    fun changeHeart(user: LiveRoomBean) {
        if (user.hasHeartRate()) {
            user.heartRate?.let {
                // The value is truncated, not rounded: 72.9 is shown as "72".
                val doubleValue = it.toDouble()
                mTvHeart.text =
                    DecimalFormat("#").format(doubleValue.toInt()).toString()
            }
            mLlHeart.visibility = View.VISIBLE
            // A fade-out still running is cancelled and alpha is reset to 0, so the fade-in below
            // always starts from transparent.
            mFadeOut?.let {
                if (it.isRunning) {
                    it.cancel()
                    mLlHeart.alpha = 0f
                }
            }
            // A badge already at full alpha is left as it is, so repeated readings do not restart
            // the animation.
            if (mLlHeart.alpha == 0f) {
                val animator = ObjectAnimator.ofFloat(mLlHeart, View.ALPHA, 0f, 1f)
                animator.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
                animator.duration = 400
                animator.start()
            }
        } else {
            mLlHeart.visibility = View.GONE
            if (mLlHeart.alpha > 0f) {
                val animator = ObjectAnimator.ofFloat(mLlHeart, View.ALPHA, 1f, 0f)
                animator.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
                animator.duration = 400
                animator.start()
                // The animator is kept so that a later reading can cancel this fade.
                mFadeOut = animator
            }
        }
    }
}
