/*
 * Lets the user pick a dialing area code and returns the choice through LiveDataBus under
 * "area_code_choose", which BindPhoneActivity observes. The caller's current code arrives in the
 * "KeyExtras" extra.
 */
package com.sysato.taurus_login.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_login.R;

import unnamed.AreaSelectBinding;
import unnamed.AreaSelectViewModel;
import unnamed.BR;
import unnamed.LiveDataBus;
import unnamed.StatusBarUtils;

@Route(path = "/taurusLogin/AreaSelectActivity")
public class AreaSelectActivity extends BaseActivity<AreaSelectBinding, AreaSelectViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_area_select_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        // Each emitted code is posted to the bus once and the screen then closes, so a single
        // selection ends this screen.
        viewModel.getAreaCodeLiveData().observe(this, s -> {
            LiveDataBus.get("area_code_choose").post(s);
            finish();
        });
    }

    @Override
    public void initStatusMode() {
        StatusBarUtils.setDarkMode(this);
    }

    @Override
    public void initData() {
        // Assigned before getAreaCode, so the view model already holds the caller's code when
        // loading starts; it is null if the extra is absent.
        viewModel.currentAreaCode = getIntent().getStringExtra("KeyExtras");
        viewModel.getAreaCode();
    }
}
