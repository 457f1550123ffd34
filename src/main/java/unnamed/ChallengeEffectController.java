/*
 * Plays per-rep visual and sound effects on a challenge screen. setView must run first to bind the
 * shock-wave view, two Lottie views and the overlap container; start then subscribes this object
 * to the AI result's count, picks a challenge type from the challenge name or its movement's
 * effect settings, and sets up the views. Each count change is handled by onPropertyChanged, which
 * calls onCountChanged only while the challenge status is 30 and the count is positive. For
 * squats, a delayed main-thread message brings back the looping cooling animation two seconds
 * after the last rep.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.databinding.Observable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.sysato.virgo.R;
import com.sysato.virgo.challenge.model.Movement;
import com.sysato.virgo.training2.BounceShockWaveView;
import com.sysato.virgo.training2.ChallengeViewModel;
import com.sysato.virgo.training2.TrainingActivity;
import com.sysato.virgo.ui.SharedViewModel;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 挑战特效控制类
 */
public class ChallengeEffectController extends Observable.OnPropertyChangedCallback implements Handler.Callback {
    private final static String TAG = "ChallengeEffect";
    private final static List<String> SUPPORTED_EFFECT_TYPES = Arrays.asList("JSON", "ZIP");
    /**
     * Message code for the delayed cooling restore; handleMessage reacts only to this value.
     */
    private final static int MSG_COOLING = 0x3E8;

    /**
     * 挑战计数和动画展示类
     * 1 开合跳，2 深蹲，3 动态挑战
     */
    private int challengeType;
    private String challengeName;
    /**
     * 特效展示相关的动效控件
     * bounceShockWaveView 背景震动效果
     * effectAnimationView 动效播放
     * coolingAnimationView 深蹲冷却动效
     * overlapContainer  动作中需要重叠展示
     */
    private BounceShockWaveView bounceShockWaveView;
    private FontDelegateLottieAnimationView effectAnimationView;
    private FontDelegateLottieAnimationView coolingAnimationView;
    private FrameLayout overlapContainer;
    private ChallengeViewModel challengeViewModel;
    private Movement movement;
    /**
     * Rotation in degrees for the next overlap view. Each overlap rep adds the movement's effect
     * rotation to it, and setView sets it back to 0.
     */
    private int overlapRotation = 0;
    /**
     * Records whether effectAnimationView already holds the type 3 composition. start clears it so
     * the next challenge loads the composition again.
     */
    private boolean effectCompositionSet = false;

    /**
     * Bound to the main looper with this object as the callback, so MSG_COOLING is handled on the
     * main thread, where the cooling view may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);

    /**
     * 设置展示View，清除上一次遗留的state
     */
    public void setView(ViewGroup viewGroup) {
        bounceShockWaveView = viewGroup.findViewById(R.id.bounceShockWave);
        effectAnimationView = viewGroup.findViewById(R.id.lottie_effect);
        coolingAnimationView = viewGroup.findViewById(R.id.lottie_cooling);
        overlapContainer = viewGroup.findViewById(R.id.fl_over_lap);
        // Removes overlap views left from an earlier challenge before the container is hidden.
        overlapContainer.removeAllViews();
        overlapContainer.setVisibility(View.GONE);
        effectAnimationView.reset();
        coolingAnimationView.reset();
        overlapRotation = 0;
    }

