/*
 * Subclasses the Material bottom navigation menu view only to swap in a custom item view.
 */
package com.sysato.taurus.ui.main.home.tab

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.navigation.NavigationBarItemView

/**
 * Makes the bottom navigation build SysatoBottomNavigationItemView for every menu item.
 */
@SuppressLint("RestrictedApi")
class SysatoBottomNavigationMenuView @JvmOverloads constructor(
    context: Context
) : BottomNavigationMenuView(context) {

    /**
     * The base class calls this for each item view it creates.
     */
    override fun createNavigationBarItemView(context: Context): NavigationBarItemView {
        return SysatoBottomNavigationItemView(context)
    }
}
