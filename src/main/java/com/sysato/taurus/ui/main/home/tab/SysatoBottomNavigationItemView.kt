/*
 * Customizes one bottom navigation item so the coach item carries a SysatoCoachTabView overlay,
 * sized from the item's icon size and paddings. Checked changes and config callbacks from the
 * overlay both run refreshCoachTabView. That method hides every other child while the overlay
 * shows its beginner animation and restores them otherwise.
 */
package com.sysato.taurus.ui.main.home.tab

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.menu.MenuItemImpl
import com.sysato.taurus.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import unnamed.BpkConfigChangedListener
import unnamed.BpkConfigInfo

/**
 * Replaces the stock icon of the coach tab with a SysatoCoachTabView overlay; all other tabs
 * behave like the base item view.
 */
@SuppressLint("RestrictedApi")
class SysatoBottomNavigationItemView @JvmOverloads constructor(
    context: Context
) : BottomNavigationItemView(context), BpkConfigChangedListener {

    private var iconSize = 0
    private var paddingTop = 0
    private var paddingBottom = 0
    private var coachTabView: SysatoCoachTabView? = null
    private var isCoachTab = false

    /**
     * Icon size minus both paddings, e.g. 24 - (2 + 2) = 20.
     */
    private val coachSize: Int
        get() {
            return iconSize - (paddingBottom + paddingTop)
        }

    override fun initialize(itemData: MenuItemImpl, menuType: Int) {
        isCoachTab = itemData.itemId == R.id.tab_item_coach
        // The null check adds the overlay only once even if initialize runs again; it is added
        // before super.initialize, so the base setup, which may set the checked state, already
        // finds it.
        if (isCoachTab && coachTabView == null) {
            val coachTabView = SysatoCoachTabView(context).also {
                it.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.CENTER
                }
                // Uses the icon size and paddings recorded so far; setIconSize resizes it again
                // later.
                it.setIconSize(coachSize)
                it.setOnBpkConfigChangedListener(this)
            }
            this.addView(coachTabView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            })
            this.coachTabView = coachTabView
        }
        super.initialize(itemData, menuType)
    }

    override fun onBpkConfigChanged(configInfo: BpkConfigInfo) {
        refreshCoachTabView()
    }

    override fun setChecked(checked: Boolean) {
        // The overlay's checked state is updated first so the refresh below reads the new value.
        coachTabView?.isChecked = checked
        super.setChecked(checked)
        refreshCoachTabView()
    }

    private fun refreshCoachTabView() {
        // Only a coach item with an overlay is affected; while the beginner animation shows, the
        // stock icon and labels are GONE.
        if (isCoachTab && coachTabView != null) {
            if (coachTabView?.isShowBeginner() == true) {
                setVisible(false)
            } else {
                setVisible(true)
            }
        }
    }

    private fun setVisible(visible: Boolean) {
        for (i in 0 until childCount) {
            getChildAt(i).apply {
                if (this != coachTabView) {
                    visibility = if (visible) VISIBLE else GONE
                }
            }
        }
    }

    /**
     * Every icon size change also resizes the overlay to coachSize.
     */
    override fun setIconSize(iconSize: Int) {
        this.iconSize = iconSize
        super.setIconSize(iconSize)
        coachTabView?.setIconSize(coachSize)
    }

    /**
     * Padding is only recorded, not pushed to the overlay; it takes effect at the next
     * setIconSize. (Material 1.4.0's item view has no item padding setters to forward to.)
     */
    fun setItemPaddingBottom(paddingBottom: Int) {
        this.paddingBottom = paddingBottom
    }

    fun setItemPaddingTop(paddingTop: Int) {
        this.paddingTop = paddingTop
    }
}
