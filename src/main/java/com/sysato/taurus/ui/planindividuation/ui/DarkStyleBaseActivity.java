/*
 * Base for the plan screens: after the parent creates the screen, it tints the status bar with the
 * dark background colour, calls StatusBarUtils.setLightMode and makes the header title white.
 */
package com.sysato.taurus.ui.planindividuation.ui;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;

import unnamed.StatusBarUtils;

public abstract class DarkStyleBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel>
        extends TBaseActivity<V, VM> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.bg_dark), 0);
        StatusBarUtils.setLightMode(this);
        setHeaderTitleColor(getResources().getColor(R.color.white));
    }
}
