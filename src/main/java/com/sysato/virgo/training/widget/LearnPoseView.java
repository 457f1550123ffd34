/*
 * Builds the pose-learning screen as one FrameLayout: a centred PoseListView strip of pose
 * thumbnails, a full-size Lottie guide animation, PoseCheckView markers placed at dp coordinates
 * taken from each pose's check points, a header with the pose name and two stage bars, and a
 * zoomed ScalePoseView over a dimming mask. The caller loads poses with initPoses and then drives
 * the screen. ready sets the first pose running, and showPoseGuide and hideGuide add and clear one
 * pose's markers. freshCheck re-marks those markers from a list of correct points, and
 * startLearnNext moves currentIndex and the strip's pose states forward. Poses are addressed by
 * the same index here and in the strip, so every index passed in must be valid for both.
 */
package com.sysato.virgo.training.widget;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sysato.virgo.R;
import com.sysato.virgo.entity.ActionStudyBean;
import com.sysato.virgo.entity.LearnPoseEntity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;


public class LearnPoseView extends FrameLayout implements ScalePoseView.DismissListener {
    private PoseListView poseListView;
    private FrameLayout titleLayout;
    private TextView titleText,subtitleText,poseNameText,segmentLearnText,segmentPractiseText;
    private LottieAnimationView poseGuideView;
    private View stage1Bar,stage2Bar;

    /**
     * Holds the markers added by addCheckPoint for the pose being guided. hideGuide removes them
     * and empties the list, and freshCheck walks it in insertion order.
     */
    private List<PoseCheckView> checkViews=new ArrayList<>();

    /**
     * Index of the pose being learned, used as an index into poses. startLearnNext moves it
     * forward, never past poses.size()-1, and resets it to 0 when stage 1 ends.
     */
    private int currentIndex=0;

    /**
     * This is a copy of the list given to initPoses, but it holds the same entity objects as the
     * strip, so offsetX values written by PoseListView.addPose are visible here too.
     */
    private List<LearnPoseEntity> poses=new ArrayList<>();

    /**
     * Created once by addMaskView and reused afterwards; it is a child of this view only while a
     * zoomed pose is shown.
     */
    private View maskView;
    /**
     * Null until the first showScaleView call.
     */
    private ScalePoseView scaleView;

    /**
     * Called by scaleView, which has this view as its DismissListener. removeMaskView does nothing
     * if hideScaleView already detached the mask.
     */
    @Override
    public void onDismiss() {
        removeMaskView();
    }

    public LearnPoseView(Context context) {
        super(context);
        init();
    }

    public LearnPoseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LearnPoseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Children are added in drawing order: the strip, the guide animation over it, the two hidden
     * texts, and the header last so it draws above them. Markers, the zoom view and the mask are
     * added later and so stack above all of these. Every size and margin is a dp value converted
     * with AutoSizeUtils.dp2px.
     */
    private void init(){
        poseListView=new PoseListView(getContext());
        FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity= Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin= AutoSizeUtils.dp2px(getContext(),130);
        addView(poseListView,layoutParams);

        poseGuideView=new LottieAnimationView(getContext());
        FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(poseGuideView,lp);

        titleText=new TextView(getContext());
        titleText.setTextColor(0xFFFFFFFF);
        titleText.setTextSize(24);
        titleText.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams titleLp=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.topMargin=AutoSizeUtils.dp2px(getContext(),199);
        titleLp.gravity=Gravity.CENTER_HORIZONTAL;
        addView(titleText,titleLp);

        subtitleText=new TextView(getContext());
        subtitleText.setTextColor(0xFFFFFFFF);
        subtitleText.setTextSize(12);
        subtitleText.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams subtitleLp=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        subtitleLp.topMargin=AutoSizeUtils.dp2px(getContext(),228);
        subtitleLp.gravity=Gravity.CENTER_HORIZONTAL;
        addView(subtitleText,subtitleLp);

        titleLayout=new FrameLayout(getContext());

        TextView learnTitle=new TextView(getContext());
        learnTitle.setGravity(Gravity.CENTER);
        learnTitle.setTextSize(10);
        learnTitle.setTextColor(Color.WHITE);
        learnTitle.setText(R.string.learn_title);
        learnTitle.setBackgroundResource(R.drawable.bg_learn_title);
        // setCompoundDrawables uses the drawable's bounds as they stand, unlike the
        // WithIntrinsicBounds variant, so the bounds are set here by hand to 9 by 10.5 dp.
        Drawable icon=getResources().getDrawable(R.drawable.ic_learn_title);
        icon.setBounds(0,0,AutoSizeUtils.dp2px(getContext(),9f),AutoSizeUtils.dp2px(getContext(),10.5f));
        learnTitle.setCompoundDrawables(icon,null,null,null);
        learnTitle.setCompoundDrawablePadding(AutoSizeUtils.dp2px(getContext(),4));
        int titlePadding=AutoSizeUtils.dp2px(getContext(),6);
        learnTitle.setPadding(titlePadding,0,titlePadding,0);
        FrameLayout.LayoutParams learnTitleLp=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,AutoSizeUtils.dp2px(getContext(),18));
        learnTitleLp.leftMargin=AutoSizeUtils.dp2px(getContext(),16);
        learnTitleLp.topMargin=AutoSizeUtils.dp2px(getContext(),10);
        titleLayout.addView(learnTitle,learnTitleLp);

