/*
 * Load-more footer for a list: a frame wrapping an inflated layout that holds a looping Lottie
 * progress animation. The constructor builds it hidden and paused. startAnim shows it and resumes
 * the animation, and reset hides it and pauses it again, so callers switch between the two states.
 */
package com.sysato.taurus.widget.refresh;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeLottieAnimationView;

public class RefreshFooterView extends FrameLayout {


    private Context mContext;
    private View mRootView;
    private SafeLottieAnimationView mAnimationView;

    public RefreshFooterView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        mRootView = View.inflate(mContext, R.layout.layout_footer_loadmore, null);
        mAnimationView = mRootView.findViewById(R.id.progress);
        mAnimationView.pauseAnimation();

        // Integer.MAX_VALUE repeats keep the animation looping for as long as the footer stays
        // visible.
        mAnimationView.setRepeatCount(Integer.MAX_VALUE);
        mAnimationView.setProgress(0);
        mRootView.setVisibility(View.GONE);
        addView(mRootView);
    }

    public View getView() {
        return this;
    }

    public void startAnim() {
        mRootView.setVisibility(View.VISIBLE);
        mAnimationView.resumeAnimation();
    }

    public void reset() {
        mRootView.setVisibility(View.GONE);
        mAnimationView.pauseAnimation();
    }
}
