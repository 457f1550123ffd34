/*
 * Abstract base for training pages: it wires a player view to its controller and loading
 * indicators, and shows a three-second toast when the video quality changes. It also runs a report
 * countdown, and sends usage metrics for content previews and for volume changes. Subclasses build
 * the layout and assign playerViewWrap, qualityToast and pauseView. They then call setupPlayer2
 * and applyLayoutMode from onEnterTrain. exit clears the view-model reference, the loading
 * overlay, the countdown and the sub-controller. Attachment starts a one-minute timer that reports
 * how the system volume changed since the page appeared.
 */
package com.sysato.virgo.training2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.text.HtmlCompat;

import com.sysato.digital.player.MediaManager;
import com.sysato.digital.player.PlayController2;
import com.sysato.digital.player.PlayerView2;
import com.sysato.virgo.R;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.settings.AudioManager;
import com.sysato.virgo.training.pause.TrainingPauseView;
import com.sysato.virgo.training2.model.RxEvent;
import com.sysato.virgo.utils.Formatter;
import com.sysato.virgo.widgets.LoadingView;
import com.sysato.virgo.widgets.TrainingReportCountDownView;
import com.sysato.virgo.widgets.VideoLoadingView;
import com.google.android.exoplayer2.Format;
import com.dortenia.gpadc.ssddemo.AiController;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.Objects;

import unnamed.CountDownCallback;
import unnamed.BuildUtils;
import unnamed.SysatoLog;
import unnamed.LoadingOverlay;
import unnamed.MetricReporter;
import unnamed.Navigator;
import unnamed.SpanUtils;
import unnamed.ITrainingViewController;
import unnamed.SystemPropertyUtils;

public abstract class BaseTrainingView extends PageView {

  protected TrainingPauseView pauseView;
  /**
   * Held softly, so this view does not keep the view model alive; it may read as null once cleared
   * or collected.
   */
  protected SoftReference<TrainingViewModel> viewModelRef;
  protected LoadingView loadingView;

  protected ConstraintLayout playerViewWrap;
  protected ITrainingViewController subController;
  private TrainingReportCountDownView countDownView;
  public boolean locked = false;
  public boolean finished = false;

  protected final LoadingView.Delegate loadingDelegate = new LoadingView.Delegate() {
    @Override
    public boolean canShow() {
      // 暂停ing
      return pauseView.getVisibility() != VISIBLE;
    }

    @Override
    public String getMessage() {
      return Formatter.formatNetworkSpeed(MediaManager.getInstance().getTransferStats().getTransferSpeed());
    }
  };

  private final Runnable hideToastTask = new Runnable() {
    @Override
    public void run() {
      // Guards subclasses that never assign qualityToast.
      if (qualityToast == null) {
        return;
      }

      qualityToast.setVisibility(GONE);
    }
  };

  protected TextView qualityToast;
  protected final PlayerView2.VideoQualityListener qualityListener = new PlayerView2.VideoQualityListener() {

    // Maps the video height to a label, for example 480 to standard, 720 to high, and 1080 or more
    // to ultra high.
    private String getQualityText(int height) {
      if (height < 720) {
        return getResources().getString(R.string.toast_video_quality_standard);
      }

      if (height < 1080) {
        return getResources().getString(R.string.toast_video_quality_high);
      }

      if (height >= 1080) {
        return getResources().getString(R.string.toast_video_quality_ultra_high);
      }

      return getResources().getString(R.string.toast_video_quality_high);
    }

    // format is a string resource whose placeholder takes the quality label. The result is parsed
    // as HTML, then the label is set in the gotham_bold font.
    private void onShowToast(int format, int height) {
      if (qualityToast == null) {
        return;
      }

      String qualityText = getQualityText(height);
      Spanned quality = HtmlCompat.fromHtml(getContext().getString(format, qualityText), HtmlCompat.FROM_HTML_MODE_COMPACT);
      CharSequence styledText = SpanUtils.font(getContext(), "gotham_bold", qualityText, quality);
      qualityToast.setText(styledText);
      qualityToast.setVisibility(VISIBLE);

      // Removing the pending hide first restarts the three-second timer when toasts arrive in
      // quick succession, so an earlier timer cannot hide a newer toast.
      qualityToast.removeCallbacks(hideToastTask);
      int duration = 3000;
      qualityToast.postDelayed(hideToastTask, duration);
    }

    @Override
    public void onShowVideoQualityBadToast(Format format) {
      onShowToast(R.string.toast_video_quality_bad, format.height);
    }

    @Override
    public void onShowVideoQualityGoodToast(Format format) {
      onShowToast(R.string.toast_video_quality_good, format.height);
    }

  };

  public BaseTrainingView(Context context) {
    this(context, null);
  }

  public BaseTrainingView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public abstract void onEnterTrain(RxEvent state, PlayController2 controller2, AiController aiController);

  protected void applyLayoutMode(String layoutMode) {
    float percent;
    if (playerViewWrap != null) {
      // Any value other than exactly "horizontal", including null, gives 40% width.
      percent = Objects.equals(layoutMode, "horizontal") ? 1f : 0.4f;
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(playerViewWrap);
      // The player and both mask overlays get the same percentage so the masks stay aligned with
      // the video.
      constraintSet.constrainPercentWidth(R.id.player_view, percent);
      constraintSet.constrainPercentWidth(R.id.bg_training_player_mask_top, percent);
      constraintSet.constrainPercentWidth(R.id.bg_training_player_mask_bottom, percent);
      constraintSet.applyTo(playerViewWrap);
    } else {
      SysatoLog.w("BaseTrainingView", "mPlayerViewWrap should be initialized in subclass before calling this method");
    }
  }

