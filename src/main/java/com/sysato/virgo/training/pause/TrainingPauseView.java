/*
 * A ViewSwitcher overlay that shows a paused-training panel and short feedback for seek and
 * section-skip controls over a training player. The `paused` flag is synced from the delegate by
 * refresh(), and each change runs doPlayOrPause, which shows or hides the panel.
 * VideoControlEvents from the EventBus arrive on the main thread. Each one swaps the pause icon
 * for a control icon, shows the panel, reports a tracking event and queues a handler message 2 s
 * later that restores the icon or hides the panel. Most display steps read a PauseDelegate, so
 * setDelegate must run before refresh or any event does real work.
 */
package com.sysato.virgo.training.pause;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.airbnb.lottie.LottieAnimationView;
import com.sysato.virgo.R;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.training2.BaseTrainingViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import unnamed.DisposableHolder;
import unnamed.EventBus;
import unnamed.SysatoLog;
import unnamed.FontLoader;
import unnamed.PageTrackBuilder;
import unnamed.PauseDelegate;
import unnamed.VideoControlEvent;
import unnamed.ThreadUtils;

public class TrainingPauseView extends ViewSwitcher {
    private static final String TAG = "TrainingPauseView";
    /**
     * Starts true. refresh() stores delegate.isPlaying() here, so true means playback is running.
     * Its change callback hides the panel on true and shows it on false.
     */
    private final ObservableBoolean paused = new ObservableBoolean(true);
    private PauseDelegate delegate;
    private Disposable playbackSubscription;
    /**
     * A colour resource id, not a colour value. It is resolved in formatTimeOverText, so a
     * changeStyle call only shows on the next doShow.
     */
    private int textColor = R.color.white;
    /**
     * Type of the last control event. It is read 100 ms after each doShow to pick the note text,
     * and cleared by doPlayOrPause and doHide so a stale seek note is not shown again.
     */
    private String eventId;
    /**
     * Runs on the main looper, so both messages touch views safely. MESSAGE_SHOW puts the pause
     * icon back and MESSAGE_HIDE hides the panel. Both are queued 2000 ms after a control event
     * and purged on detach.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MESSAGE_SHOW:
                    resetPauseIcon();
                    break;
                case MESSAGE_HIDE:
                    doHide();
                    break;
            }
        }
    };
    private static final int MESSAGE_SHOW = 1000;
    private static final int MESSAGE_HIDE = 1001;
    /**
     * True only after setDelegate received a different instance. refresh() consumes it to force
     * one notification.
     */
    private boolean delegateChanged;

    private TextView subsectionPositionText;

    private String contentId;
    private String recordId;
    private String subSectionId;

