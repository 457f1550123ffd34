/*
 * Shows the unbind tips; its next button opens UnbindConfirmActivity and finishes this screen, so
 * back does not return to it.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;

import unnamed.ActivityUnbindTipsBinding;

public class UnbindTipsActivity extends BaseActivity<ActivityUnbindTipsBinding, BaseViewModel> {

    @Override
    public void initViewObservable() {
        binding.nextButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                startActivity(UnbindConfirmActivity.class);
                finish();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_unbind_tips;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
