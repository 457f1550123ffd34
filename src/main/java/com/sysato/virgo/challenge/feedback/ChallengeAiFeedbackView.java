/*
 * Frame view that shows AI feedback through a FeedbackDisplayController and hides it when the
 * device reports a camera error. The controller and the error callback live only while the view is
 * attached: attaching creates the controller and registers the callback, detaching unregisters it
 * and releases the controller. init inflates the layout separately and is not called by the view
 * itself. setFeedback uses the controller directly, so it needs the view to have been attached
 * first.
 */
package com.sysato.virgo.challenge.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sysato.virgo.R;
import com.sysato.virgo.entity.Feedback;

import unnamed.DeviceStatus;
import unnamed.FeedbackDisplayController;
import unnamed.ThreadUtils2;

public class ChallengeAiFeedbackView extends FrameLayout {

    private FeedbackDisplayController feedbackWindow;

    /**
     * Uses the view's hash code as its priority; onError posts hide to the UI thread so the view
     * is touched only there.
     */
    private final DeviceStatus.AiErrorCallback cameraErrorListener = new DeviceStatus.AiErrorCallback() {
        @Override
        public int getPriority() {
            return ChallengeAiFeedbackView.this.hashCode();
        }

        @Override
        public boolean onError(int errorCode) {
            ThreadUtils2.runOnUiThread(() -> hide("cameraError: " + errorCode));
            return false;
        }

        @Override
        public boolean onErrorRemove(int errorCode) {
            return false;
        }
    };

    public ChallengeAiFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide(String reason) {
        if (feedbackWindow != null) {
            feedbackWindow.hide(reason);
        }
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_challenge_ai_feedback_window, this, true);
    }

    public boolean isFeedbackVisible() {
        return feedbackWindow != null && feedbackWindow.isFeedbackVisible();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new controller is built on every attach, replacing any earlier one.
        this.feedbackWindow = new FeedbackDisplayController(this, null);
        DeviceStatus.INSTANCE.addCallback(cameraErrorListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        DeviceStatus.INSTANCE.removeCallback(cameraErrorListener);
        super.onDetachedFromWindow();
        // Released after unregistering, so no camera error can reach a released controller.
        this.feedbackWindow.release("onDetachedFromWindow");
    }

    public void release(String reason) {
        if (feedbackWindow != null) {
            feedbackWindow.release(reason);
        }
    }

    public void setFeedback(Feedback feedback) {
        // Passes feedback.duplicate() rather than the caller's instance; a null feedback is
        // forwarded as null.
        feedbackWindow.show(feedback == null ? null : feedback.duplicate());
    }
}