        poseNameText=new TextView(getContext());
        poseNameText.setTextSize(14);
        poseNameText.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams poseNameLp=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        poseNameLp.leftMargin=AutoSizeUtils.dp2px(getContext(),16);
        poseNameLp.topMargin=AutoSizeUtils.dp2px(getContext(),34);
        titleLayout.addView(poseNameText,poseNameLp);

        // The two 67dp bars sit side by side at 16dp and 85dp, which leaves a 2dp gap between
        // them. enterStage1 and enterStage2 tint the bars to show which stage is active.
        stage1Bar=new View(getContext());
        stage1Bar.setBackgroundResource(R.drawable.shape_learn_stage1);
        FrameLayout.LayoutParams stageLp1=new FrameLayout.LayoutParams(AutoSizeUtils.dp2px(getContext(),67),AutoSizeUtils.dp2px(getContext(),3));
        stageLp1.leftMargin=AutoSizeUtils.dp2px(getContext(),16);
        stageLp1.topMargin=AutoSizeUtils.dp2px(getContext(),59);
        titleLayout.addView(stage1Bar,stageLp1);

        stage2Bar=new View(getContext());
        stage2Bar.setBackgroundResource(R.drawable.shape_learn_stage2);
        FrameLayout.LayoutParams stageLp2=new FrameLayout.LayoutParams(AutoSizeUtils.dp2px(getContext(),67),AutoSizeUtils.dp2px(getContext(),3));
        stageLp2.leftMargin=AutoSizeUtils.dp2px(getContext(),85);
        stageLp2.topMargin=AutoSizeUtils.dp2px(getContext(),59);
        titleLayout.addView(stage2Bar,stageLp2);

        // These labels sit under the bars and start invisible. Only enterStage1 and enterStage2
        // show them, and each time for 5 seconds.
        segmentLearnText=new TextView(getContext());
        segmentLearnText.setTextColor(0xFFE5E9F0);
        segmentLearnText.setTextSize(10);
        segmentLearnText.setText(R.string.learn_segment_learn);
        FrameLayout.LayoutParams segmentLp1=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        segmentLp1.leftMargin=AutoSizeUtils.dp2px(getContext(),16);
        segmentLp1.topMargin=AutoSizeUtils.dp2px(getContext(),64);
        titleLayout.addView(segmentLearnText,segmentLp1);
        segmentLearnText.setVisibility(View.INVISIBLE);

        segmentPractiseText=new TextView(getContext());
        segmentPractiseText.setTextColor(0xFFE5E9F0);
        segmentPractiseText.setTextSize(10);
        segmentPractiseText.setText(R.string.learn_segment_practise);
        FrameLayout.LayoutParams segmentLp2=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        segmentLp2.leftMargin=AutoSizeUtils.dp2px(getContext(),86);
        segmentLp2.topMargin=AutoSizeUtils.dp2px(getContext(),64);
        titleLayout.addView(segmentPractiseText,segmentLp2);
        segmentPractiseText.setVisibility(View.INVISIBLE);


