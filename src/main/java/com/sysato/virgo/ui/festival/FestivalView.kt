/*
 * Hosts a FestivalActivityFragment inside this layout while it is attached to a window, and
 * registers with PageManager for that span. The generated view id is the fragment container id, so
 * detach can find and remove the same fragment.
 */
package com.sysato.virgo.ui.festival

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.sysato.extension.asFragmentActivity
import unnamed.BackPressHandler
import unnamed.PageManager

class FestivalView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    BackPressHandler {

    private val fragmentManager: FragmentManager
        get() = context.asFragmentActivity().supportFragmentManager

    init {
        // A runtime id is needed because the fragment transactions use this view as their
        // container.
        id = generateViewId()
    }

    override fun exit() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Skips registration and the fragment when the activity's hierarchy has no view with this
        // id.
        context.asFragmentActivity().findViewById<View>(id) ?: return
        PageManager.getInstance().addPage(this)
        fragmentManager.beginTransaction().apply {
            replace(id, FestivalActivityFragment())
        }.commitNowAllowingStateLoss()
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        PageManager.getInstance().removePage(this)
        val fragment = fragmentManager.findFragmentById(id)
        if (fragment != null) {
            fragmentManager.beginTransaction().apply {
                remove(fragment)
            }.commitNowAllowingStateLoss()
        }
    }

}