  protected void setupPlayer2(PlayController2 controller2, PlayerView2 playerView, LoadingView trainLoadingView) {
    playerView.setVisibility(View.VISIBLE);
    playerView.setPlayController(controller2);
    this.loadingView = trainLoadingView;
    // Must be set after loadingView is assigned, since the delegate's canShow reads pauseView,
    // which a subclass must have initialized.
    loadingView.setDelegate(loadingDelegate);

    VideoLoadingView videoLoadingView = playerView.findViewById(R.id.v_video_loading);
    // state 0 means the video is loading
    videoLoadingView.setDelegate(playState -> {
      if (playState == 0) {
        trainLoadingView.show();
      }
      else {
        trainLoadingView.hide(false);
      }
    });

    showStatsForNerds(playerView);
    // The bitrate switch appears only in test builds.
    playerView.showMultiBitrateSwitch(BuildUtils.INSTANCE.getForTest());

    playerView.setVideoQualityChangedDelegate(qualityListener);
  }

  protected String getName() {
    return getClass().getSimpleName();
  }

  @Override
  public void exit(String exitFrom) {
    super.exit(exitFrom);

    if (viewModelRef != null) {
      // Clears the soft reference itself rather than nulling the field, so later reads get null
      // from the reference.
      viewModelRef.clear();
    }
    LoadingOverlay.dismiss(false);
    if (countDownView != null) {
      countDownView.cancelCountDown();
    }
    if (subController != null) {
      subController.exit(exitFrom);
    }
  }

  public void initViewModel(TrainingViewModel viewModel) {
    viewModelRef = new SoftReference<>(viewModel);
  }

  private void showStatsForNerds(PlayerView2 playerView) {
    if (BuildUtils.INSTANCE.getForTest()) {
      // Even in test builds, the stats overlay appears only when this system property is true, and
      // it defaults to false.
      boolean show = SystemPropertyUtils.getSystemPropertyBoolean("debug.usr.global.media.player.statsnerds", false);
      playerView.showStatsForNerds(show);
    } else {
      playerView.showStatsForNerds(false);
    }
  }

  /**
   * Builds the countdown view on the first call and adds it to that call's container at full size.
   * Later calls reuse it, whatever container they pass. A srcProgress of exactly 30 cancels the
   * countdown, and any other value shows it and starts a 20 count.
   */
  protected void updateCountDown(ViewGroup container, int srcProgress) {
    if (countDownView == null) {
      countDownView = new TrainingReportCountDownView(getContext());
      container.addView(countDownView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      countDownView.setListener(new CountDownCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onFinished() {
          // On expiry, the record upload is queued if a control view model exists. Navigation to
          // the welcome page then happens in every case, tagged "stop_fail".
          if (BaseTrainingViewModel.getControlInstance() != null) {
            BaseTrainingViewModel.getControlInstance().uploadRecordLater();
          }
          Navigator.enterWelcome("stop_fail", false);
        }
      });
    }

    if (srcProgress == 30) {
      countDownView.cancelCountDown();
    } else {
      countDownView.show();
      countDownView.startCountDown(20);
    }
  }

  /**
   * 动作内容预览
   */
  protected void trackContentPreview(CourseInfo courseInfo) {
    // A null course info reports nothing.
    if (courseInfo != null) {
      Map<String, String> params = new androidx.collection.ArrayMap<>(3);
      params.put("content_type", "course");
      params.put("ai_type", courseInfo.getType());
      params.put("content_id", courseInfo.id);
      MetricReporter.newTrackEvent("content_preview")
        .put(params)
        .report();
    }
  }

  /**
   * Reads from the static control view model rather than viewModelRef, and returns null when no
   * control instance exists.
   */
  public CourseInfo getCourseInfo() {
    BaseTrainingViewModel baseTrainingViewModel = BaseTrainingViewModel.getControlInstance();
    if (baseTrainingViewModel != null) {
      return baseTrainingViewModel.courseInfo;
    }
    return null;
  }

  private Handler volumeHandler;
  /**
   * System volume at attach time, the baseline for the change report.
   */
  private long enterVolume;

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    enterVolume = AudioManager.getInstance().getVolume("system");
    if (volumeHandler == null) {
      // Created once on the main looper and reused across attachments.
      volumeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
          if (msg.what == 1000) {
            trackVolumeChanged();
          }
        }
      };
    }
    // Dropping earlier messages means re-attaching restarts the 60-second timer instead of
    // queueing a second report.
    volumeHandler.removeCallbacksAndMessages(null);
    volumeHandler.sendEmptyMessageDelayed(1000, 60000);
  }

  @Override
  protected void onDetachedFromWindow() {
    // Cancels a pending report so nothing is sent after the view leaves the window.
    volumeHandler.removeCallbacksAndMessages(null);
    super.onDetachedFromWindow();
  }

  /**
   * Reports the baseline, the current volume and their difference; for example, entering at 5 and
   * reading 8 reports a change of 3.
   */
  private void trackVolumeChanged() {
    int nowVolume = AudioManager.getInstance().getVolume("system");
    MetricReporter.newTrackEvent("content_volume_change")
      .put("enter", String.valueOf(enterVolume))
      .put("now", String.valueOf(nowVolume))
      .put("changed", String.valueOf(nowVolume - enterVolume))
      .report();
  }


}