        FrameLayout.LayoutParams titleLayoutLp=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(titleLayout,titleLayoutLp);

    }

    /**
     * Delegates to the strip, which sets pose 0 running and every other pose ready, so initPoses
     * must have run first.
     */
    public void ready(){
        poseListView.ready();
    }

    /**
     * Replaces the local copy and rebuilds the strip's thumbnails from the caller's list;
     * currentIndex is not reset here.
     */
    public void initPoses(List<LearnPoseEntity> poses){
        this.poses.clear();
        this.poses.addAll(poses);
        poseListView.addPose(poses);
    }

    public void setPoseState(int index, SinglePoseView.PoseState state){
        poseListView.setPoseState(index,state);
    }

    public PoseListView getPoseListView() {
        return poseListView;
    }

    /**
     * The Lottie guide is loaded from the pose's URL and played only while the strip reports stage
     * 1, but markers are added in either stage. Each call appends to checkViews without clearing
     * it; hideGuide is what removes the markers.
     */
    public void showPoseGuide(int position){
        if (poseListView.getStage()==1){
            poseGuideView.setAnimationFromUrl(poses.get(position).getAnimUrl());
            poseGuideView.setVisibility(VISIBLE);
            poseGuideView.playAnimation();
        }
        // Each check point's position list holds x at index 0 and y at index 1, both in dp from
        // this view's top-left corner.
        for (ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean keyPoint:poses.get(position).getCheckPoints()){
            addCheckPoint(keyPoint.getPosition().get(0),keyPoint.getPosition().get(1));
        }
    }

    /**
     * Only markers still attached are removed, but the list is cleared in every case, so a later
     * freshCheck sees no markers.
     */
    public void hideGuide(){
        poseGuideView.setVisibility(INVISIBLE);
        for (PoseCheckView checkView:checkViews){
            if (checkView.isAttachedToWindow()){
                removeView(checkView);
            }
        }
        checkViews.clear();
    }

    /**
     * Places a 16dp marker with its top-left corner at (x, y) dp through the layout margins, and
     * freshCheck later reads these same margins back to identify the marker. For example, x 120
     * and y 300 give leftMargin dp2px(120) and topMargin dp2px(300).
     */
    private void addCheckPoint(float x,float y){
        PoseCheckView checkView=new PoseCheckView(getContext());
        FrameLayout.LayoutParams checkLp=new FrameLayout.LayoutParams(AutoSizeUtils.dp2px(getContext(),16),AutoSizeUtils.dp2px(getContext(),16));
        checkLp.leftMargin=AutoSizeUtils.dp2px(getContext(),x);
        checkLp.topMargin=AutoSizeUtils.dp2px(getContext(),y);
        addView(checkView,checkLp);
        checkView.startCheck();
        checkViews.add(checkView);
    }

    /**
     * Delegates to the strip; the listener may be null, and it fires when the last thumbnail's
     * animation ends.
     */
    public void playExpandAnimation(PoseListView.ExpandFoldListener listener){
        poseListView.startExpand(listener);
    }

    public void playFoldAnimation(PoseListView.ExpandFoldListener listener){
        poseListView.startFold(listener);
    }

    public void setPoseName(String name){
        poseNameText.setText(name);
    }

    /**
     * Removes the strip from the layout and adds a 100dp success animation centred 100dp from the
     * top; the animation view is not kept in a field.
     */
    public void finish(){
        removeView(poseListView);
        LottieAnimationView successAnimationView=new LottieAnimationView(getContext());
        FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(AutoSizeUtils.dp2px(getContext(),100),AutoSizeUtils.dp2px(getContext(),100));
        lp.topMargin=AutoSizeUtils.dp2px(getContext(),100);
        lp.gravity=Gravity.CENTER_HORIZONTAL;
        successAnimationView.setAnimation(R.raw.lottie_pose_finish);
        successAnimationView.playAnimation();
        this.addView(successAnimationView,lp);
    }

    /**
     * The zoomed view is created at alpha 0 and reused until removed. Its entry animation is left to
     * startShow. index must be valid for poses.
     */
    public void showScaleView(int index){
        if (scaleView==null){
            scaleView=new ScalePoseView(getContext());
            scaleView.setAlpha(0);
            FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(AutoSizeUtils.dp2px(getContext(),310),AutoSizeUtils.dp2px(getContext(),310));
            lp.gravity=Gravity.CENTER;
            scaleView.setDismissListener(this);
            addView(scaleView,lp);
        }
        scaleView.setPoseImage(poses.get(index).getPicUrl());
        // Runs after the zoom view is known to be a child, because the mask is inserted at the
        // zoom view's index.
        addMaskView();
        scaleView.startShow();
    }

    /**
     * With success the zoom view switches to its success state, otherwise it starts its dismiss.
     * The mask is removed immediately in both cases, and also when no zoom view exists.
     */
    public void hideScaleView(boolean success){
        if (scaleView!=null){
            if (success){
                scaleView.change2Success();
            }else {
                scaleView.startDismiss();
            }
        }
        removeMaskView();
    }

    /**
     * The half-transparent black mask is inserted at scaleView's current index, which pushes the
     * zoom view up one place so it draws above the mask. The top margin is the strip's bottom edge
     * at call time, so the strip stays uncovered; before layout getBottom is 0 and the mask covers
     * everything. The parent check stops a second call from adding the mask twice.
     */
    private void addMaskView(){
        if (maskView==null){
            maskView=new View(getContext());
            maskView.setBackgroundColor(0x80000000);
        }
        if (maskView.getParent()==null){
            FrameLayout.LayoutParams maskLp=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            maskLp.topMargin=poseListView.getBottom();
            addView(maskView,indexOfChild(scaleView),maskLp);
        }
    }

    /**
     * Does nothing if the mask was never created or is already detached, so hideScaleView and
     * onDismiss can both call it.
     */
    private void removeMaskView(){
        if (maskView!=null){
            if (maskView.getParent()!=null){
                removeView(maskView);
            }
        }
    }

    private void hideTips(){
        ObjectAnimator tipsAnimator=ObjectAnimator.ofFloat(titleLayout,"translationY",0,-titleLayout.getHeight());
        tipsAnimator.setDuration(500);
        tipsAnimator.start();
    }

    /**
     * Slides the header up by its own height over 500 ms. The height is read at call time, so
     * before layout it is 0 and the header does not move.
     */
    public void hideTitle(){
        ObjectAnimator tipsAnimator=ObjectAnimator.ofFloat(titleLayout,"translationY",0,-titleLayout.getHeight());
        tipsAnimator.setDuration(500).start();
    }

    /**
     * Snaps the header back to its resting place with no animation.
     */
    public void showTitle(){
        titleLayout.setTranslationY(0);
    }

    /**
     * Markers are matched to correct points by position: a point whose dp2px-converted x and y
     * equal a marker's margins makes that marker correct, and every unmatched marker gets
     * checkError. Both sides come from dp2px of the same dp values, so the exact comparison
     * matches equal inputs. For example, a marker added at (120, 300) matches only a correct point
     * at (120, 300). A null list counts as empty, so every marker gets checkError.
     */
    public void freshCheck(List<ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean> correctPoints){
       if (correctPoints==null){
           correctPoints=new ArrayList<>();
       }
        for (int i = 0; i < checkViews.size(); i++) {
            PoseCheckView checkView = checkViews.get(i);
            FrameLayout.LayoutParams checkLp= (FrameLayout.LayoutParams) checkView.getLayoutParams();
            float x=checkLp.leftMargin;
            float y=checkLp.topMargin;
            boolean isCorrect=false;
            for (ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean correctPoint:correctPoints){
                List<Float> pos=correctPoint.getPosition();
                if (AutoSizeUtils.dp2px(getContext(),pos.get(0))==x&&AutoSizeUtils.dp2px(getContext(),pos.get(1))==y){
                    isCorrect=true;
                    checkView.checkCorrect();
                    break;
                }
            }
            if (!isCorrect){
                checkView.checkError();
            }
        }
    }

    /**
     * A delayed AutoTransition targeted at the two labels animates their appearance. Bar 1 gets
     * the active tint, bar 2 a dim one, the learn label is bright and the practise label grey.
     * After 5000 ms a second transition hides both labels again, and each call posts its own
     * delayed hide.
     */
    public void enterStage1(){
        TransitionManager.beginDelayedTransition(this,new AutoTransition().addTarget(segmentLearnText).addTarget(segmentPractiseText).setInterpolator(new LinearInterpolator()));
        segmentLearnText.setTextColor(0xFFE5E9F0);
        segmentPractiseText.setTextColor(0xFF7E8085);
        segmentLearnText.setVisibility(VISIBLE);
        segmentPractiseText.setVisibility(VISIBLE);
        stage1Bar.setBackgroundTintList(ColorStateList.valueOf(0xFF4052C6));
        stage2Bar.setBackgroundTintList(ColorStateList.valueOf(0xFF2D323D));
        segmentLearnText.postDelayed(()->{
            TransitionManager.beginDelayedTransition(LearnPoseView.this,new AutoTransition().addTarget(segmentLearnText).addTarget(segmentPractiseText).setInterpolator(new LinearInterpolator()));
            segmentLearnText.setVisibility(INVISIBLE);
            segmentPractiseText.setVisibility(INVISIBLE);
        },5000);
    }

    /**
     * Runs the same sequence as enterStage1 with the bright and grey labels swapped, and gives bar
     * 2 the active tint that bar 1 had.
     */
    public void enterStage2(){
        TransitionManager.beginDelayedTransition(this,new AutoTransition().addTarget(segmentLearnText).addTarget(segmentPractiseText).setInterpolator(new LinearInterpolator()));
        segmentLearnText.setTextColor(0xFF7E8085);
        segmentPractiseText.setTextColor(0xFFE5E9F0);
        segmentLearnText.setVisibility(VISIBLE);
        segmentPractiseText.setVisibility(VISIBLE);
        segmentLearnText.postDelayed(()->{
            TransitionManager.beginDelayedTransition(LearnPoseView.this,new AutoTransition().addTarget(segmentLearnText).addTarget(segmentPractiseText).setInterpolator(new LinearInterpolator()));
            segmentLearnText.setVisibility(INVISIBLE);
            segmentPractiseText.setVisibility(INVISIBLE);
        },5000);
        stage1Bar.setBackgroundTintList(ColorStateList.valueOf(0xFF28337B));
        stage2Bar.setBackgroundTintList(ColorStateList.valueOf(0xFF4052C6));
    }

    /**
     * 开始下一组学习/练习
     */
    public void startLearnNext(){
        int stage=poseListView.getStage();
        if (stage==1){
            // In stage 1, reaching the last pose ends the round: thumbnails return to normal, the
            // strip folds back to its stacked centre without a listener, the guide and markers are
            // hidden, and the index restarts at 0. For example, with 3 poses the calls at index 0
            // and 1 advance to 1 and 2, and the call at index 2 resets. poses must not be empty.
            if (currentIndex==poses.size()-1){
                poseListView.reset();
                poseListView.startFold(null);
                hideGuide();
                currentIndex=0;
            }else {
                // The current pose's state is read from its entity, not its thumbnail. A pose in a
                // success or failure running state is moved to the matching finished state, and
                // any other state is left alone before the next pose is set running.
                if (poses.get(currentIndex).getState()== SinglePoseView.PoseState.POSE_FAILED_RUNNING){
                    poseListView.poseErrorFinish(currentIndex);
                }else if (poses.get(currentIndex).getState()== SinglePoseView.PoseState.POSE_SUCCESS_RUNNING){
                    poseListView.poseCorrectFinish(currentIndex);
                }
                currentIndex++;
                poseListView.poseLearning(currentIndex);

            }
        }else if (stage==2&&currentIndex!=poses.size()-1){
            currentIndex++;
            poseListView.poseLearning(currentIndex);
            if (scaleView!=null&&scaleView.isAttachedToWindow()){
                removeView(scaleView);
                scaleView=null;
            }
        }
    }
}
