/*
 * Draws a pull-to-refresh header with Lottie animations. While the user pulls, the pull animation
 * is held paused and its frame follows the pull progress; once refreshing starts, a looping
 * animation plays. onFinish only raises a flag, and at the next loop repeat the listener switches
 * to a one-shot end animation, whose end calls the layout's end listener. reset returns to the
 * paused pull animation.
 */
package com.sysato.taurus.widget.refresh;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sysato.taurus.R;
import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

public class RefreshHeadView extends FrameLayout implements IHeaderView {

    private LottieAnimationView mAnimationView;
    private Context mContext;


    public RefreshHeadView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private OnAnimEndListener mAnimEndListener;
    /**
     * True only from onFinish until startAnim or reset; it decides whether the end animation runs
     * and whether its end is reported.
     */
    private boolean mCanFinish=false;

    /**
     * Registered once in init and reused for every animation set later on the view.
     */
    private Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The looping animation never ends on its own, so in practice this fires after the
            // one-shot end animation; mAnimEndListener is set in onFinish, the only place that
            // makes the flag true.
            if(mCanFinish){
                mAnimEndListener.onAnimEnd();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // Switching on a repeat boundary lets the current loop finish before the end animation
            // starts.
            if(mCanFinish){
                //执行结束动画
                mAnimationView.setAnimation("ani/header/header_end.json");
                mAnimationView.setProgress(0);
                mAnimationView.setRepeatCount(0);
                // A single play is needed so that onAnimationEnd fires and the end is reported.
                mAnimationView.loop(false);
                mAnimationView.playAnimation();
            }
        }
    };


    private void init() {
        View headView = View.inflate(mContext, R.layout.layout_header_view, null);
        mAnimationView = headView.findViewById(R.id.anni_top);
        mAnimationView.addAnimatorListener(mAnimatorListener);
        mAnimationView.setAnimation("ani/header/header_pull.json");
        // Paused at frame 0 so only the pull gesture moves the frame.
        mAnimationView.pauseAnimation();
        mAnimationView.setProgress(0);
        //初始状态 不能进行结束动画
        mCanFinish = false;
        addView(headView);
    }

    /**
     * @param progress ：进度百分比(0---1)
     */
    @Override
    public void onPullingDown(float progress, float maxHeadHeight, float headHeight) {
        // Progress can exceed 1 when pulled past the header height; for example 1.4 is clamped to
        // 1f.
        if (progress < 1) {
            mAnimationView.setProgress(progress);
        } else {
            mAnimationView.setProgress(1f);
        }
        // Kept paused so the animation never runs on its own while pulling.
        mAnimationView.pauseAnimation();
    }

    @Override
    public void onPullReleasing(float progress, float maxHeadHeight, float headHeight) {
        if (progress < 1) {
            mAnimationView.setProgress(progress);
        } else {
            mAnimationView.setProgress(1f);
        }
        mAnimationView.pauseAnimation();
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        mAnimationView.pauseAnimation();
        //设置不能进行结束动画
        mCanFinish=false;
        mAnimationView.setAnimation("ani/header/header_repeat.json");
        // Loops until onFinish; the flag is cleared here so a stale finish from an earlier refresh
        // cannot end this one.
        mAnimationView.setRepeatCount(Integer.MAX_VALUE);
        mAnimationView.playAnimation();
    }

    /**
     * Starts nothing itself; the end animation begins at the next repeat of the looping animation.
     */
    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        //结束下拉
        mAnimEndListener =  animEndListener;
        //可以进行结束动画
        mCanFinish=true;
    }

    @Override
    public void reset() {
        mCanFinish = false;
        //重置动画
        mAnimationView.setAnimation("ani/header/header_pull.json");
        // Progress is not reset here; the next onPullingDown sets the frame.
        mAnimationView.pauseAnimation();
    }

    @Override
    public View getView() {
        return this;
    }
}
