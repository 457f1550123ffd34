/*
 * Screen that lists area codes and hands the chosen one back. It gives the view model the current
 * code from the "KeyExtras" extra and asks it to load the codes. When the view model emits a code,
 * the screen posts it on the "area_code_choose" channel and closes. BindPhoneActivity observes
 * that channel to update its area code.
 */
package com.sysato.taurus.ui.login.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.taurus_base.base.BaseActivity;

import unnamed.ActivityAreaSelectBinding;
import unnamed.AreaSelectListViewModel;
import unnamed.RouterFacade;
import unnamed.StatusBarUtils;

@Route(path = "/taurusLogin/AreaSelectActivity")
public class AreaSelectActivity extends BaseActivity<ActivityAreaSelectBinding, AreaSelectListViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_area_select_layout;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initData() {
        viewModel.currentAreaCode = getIntent().getStringExtra("KeyExtras");
        viewModel.getAreaCode();
    }

    @Override
    public void initStatusMode() {
        StatusBarUtils.setDarkMode(this);
    }

    @Override
    public void initViewObservable() {
        viewModel.getAreaCodeLiveData().observe(this, code -> {
            RouterFacade.get("area_code_choose").post(code);
            finish();
        });
    }

}