    /**
     * 开始并监听模块，显示对应动效
     */
    public void start(ChallengeViewModel challengeViewModel) {
        this.challengeViewModel = challengeViewModel;
        // From here on, every change to the count reaches onPropertyChanged.
        challengeViewModel.getAiResult().count.addOnPropertyChangedCallback(this);
        coolingAnimationView.setVisibility(View.GONE);
        this.movement = challengeViewModel.getChallenge().getMovement();
        effectCompositionSet = false;
        // Both values start empty, so a null movement can never select type 3.
        String effectUrl = "";
        String effectType = "";
        if (movement != null) {
            effectUrl = movement.getEffectUrl();
            effectType = movement.getEffectType();
        }
        challengeName = challengeViewModel.getChallenge().getName();
        // The name checks come before the effect URL check. A name with a jumping-jack or squat
        // prefix always uses the bundled animation, even when the movement has its own effect URL.
        if (TextUtils.isEmpty(challengeName)) {
            challengeType = 0;
        } else if (challengeName.startsWith("一分钟开合跳") || challengeName.startsWith("开合跳")) {
            challengeType = 1;
            effectAnimationView.setAnimation(R.raw.lottie_jumping_jack);
        } else if (challengeName.startsWith("一分钟深蹲") || challengeName.startsWith("深蹲")) {
            challengeType = 2;
            effectAnimationView.setAnimation(R.raw.lottie_squat);
            showCoolingAnimation();
        } else if (!TextUtils.isEmpty(effectUrl) && SUPPORTED_EFFECT_TYPES.contains(effectType)) {
            challengeType = 3;
        } else {
            challengeType = 0;
        }
        // The shock wave is turned on only for type 0, which is also the only type that hides the
        // effect view.
        bounceShockWaveView.setWaveEnable(challengeType == 0);
        effectAnimationView.setVisibility(challengeType == 0 ? View.GONE : View.VISIBLE);
    }

    private void hideCoolingAnimation() {
        coolingAnimationView.setVisibility(View.GONE);
    }

    /**
     * 按挑战类型播放计数动效：1 开合跳，2 深蹲，3 动态挑战
     */
    private void onCountChanged(AiResult aiResult) {
        if (challengeType == 1) {
            ThreadUtils2.runOnUiThread(() -> effectAnimationView.playAnimation());
        } else if (challengeType == 2) {
            ThreadUtils2.runOnUiThread(() -> {
                // Splits the squat animation into thirds chosen by count mod 3. Count 4 gives 1,
                // so progress 0.333 to 0.666 plays; count 3 gives 0, so progress 0 to 0.333 plays.
                // The count is read when the lambda runs, not when it is posted.
                int minProgress = aiResult.count.get() % 3;
                effectAnimationView.setMinAndMaxProgress(minProgress * 0.333f, (minProgress + 1) * 0.333f);
                effectAnimationView.playAnimation();
                hideCoolingAnimation();
                // Removing the pending message before sending it again restarts the 2000 ms timer.
                // The cooling animation returns only 2 s after the latest rep.
                if (handler.hasMessages(MSG_COOLING)) {
                    handler.removeMessages(MSG_COOLING);
                }
                handler.sendEmptyMessageDelayed(MSG_COOLING, 2000);
            });
        } else if (challengeType == 3) {
            ThreadUtils2.runOnUiThread(() -> {
                // Overlap mode also needs a preloaded composition; without one the rep falls back
                // to the single effect view.
                if (movement != null && "OVERLAP".equals(movement.getEffectMode()) && challengeViewModel.getPreloadResult() != null) {
                    playOverLapAnimation();
                } else {
                    int count = challengeViewModel.getAiResult().count.get();
                    // The composition is set on the first handled rep. Later reps replay the
                    // animation already loaded.
                    if (count == 1 || !effectCompositionSet) {
                        setLVEffectAnimation(effectAnimationView);
                        effectCompositionSet = true;
                    }
                    effectAnimationView.playAnimation();
                }
            });

        }
        // This check runs for every handled count change, including type 0, so action music can
        // play even when no visual effect does.
        if (movement == null || TextUtils.isEmpty(movement.getActionMusicUrl())) {
            AppLog.d(TAG, "movement or actionMusicUrl is empty");
        } else {
            ThreadUtils2.runOnUiThread(() -> AudioPlayer.playAudio(AppContext.getContext(), Uri.parse(movement.getActionMusicUrl()), 0));
        }
        SharedViewModel viewModel = TrainingActivity.activeInstance.sharedViewModel;
    }

