/*
 * Replaces the stock bottom navigation menu view with SysatoBottomNavigationMenuView and raises
 * the item limit that the parent class enforces to six, one more than the Material default of
 * five.
 */
package com.sysato.taurus.ui.main.home.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;

public class CustomBottomNavigationView extends BottomNavigationView {

    public CustomBottomNavigationView(Context context) {
        super(context);
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected NavigationBarMenuView createNavigationBarMenuView(Context context) {
        // The parent constructor calls this to build its menu view, so every constructor below
        // ends up using this subclass.
        return new SysatoBottomNavigationMenuView(context);
    }

    public CustomBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getMaxItemCount() {
        return 6;
    }
}
