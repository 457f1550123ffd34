/*
 * Drives a training-report screen whose title bar fades from transparent to opaque white as the
 * content scrolls. initData waits for the first layout pass to measure the header and title bar,
 * stores the fade distance in mHeight, and only then registers the activity as the scroll
 * listener. The scroll callback then picks one of three states from the vertical offset.
 */
package com.sysato.taurus.ui.summary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus_common.widget.ObservableScrollView;

import unnamed.PowerEvaluationBinding;
import unnamed.StatusBarUtils;

/**
 * 训练报告-力量评级
 */
public class PowerEvaluationActivity extends TBaseActivity<PowerEvaluationBinding, PowerEvaluationViewModel> implements ObservableScrollView.OnObservableScrollViewListener {
    /**
     * Scroll distance over which the title bar fades, in pixels; stays 0 until the first layout
     * pass.
     */
    private int mHeight;

    @Override
    public void initData() {
        binding.headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取完高度后，及时移除
                binding.headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Header height minus title bar height minus 160, e.g. 800 - 120 - 160 = 520.
                mHeight = binding.headerView.getHeight() - binding.titleBar.getHeight() - 160;
                // Registered only after mHeight is set, so no scroll callback runs with an
                // unmeasured fade distance.
                binding.scrollView.setOnObservableScrollViewListener(PowerEvaluationActivity.this);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_power_evaluation;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // At or above the top, the bar is fully transparent (alpha 0), with the light header and
        // light status bar.
        if (t <= 0) {
            binding.titleBar.setBackgroundColor(Color.argb(0, 48, 63, 159));
            binding.darkTitleView.setVisibility(View.GONE);
            binding.lightHeaderView.setVisibility(View.VISIBLE);
            binding.darkHeaderView.setVisibility(View.GONE);
            StatusBarUtils.setLightMode(PowerEvaluationActivity.this);
        } else if (t < mHeight) {
            // Alpha grows linearly with the offset: with mHeight 520, t = 260 gives scale 0.5 and
            // alpha 127. This branch changes only the colour, so views keep whatever visibility
            // the last boundary branch set. If mHeight is 0 or negative, every positive offset
            // goes to the last branch.
            float scale = (float) t / mHeight;
            float alpha = (255 * scale);
            binding.titleBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            // Past the fade distance, the bar is opaque white with the dark title, the dark header
            // and the dark status bar.
            StatusBarUtils.setDarkMode(PowerEvaluationActivity.this);
            binding.darkTitleView.setVisibility(View.VISIBLE);
            binding.lightHeaderView.setVisibility(View.GONE);
            binding.darkHeaderView.setVisibility(View.VISIBLE);
            binding.titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }
}
