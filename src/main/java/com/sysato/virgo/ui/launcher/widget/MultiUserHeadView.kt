/*
 * Shows up to five user head images from a list of URLs and hides itself when the list is null or
 * empty. initView inflates the layout and gathers the five ImageViews into headList. It runs from
 * init and is open so that a subclass can swap the layout. setData then loads URLs into those
 * slots in order, and shows the shadow layout only when there are five or more URLs.
 */
package com.sysato.virgo.ui.launcher.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.R
import unnamed.AppLog
import unnamed.loadVirgoHeadImage

open class MultiUserHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    companion object {
        val TAG: String = MultiUserHeadView::class.simpleName!!
    }

    /**
     * setData indexes slots 0 to 4, so any layout must supply all five ids.
     */
    var headList: List<ImageView>? = null

    init {
        initView()
    }

    open fun initView() {
        inflate(context, R.layout.view_launcher_multi_user_head, this)
        headList = mutableListOf(findViewById(R.id.iv_head_1), findViewById(R.id.iv_head_2), findViewById(R.id.iv_head_3), findViewById(R.id.iv_head_4), findViewById(R.id.iv_head_5))
    }

    open fun setData(urls: List<String>?) {
        AppLog.d(TAG, "head icon urls is $urls")
        // Reset first so that a view hidden by an earlier empty call shows again.
        this@MultiUserHeadView.visibility = VISIBLE
        if (urls == null || urls.isEmpty()) {
            this@MultiUserHeadView.visibility = GONE
        } else if (urls.size >= 5) {
            findViewById<FrameLayout>(R.id.fl_shadow_layout).visibility = VISIBLE
            for (i in 0 until 5) {
                AppLog.d(TAG, "size out MAX_HEAD_COUNT,$i head show")
                headList!![i].visibility = VISIBLE
                headList!![i].loadVirgoHeadImage(TAG, urls[i], R.drawable.ic_head_default)
            }
        } else if (urls.size < 5) {
            findViewById<FrameLayout>(R.id.fl_shadow_layout).visibility = GONE
            for (i in 0 until 5) {
                if (i < urls.size) {
                    AppLog.d(TAG, "size in MAX_HEAD_COUNT,$i head show")
                    headList!![i].visibility = VISIBLE
                    headList!![i].loadVirgoHeadImage(TAG, urls[i], R.drawable.ic_head_default)
                } else {
                    AppLog.d(TAG, "size in MAX_HEAD_COUNT,$i head not show")
                    headList!![i].visibility = GONE
                }
            }
        }
    }
}