    /**
     * setAnimateFirstView(true) makes the first child also play the fade-in. The property callback
     * means every set() that changes `paused`, and every notifyChange(), runs doPlayOrPause.
     */
    public TrainingPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_training_pause, this);
        setAnimateFirstView(true);
        subsectionPositionText = findViewById(R.id.tv_subsection_position);

        setInAnimation(context, R.anim.activity_fade_in);
        setOutAnimation(context, R.anim.activity_fade_out);

        paused.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                doPlayOrPause();
            }
        });
    }


    /**
     * Chooses the note under the panel from eventId and the delegate's clock, in milliseconds.
     * Example: FAST_BACKWARD_15_WITH_INTERACTION at position 9000 is under 15000, so the previous
     * note shows; at 20000 it is hidden. For FAST_FORWARD_15_WITH_INTERACTION with duration 60000
     * and position 50000, the remaining 10000 is under 15000, so the next note shows. It needs a
     * non-null delegate because it dereferences it directly.
     */
    private void displaySubsectionPosition() {
        SysatoLog.i(TAG, "displaySubsectionPosition");
        if (TextUtils.equals("FAST_BACKWARD_15_WITH_INTERACTION", eventId)) {
            if (delegate.getPosition() < 15000L) {
                subsectionPositionText.setText(R.string.pause_control_prev_note);
                subsectionPositionText.setVisibility(View.VISIBLE);
            } else {
                subsectionPositionText.setVisibility(View.INVISIBLE);
                return;
            }
        } else if (TextUtils.equals("FAST_FORWARD_15_WITH_INTERACTION", eventId)) {
            // Time left until the end of the media. Notes appear only inside the last 15 s.
            long position = delegate.getDuration() - delegate.getPosition();
            if (position < 15000L) {
                subsectionPositionText.setText(R.string.pause_control_next_note);
                subsectionPositionText.setVisibility(View.VISIBLE);
            } else {
                subsectionPositionText.setVisibility(View.INVISIBLE);
                return;
            }
        } else if (TextUtils.equals("FAST_FORWARD_INTERACTION", eventId)) {

            int res = delegate.checkFirstOrLastSubsection();
            //if it is FIRST
            if (res == -1) {
                subsectionPositionText.setText(R.string.pause_control_prev_note);
                subsectionPositionText.setVisibility(View.VISIBLE);
            } else {
                subsectionPositionText.setVisibility(View.INVISIBLE);
                return;
            }
        } else if (TextUtils.equals("FAST_BACKWARD_INTERACTION", eventId)) {

            int res = delegate.checkFirstOrLastSubsection();
            if (res == 1) {
                subsectionPositionText.setText(R.string.pause_control_next_note);
                subsectionPositionText.setVisibility(View.VISIBLE);
            } else {
                subsectionPositionText.setVisibility(View.INVISIBLE);
                return;
            }
        } else if (TextUtils.equals("FAST_BACKWARD", eventId)
                || TextUtils.equals("FAST_FORWARD", eventId)) {
            // checkFirstOrLastSubsection may be called twice. A result of 1 shows the
            // last-subsection text, -1 the first-subsection text, and anything else hides the
            // note.
            if (delegate.checkFirstOrLastSubsection() == 1) {
                subsectionPositionText.setText(R.string.subsection_last);
                subsectionPositionText.setVisibility(View.VISIBLE);
            } else if (delegate.checkFirstOrLastSubsection() == -1) {
                subsectionPositionText.setText(R.string.subsection_first);
                subsectionPositionText.setVisibility(View.VISIBLE);
            } else {
                subsectionPositionText.setVisibility(View.INVISIBLE);
            }
        } else {
            subsectionPositionText.setVisibility(View.INVISIBLE);
        }
    }

    public void changeStyle(int textColor) {
        this.textColor = textColor;
    }

    /**
     * The subscription is built only while the field is null, so reattaching reuses it. It is
     * handed to DisposableHolder on every attach and taken back on detach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playbackSubscription == null) {
            playbackSubscription = EventBus.getDefault().toObservable(VideoControlEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handlePlaybackEvent);
        }
        DisposableHolder.add(playbackSubscription);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending show/hide messages so they cannot run against a detached view.
        handler.removeCallbacksAndMessages(null);
        DisposableHolder.remove(playbackSubscription);
    }

    /**
     * Does nothing without a delegate. The ids are cached only for the tracking reports in
     * doPlayOrPause, and an empty id is used when there is no current subsection.
     * ObservableBoolean.set fires only on a real change. After a delegate swap, a matching value
     * still needs notifyChange(). Example: flag true, new delegate playing, so notifyChange runs
     * doPlayOrPause and the panel hides.
     */
    public void refresh(BaseTrainingViewModel viewModel) {
        if (delegate == null) return;
        contentId = viewModel.courseInfo.contentId;
        recordId = viewModel.courseInfo.recordId;
        subSectionId = (viewModel.currentSubSection.get() == null)
                ? ""
                : viewModel.currentSubSection.get().id;
        boolean playing = delegate.isPlaying();
        if (paused.get() == playing) {
            // Need to notify a change to refresh views bound to it
            // even when the binding variable has not changed value
            if (delegateChanged) {
                delegateChanged = false;
                paused.notifyChange();
            }
        } else {
            paused.set(playing);
        }
    }

    public void setDelegate(PauseDelegate delegate) {
        // Compares by reference. Passing the same instance again clears any pending forced
        // refresh.
        delegateChanged = this.delegate != delegate;
        this.delegate = delegate;
    }

    /**
     * Runs only from the `paused` callback. On true, a queued MESSAGE_HIDE means a control event
     * is already showing feedback, so both the continue report and the immediate hide are skipped
     * and the message hides the panel later. On false, any queued hide is cancelled so the panel
     * stays up.
     */
    private void doPlayOrPause() {
        eventId = null;
        if (this.paused.get()) {
            if (!handler.hasMessages(MESSAGE_HIDE)) {
                PageTrackBuilder.Companion.create("trigger", "virgo_classroom")
                        .put("element_name", "continue_course")
                        .put("record_id", recordId)
                        .put("content_id", contentId)
                        .put("sub_section_id", subSectionId)
                        .report();
                doHide();
            }
        } else {
            if (handler.hasMessages(MESSAGE_HIDE)) {
                handler.removeMessages(MESSAGE_HIDE);
            }
            resetPauseIcon();
            doShow();
            PageTrackBuilder.Companion.create("trigger", "virgo_classroom")
                    .put("element_name", "pause_course")
                    .put("record_id", recordId)
                    .put("content_id", contentId)
                    .put("sub_section_id", subSectionId)
                    .report();

            LottieAnimationView lottieView = findViewById(R.id.lottie_ai_recognizing);
            // Child 1 is the AI-recognizing page with its Lottie animation and child 0 is the
            // normal pause page. The animation starts only when switching to child 1 and is
            // cancelled when switching back.
            if (this.delegate.isAiRecognizing()) {
                if (getDisplayedChild() != 1) {
                    setDisplayedChild(1);
                    lottieView.setAnimation(R.raw.ai_recognizing);
                    lottieView.playAnimation();
                } else {
                    getChildAt(1).setVisibility(View.VISIBLE);
                }
            } else {
                if (getDisplayedChild() != 0) {
                    setDisplayedChild(0);
                    lottieView.cancelAnimation();
                } else {
                    getChildAt(0).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * No-op without a delegate. The 140 ms durations override the switcher's fade animations.
     * Fade-in and the reset to child 0 happen only when the panel was hidden, so repeated events
     * just refresh its content. Alpha 0 for a disabled delegate keeps the panel laid out but
     * unseen.
     */
    private void doShow() {
        if (delegate == null) return;

        getOutAnimation().setDuration(140);
        getInAnimation().setDuration(140);
        if (getVisibility() != View.VISIBLE) {
            if (getDisplayedChild() != 0) {
                reset();
                setDisplayedChild(0);
            }
            setVisibility(View.VISIBLE);

            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(140);
            this.startAnimation(alphaAnimation);
        }
        formatTimeOverText(delegate.getTimeOverview());
        // Delayed 100 ms, so the note uses eventId and the delegate position as they are then, not
        // as they were at show time.
        ThreadUtils.postToUiThreadDelayed(this::displaySubsectionPosition, 100);

        setAlpha(delegate.isDisable() ? 0.0f : 1.0f);
        setBackground();
    }

    /**
     * Example "03:20/10:00": the slash is at index 5, so "03:20" gets the bold font and textColor
     * and the rest stays default. Null, empty or slash-free text is set as is. The TypefaceSpan
     * constructor taking a Typeface exists only from API 28, hence the plain fallback below it.
     */
    private void formatTimeOverText(String timeOver) {
        TextView textView = findViewById(R.id.tv_pause_time);
        int splitPosition = TextUtils.isEmpty(timeOver) ? -1 : timeOver.indexOf("/");
        if (splitPosition == -1) {
            textView.setText(timeOver);
            return;
        }

        // Set the format that we need
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SpannableString spannableString = new SpannableString(timeOver);
            spannableString.setSpan(
                    new TypefaceSpan(FontLoader.getFont(getContext(), "gotham_bold")),
                    0, splitPosition,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(textColor, null)),
                    0, splitPosition,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            textView.setText(spannableString);
        } else {
            textView.setText(timeOver);
        }
    }

    /**
     * eventId is stored and a transition started before the type check, so an unknown type still
     * updates eventId but changes no icon, report or visibility. Each known type, including its
     * interaction variant, maps to one icon and one tracking element name.
     */
    private void handlePlaybackEvent(VideoControlEvent event) {

        SysatoLog.i(TAG, "event=" + event.type);
        eventId = event.type;
        TransitionManager.beginDelayedTransition(this);
        String elementName = null;
        ImageView iv = findViewById(R.id.iv_pre);
        if ("FAST_FORWARD".equals(event.type)
                || "FAST_FORWARD_INTERACTION".equals(event.type)) {
            iv.setImageResource(R.drawable.ic_training_pre);
            elementName = "previous_section";
        } else if ("FAST_BACKWARD".equals(event.type)
                || "FAST_BACKWARD_INTERACTION".equals(event.type)) {
            iv.setImageResource(R.drawable.ic_training_next);
            elementName = "next_section";
        } else if ("FAST_FORWARD_WITH_TIME".equals(event.type)
                || "FAST_FORWARD_15_WITH_INTERACTION".equals(event.type)) {
            iv.setImageResource(R.drawable.ic_training_forward_with_time);
            elementName = "fast_forward_15_second";
        } else if ("FAST_BACKWARD_WITH_TIME".equals(event.type)
                || "FAST_BACKWARD_15_WITH_INTERACTION".equals(event.type)) {
            iv.setImageResource(R.drawable.ic_training_backward_with_time);
            elementName = "back_15_second";
        } else if ("FAST_FORWARD_WITH_30".equals(event.type)) {
            iv.setImageResource(R.drawable.ic_training_forward_with_30);
            elementName = "fast_forward_30_second";
        } else if ("FAST_BACKWARD_WITH_30".equals(event.type)) {
            iv.setImageResource(R.drawable.ic_training_backward_with_30);
            elementName = "back_30_second";
        } else {
            return;
        }

        PageTrackBuilder
                .Companion
                .create("trigger", "virgo_classroom")
                .put("element_name", elementName)
                .put("record_id", event.recordId)
                .put("content_id", event.contentId)
                .put("sub_section_id", event.subSectionId)
                .report();

        iv.setVisibility(VISIBLE);
        findViewById(R.id.iv_pause).setVisibility(GONE);

        // Called before the delegate null check. doShow returns early by itself when the delegate
        // is missing.
        doShow();

        if (delegate == null) {
            SysatoLog.e(TAG, "mDelegate is null");
            return;
        }

        // Removing before sending restarts the 2 s timer, so two events 1 s apart act 3 s after
        // the first one. When paused, the panel stays and only its icon reverts. When playing, the
        // whole panel hides.
        if (!delegate.isPlaying()) {
            handler.removeMessages(MESSAGE_SHOW);
            handler.sendEmptyMessageDelayed(MESSAGE_SHOW, 2000);
        } else {
            handler.removeMessages(MESSAGE_HIDE);
            handler.sendEmptyMessageDelayed(MESSAGE_HIDE, 2000);
        }
    }

    /**
     * Null-safe, unlike direct delegate calls, because setBackground can run in any state.
     */
    private boolean isPlaying() {
        return delegate != null && delegate.isPlaying();
    }

    private void resetPauseIcon() {
        // This function is called on main thread.
        TransitionManager.beginDelayedTransition(this);
        findViewById(R.id.iv_pause).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_pre).setVisibility(GONE);
    }

    /**
     * While playing, the outer background is cleared and the inner pages get the compact
     * background. While paused, the whole switcher gets the dialog background and the pause
     * frame's own background is cleared.
     */
    private void setBackground() {
        if (isPlaying()) {
            setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.fl_pause).setBackgroundResource(R.drawable.bg_pause_dialog_mini);
            findViewById(R.id.ll_ai_recognizing).setBackgroundResource(R.drawable.bg_pause_dialog_mini);
        } else {
            setBackgroundResource(R.drawable.bg_pause_dialog);
            findViewById(R.id.fl_pause).setBackgroundColor(0);
        }
    }

    /**
     * Clears eventId even when already hidden. INVISIBLE rather than GONE keeps the panel's layout
     * space.
     */
    private void doHide() {
        eventId = null;
        if (getVisibility() == View.VISIBLE) {
            subsectionPositionText.setVisibility(View.INVISIBLE);
            setVisibility(View.INVISIBLE);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(140);
            this.startAnimation(alphaAnimation);
        }
    }
}
