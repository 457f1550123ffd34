/*
 * Manual test screen for the recommendation card. onCreate builds a fixed RecommendData and a
 * RecommendViewModel around it. Each public method that takes a View is shaped as a click handler
 * that pushes one mode or one hands-up state code into that view model. The RecommendView is
 * created off-screen and is only attached and shown by show(), so the other handlers change the
 * view model whether or not the card is visible.
 */
package com.sysato.virgo.test;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.sysato.virgo.R;
import com.sysato.virgo.base.BaseActivity;
import com.sysato.virgo.recommend.RecommendData;
import com.sysato.virgo.recommend.RecommendView;

import unnamed.RecommendViewModel;

public class TestRecommendActivity extends BaseActivity {

    private RecommendView recommendView;
    private RecommendViewModel viewModel;
    private RecommendData recommendData;

    public void dummy(View view) {
        viewModel.setMode(1, "test");
    }

    public void expand(View view) {
        viewModel.setMode(2, "test");
    }

    public void handsDown(View view) {
        viewModel.onAiHandsUpStateChanged(40);
    }

    public void handsUp(View view) {
        viewModel.onAiHandsUpStateChanged(30);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_recommend);
        // Not attached here; show() inserts it into ll_content on first use.
        recommendView = new RecommendView(this, null);
        recommendData = new RecommendData();
        recommendData.period = 80000L;
        recommendData.contentName = "全身燃脂 HiiytApP";
        recommendData.contentId = "106";
        recommendData.id = "75";
        recommendData.desc = new RecommendData.RecommendDesc();
        recommendData.desc.desc = getString(R.string.hands_up_challenge_again);
        viewModel = new RecommendViewModel(recommendData);
    }

    public void show(View view) {
        // Adding a view that already has a parent throws, so repeat taps only re-show the existing
        // card at index 0.
        if(recommendView.getParent() == null) {
            ((ViewGroup)findViewById(R.id.ll_content)).addView(recommendView, 0);
        }
        recommendView.setVisibility(View.VISIBLE);
        viewModel.setMode(2, "test-recommend");
        recommendView.show(viewModel);
    }

    public void testCameraCover(View view) {
        viewModel.onAiHandsUpStateChanged(20);
    }

    public void testCameraError(View view) {
        viewModel.onAiHandsUpStateChanged(10);
    }

    public void testCameraLightLow(View view) {
        viewModel.onAiHandsUpStateChanged(21);
    }

    public void testStartCourse(View view) {
        viewModel.startCourse();
    }

    public void testStartError(View view) {
        // Mutates the same RecommendData object the view model was built with, then starts a
        // course using ids that differ from the defaults set in onCreate.
        recommendData.contentId = "1222222";
        recommendData.id = "12222222";
        viewModel.startCourse();
    }
}
