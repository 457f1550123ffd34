/*
 * Shows AI correction feedback over a training screen, fed from the shared FeedbackOverlay
 * observables and from camera error reports. A nested listener watches three overlay observables
 * and relays each change on the UI thread to setFeedback, setReplaceMovement or hide.
 * onAttachedToWindow creates the FeedbackDisplayController before it registers the error callback
 * and the listener, so their calls find a controller. exit, which onDetachedFromWindow also calls,
 * undoes that registration and releases the controller. init should run before attachment, because
 * the controller is built with sourceTag.
 */
package com.sysato.virgo.training2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.Observable;

import com.sysato.virgo.R;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.Feedback;

import unnamed.DeviceStatus;
import unnamed.FeedbackOverlay;
import unnamed.FeedbackDisplayController;
import unnamed.ThreadUtils;

public class AiFeedbackView extends FrameLayout {

  private String sourceTag;
  private FeedbackDisplayController feedbackWindow;

  /**
   * A camera error reported through DeviceStatus hides the feedback on the UI thread and tags the
   * hide with the error code.
   */
  private final DeviceStatus.AiErrorCallback errorCallback = new DeviceStatus.AiErrorCallback() {
    @Override
    public boolean onError(int error) {
      ThreadUtils.runOnUiThread(() -> hide("cameraError: " + error));
      return false;
    }

    @Override
    public boolean onErrorRemove(int error) {
      return false;
    }

    @Override
    public int getPriority() {
      // Uses this view's hashCode, so the priority differs from instance to instance rather than
      // being a fixed constant.
      return AiFeedbackView.this.hashCode();
    }
  };

  private final FeedbackPropertyListener propertyListener = new FeedbackPropertyListener(this);
  /**
   * Static and holding an explicit owner reference, so one callback object can be registered on
   * all three observables and unregistered as a unit.
   */
  private static class FeedbackPropertyListener extends Observable.OnPropertyChangedCallback {
    private final AiFeedbackView owner;

    public FeedbackPropertyListener(AiFeedbackView owner) {
      this.owner = owner;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
      ThreadUtils.postToUiThread(()->{
        FeedbackOverlay feedbackOverlay = FeedbackOverlay.INSTANCE;
        // All three observables share this one callback, so the identity comparison decides which
        // one fired and therefore which owner method runs.
        if (observable == feedbackOverlay.getFeedback()) {
          owner.setFeedback(feedbackOverlay.getFeedback());
        }
        else if (observable == feedbackOverlay.getReplaceMovement()) {
          owner.setReplaceMovement(feedbackOverlay.getReplaceMovement());
        }
        else if (observable == feedbackOverlay.getHide()) {
          owner.hide(feedbackOverlay.getHideFrom());
        }
      });
    }

    /**
     * Must be paired with release; the owner does this in onAttachedToWindow and exit.
     */
    public void start() {
      FeedbackOverlay feedbackOverlay = FeedbackOverlay.INSTANCE;
      feedbackOverlay.getFeedback().addOnPropertyChangedCallback(this);
      feedbackOverlay.getReplaceMovement().addOnPropertyChangedCallback(this);
      feedbackOverlay.getHide().addOnPropertyChangedCallback(this);
    }

    public void release() {
      FeedbackOverlay feedbackOverlay = FeedbackOverlay.INSTANCE;
      feedbackOverlay.getFeedback().removeOnPropertyChangedCallback(this);
      feedbackOverlay.getReplaceMovement().removeOnPropertyChangedCallback(this);
      feedbackOverlay.getHide().removeOnPropertyChangedCallback(this);
    }
  }

  public AiFeedbackView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void init(String sourceTag) {
    this.sourceTag = sourceTag;
  }

  public void exit(String exitFrom) {
    setVisibility(GONE);
    DeviceStatus.INSTANCE.removeCallback(errorCallback);
    if (feedbackWindow != null) {
      feedbackWindow.release(exitFrom);
    }
    propertyListener.release();
  }

  public void hide(String hideFrom) {
    if (feedbackWindow == null) {
      return;
    }
    feedbackWindow.hide(hideFrom);
  }

  public boolean isFeedbackVisible() {
    return feedbackWindow != null && feedbackWindow.isFeedbackVisible();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A new controller is built on every attach, using whatever sourceTag init last set.
    feedbackWindow = new FeedbackDisplayController(this, sourceTag);
    DeviceStatus.INSTANCE.addCallback(errorCallback);
    propertyListener.start();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    exit("onDetachedFromWindow");
  }

  // 关联动作详情
  public void setReplaceMovement(CourseInfo.ReplaceMovement movement) {
    // A null or hidden movement becomes a null feedback, which setFeedback only acts on while
    // feedback is already visible.
    Feedback feedback = null;
    if (movement != null && movement.needShow()) {
      feedback = new Feedback();
      feedback.id = movement.id;
      feedback.type = "replace";
      feedback.videoUrl = movement.videoUrl;
      feedback.actionType = "replace";
      feedback.text = movement.name;
    }
    setFeedback(feedback);
  }

  // 更正指导
  public void setFeedback(Feedback feedback) {
    // Acts when feedback is currently visible, so a null or hidden feedback can replace it, or
    // when the new feedback itself asks to be shown. Before attachment the controller is null and
    // nothing happens.
    if (feedbackWindow != null && (isFeedbackVisible() || (feedback != null && feedback.needShow()))) {
      // The window layout is inflated into this view lazily, on the first show only.
      if (getChildCount() == 0) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_training_ai_feedback_window, this, true);
      }
      // Hands the controller feedback.duplicate() rather than the object coming from the overlay.
      feedbackWindow.show(feedback == null ? null : feedback.duplicate());
    }
  }
}
