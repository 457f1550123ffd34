/*
 * Hosts a performance test menu. Each handler swaps one test fragment (animation, video or AI)
 * into the shared container, or opens the key-frame test activity.
 */
package com.sysato.virgo.test;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.virgo.R;

import unnamed.AiPerformanceFragment;
import unnamed.AnimationFragment;
import unnamed.VideoPerformanceFragment;

@SuppressLint("SetTextI18n")
public class TestPerformanceActivity2 extends HiltInjectableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_performance2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The replace goes on the back stack, so pressing back removes this fragment and restores
     * whatever the container held before. playVideo and showAI below follow the same pattern.
     */
    public void playAnim(View view) {
        AnimationFragment fragment = new AnimationFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void playVideo(View view) {
        VideoPerformanceFragment fragment = new VideoPerformanceFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void showAI(View view) {
        AiPerformanceFragment fragment = new AiPerformanceFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void testSpeech(View view) {
    }

    public void showKeyFrame(View view) {
        // Key frames are tested in their own activity rather than in the fragment container.
        startActivity(new Intent(this, TestKeyFrameActivity.class));
    }
}
