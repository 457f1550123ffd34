/*
 * A MotionLayout card that shows one user on stage. It inflates its own layout when built, loads
 * its motion scene only once it is attached to a window, and fills the avatar, name and coach
 * badge from the first user of a StageUserMessage. changeScene moves the scene to its end state,
 * and reset moves it back to the start.
 */
package com.sysato.virgo.training.continuous.stage

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.sysato.virgo.R
import com.sysato.virgo.training.continuous.entity.StageUserMessage

import kotlinx.android.synthetic.main.view_stage_user.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

import unnamed.CircleBorderTransform
import unnamed.GlideLoadListener

class StageUserView(context: Context, attrs: AttributeSet?): MotionLayout(context, attrs), CoroutineScope by MainScope() {

    init {
        inflate(context, R.layout.view_stage_user, this)
    }

    fun changeScene() {
        transitionToState(R.id.step_end)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadLayoutDescription(R.xml.view_stage_user_scene)
    }

    fun reset() {
        // It goes to step_start_copy and then straight to step_start, so the last target is
        // step_start.
        transitionToState(R.id.step_start_copy)
        transitionToState(R.id.step_start)
    }

    fun show(userMessage: StageUserMessage) {
        // Only the first user is shown. A null or empty list leaves the avatar, name and badge as
        // they were.
        userMessage.userList?.firstOrNull()?.let {
            // Glide is given the application context, so the request is not bound to this view's
            // lifecycle. The default head drawable is shown while the image loads and also if it
            // fails.
            Glide.with(iv_avatar.context.applicationContext)
                .load(it.avatarUrl)
                .placeholder(R.drawable.ic_head_default)
                .listener(GlideLoadListener("StageUserView"))
                .transform(CircleBorderTransform(1f, Color.WHITE))
                .error(R.drawable.ic_head_default)
                .into(iv_avatar)
            tv_name.text = it.username
            iv_coach.background = resources.getDrawable(R.drawable.icon_coach)
            iv_coach.isVisible = it.isCoach
        }
    }
}
