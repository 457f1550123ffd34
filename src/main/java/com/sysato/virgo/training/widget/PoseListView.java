/*
 * Lays pose thumbnails out as one horizontal strip. Every 50dp SinglePoseView is centred in the
 * frame, and addPose computes for each an offsetX that, applied as translationX, spreads them 12dp
 * apart around the centre. startExpand animates every thumbnail from the stacked centre to its
 * offset and startFold animates them back, with the listener on the last thumbnail only. The state
 * methods set a thumbnail's PoseState by index. addPose must run before any method that touches
 * poseViews.
 */
package com.sysato.virgo.training.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.sysato.virgo.entity.LearnPoseEntity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.CubicBezierInterpolator;

public class PoseListView extends FrameLayout {

    /**
     * Width of the expanded row in px: n thumbnails of 50dp plus n-1 gaps of 12dp.
     */
    private int totalWidth=0;

    /**
     * Holds one thumbnail per entity, in the same order as poses; null until addPose.
     */
    private SinglePoseView[] poseViews;

    private int stage=1;

    public PoseListView(Context context) {
        super(context);
        init();
    }

    public PoseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PoseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
    }

    /**
     * Set by addPose. Until then onMeasure measures the strip as a plain, empty FrameLayout.
     */
    private List<LearnPoseEntity> poses;

    /**
     * Existing children are removed first, so calling again rebuilds the strip. Offset example for
     * 3 poses: totalWidth is 174dp, and each offset is 62dp times i minus (87 - 25), giving -62, 0
     * and 62 dp for left, centre and right. dp2px rounds each term, so px results can differ
     * slightly from the dp arithmetic.
     */
    public void addPose(List<LearnPoseEntity> poses){
        this.removeAllViews();
        poseViews=new SinglePoseView[poses.size()];
        this.totalWidth=poses.size()*AutoSizeUtils.dp2px(getContext(),50)+(poses.size()-1)*AutoSizeUtils.dp2px(getContext(),12);
        for (int i=0;i<poses.size();i++){
            LearnPoseEntity pose=poses.get(i);
            pose.setOffsetX((AutoSizeUtils.dp2px(getContext(),50)+AutoSizeUtils.dp2px(getContext(),12))*i-(totalWidth/2f-AutoSizeUtils.dp2px(getContext(),50)/2f));
            FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(AutoSizeUtils.dp2px(getContext(),50),AutoSizeUtils.dp2px(getContext(),50));
            lp.gravity=Gravity.CENTER;
            SinglePoseView poseView=new SinglePoseView(getContext());
            poseView.setPoseImage(pose.getPicUrl());
            poseView.setState(poses.get(i).getState());
            poseViews[i]=poseView;
            // Elevation 10-i draws earlier thumbnails over later ones while they are stacked at
            // the centre.
            poseView.setElevation(10-i);
            this.addView(poseView,lp);
        }
        this.poses=poses;
    }

    public void highlightPoses(){
        for (int i=0;i<poseViews.length;i++){
            poseViews[i].highlight();
        }
    }

    public interface ExpandFoldListener{
        void onExpandEnd();
        void onFoldEnd();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no poses the strip measures as a plain FrameLayout. Otherwise the children are
        // measured against the parent's specs, but the strip reports totalWidth by 50dp, the size
        // of the fully expanded row.
        if (poses!=null&&poses.size()>0){
            int newWidthMeasureSpec=MeasureSpec.makeMeasureSpec(totalWidth,MeasureSpec.getMode(widthMeasureSpec));
            int newHeightMeasureSpec=MeasureSpec.makeMeasureSpec(AutoSizeUtils.dp2px(getContext(),50),MeasureSpec.getMode(heightMeasureSpec));
            measureChildren(widthMeasureSpec,heightMeasureSpec);
           setMeasuredDimension(newWidthMeasureSpec,newHeightMeasureSpec);
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Only translationX is animated. The rotation arguments only tell an expand (ending at 0) from
     * a fold (starting at 0).
     */
    private void moveAndRotate(View target,float startRotation,float endRotation,float startTranslation,float endTranslation,int index,ExpandFoldListener listener){
        ObjectAnimator translateAnimator=ObjectAnimator.ofFloat(target,"translationX",startTranslation,endTranslation);
        AnimatorSet set=new AnimatorSet();
        set.playTogether(translateAnimator);
        set.setInterpolator(new CubicBezierInterpolator(0.33f,0,0.67f,1));
        set.setDuration(500);
        // Only the last view fires the listener. A single pose moves from 0 to 0 either way, so the
        // rotation, not the translation, tells an expand from a fold.
        if (index==poseViews.length-1){
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (listener==null){
                        return;
                    }
                    if (endRotation==0){
                        listener.onExpandEnd();
                    }else if (startRotation==0){
                        listener.onFoldEnd();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        set.start();
    }

    public void startExpand(ExpandFoldListener listener){
        // Even example: for 4 thumbnails centerIndex is 2, so indexes 0 and 1 take the 180 path
        // and 2 and 3 the -180 path, each moving from 0 to its offset. For a single thumbnail only
        // the i==length-1 branch runs.
        int centerIndex=poseViews.length/2;
        for (int i=0;i<poseViews.length;i++){
            SinglePoseView poseView=poseViews[i];
            float translation= poses.get(i).getOffsetX();
            // With an odd count the centre view is skipped, because its offset is 0 and it does
            // not move, unless it is the only one and so carries the listener.
            if (i<centerIndex){
                moveAndRotate(poseView, 180, 0, 0,translation,i,listener);
            }
            if (poseViews.length%2!=0){
                if (i>centerIndex||i==poseViews.length-1){
                    moveAndRotate(poseView, -180, 0, 0, translation,i,listener);
                }
            }else {
                if (i>=centerIndex){
                    moveAndRotate(poseView, -180, 0, 0, translation,i,listener);
                }
            }
        }
    }

    /**
     * Reverses startExpand: each thumbnail moves from its offset back to 0. Its rotation arguments
     * start at 0, so the last thumbnail's listener receives onFoldEnd.
     */
    public void startFold(ExpandFoldListener listener){
        int centerIndex=poseViews.length/2;
        for (int i=0;i<poseViews.length;i++){
            SinglePoseView poseView=poseViews[i];
            float translation= poses.get(i).getOffsetX();
            if (i<centerIndex){
                moveAndRotate(poseView, 0, 180, translation,0,i,listener);
            }
            if (poseViews.length%2!=0){
                if (i>centerIndex||i==poseViews.length-1){
                    moveAndRotate(poseView, 0, -180, translation,0,i,listener);
                }
            }else {
                if (i>=centerIndex){
                    moveAndRotate(poseView, 0, -180, translation,0,i,listener);
                }
            }
        }
    }

    /**
     * Sets the first thumbnail running and the others ready; poseViews is null until addPose.
     */
    public void ready(){
        for (int i=0;i<poseViews.length;i++){
            if (i==0){
                setPoseState(i,SinglePoseView.PoseState.POSE_RUNNING);
            }else {
                setPoseState(i,SinglePoseView.PoseState.POSE_READY);
            }
        }
    }

    public void poseLearning(int index){
        setPoseState(index,SinglePoseView.PoseState.POSE_RUNNING);
    }

    public void poseCorrect(int index){
        setPoseState(index,SinglePoseView.PoseState.POSE_SUCCESS_RUNNING);
    }

    public void poseError(int index){
        setPoseState(index,SinglePoseView.PoseState.POSE_FAILED_RUNNING);
    }

    public void poseCorrectFinish(int index){
        setPoseState(index,SinglePoseView.PoseState.POSE_SUCCESS_FINISH);
    }

    public void poseErrorFinish(int index){
        setPoseState(index,SinglePoseView.PoseState.POSE_FAILED_FINISH);
    }

    public int getStage() {
        return stage;
    }

    public SinglePoseView getPoseView(int index){
        return poseViews[index];
    }

    /**
     * index must lie in 0..n-1 because getPoseView indexes the array directly.
     */
    public void setPoseState(int index, SinglePoseView.PoseState state){
        SinglePoseView poseView=getPoseView(index);
        if (poseView!=null){
            poseView.setState(state);
        }
    }

    /**
     * Only the thumbnails return to POSE_NORMAL; the entities' own states are not changed.
     */
    public void reset(){
        for (int i=0;i<poseViews.length;i++){
            getPoseView(i).setState(SinglePoseView.PoseState.POSE_NORMAL);
        }
    }

}