    /**
     * 叠加播放动效，每次按动作配置的角度旋转
     */
    private void playOverLapAnimation() {
        // Drops the oldest overlay while more than five remain. A sixth child brings the count
        // back to five before the new one is added, so at most six views overlap.
        if (overlapContainer.getChildCount() > 5) {
            overlapContainer.removeViewAt(0);
        }
        if (overlapContainer.getVisibility() == View.GONE) {
            overlapContainer.setVisibility(View.VISIBLE);
        }
        FontDelegateLottieAnimationView overlapView = new FontDelegateLottieAnimationView(overlapContainer.getContext());
        // The -1 width and height are ViewGroup.LayoutParams.MATCH_PARENT, so each overlay fills
        // the container.
        overlapContainer.addView(overlapView, -1, -1);
        setLVEffectAnimation(overlapView);
        overlapView.playAnimation();
        overlapView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // Each overlay removes itself when its animation finishes.
                overlapContainer.removeView(overlapView);
            }
        });
        overlapView.setRotation(overlapRotation);
        // The current rotation is applied before it is advanced. With an effect rotation of 120
        // the values go 0, 120, 240, 360 (not above 360, so kept), then 480 wraps to 120.
        overlapRotation += movement.getEffectRotation();
        if (overlapRotation > 360) {
            overlapRotation -= 360;
        }
    }

    /**
     * Uses the preloaded composition when there is one and the bundled jumping-jack animation
     * otherwise, then reports which source was used.
     */
    private void setLVEffectAnimation(LottieAnimationView lottieAnimationView) {
        LottieComposition composition = challengeViewModel.getPreloadResult();
        if (composition != null) {
            AppLog.d(TAG, "preload success and load dynamic lottie");
            lottieAnimationView.setComposition(composition);
            trackLottieDisplayResult("dynamic");
        } else {
            AppLog.d(TAG, "preload failed and load default lottie");
            lottieAnimationView.setAnimation(R.raw.lottie_jumping_jack);
            trackLottieDisplayResult("apk_default");
        }
    }

    /**
     * 深蹲冷却动效
     */
    private void showCoolingAnimation() {
        coolingAnimationView.setVisibility(View.VISIBLE);
        // The view fades in over one second while the cooling animation loops with no end, until
        // hideCoolingAnimation hides it on the next squat rep.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1000L);
        coolingAnimationView.startAnimation(alphaAnimation);
        coolingAnimationView.setAnimation(R.raw.lottie_squat_cooling);
        coolingAnimationView.setRepeatMode(ValueAnimator.RESTART);
        coolingAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        coolingAnimationView.playAnimation();
    }

    private void trackLottieDisplayResult(String fileSource) {
        // Capacity 6 with a movement and 4 without, matching the number of entries put below.
        Map<String, String> paramMap = new ArrayMap<>(movement != null ? 6 : 4);
        if (movement != null) {
            paramMap.put("movement_id", movement.id);
            paramMap.put("movement_effect_ur", movement.movementEffect.uri);
        }
        paramMap.put("content_type", "challenge");
        paramMap.put("ai_type", "challenge");
        paramMap.put("content_id", challengeViewModel.getChallengeStats().getChallengeId());
        paramMap.put("display_effect_file_source", fileSource);
        MetricReporter.newTrackEvent("preload_result_display").put(paramMap).report();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == MSG_COOLING) {
            showCoolingAnimation();
        }
        // Returns true for every message, so each one counts as handled.
        return true;
    }

    /**
     * 计数数据回调，对应显示播放动效
     */
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // challengeViewModel is null before start, so count changes that arrive earlier are
        // ignored.
        if (challengeViewModel != null && challengeViewModel.getChallengeStats().getStatus().get() == 30) {
            AiResult aiResult = challengeViewModel.getAiResult();
            // Counts of zero or below are skipped, so no effect or sound plays for them.
            if (aiResult.count.get() <= 0) {
                return;
            }
            onCountChanged(aiResult);
        }
    }


}
