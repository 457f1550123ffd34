/*
 * Full-screen wrapper that shows the training complete view for a finished challenge and then
 * hands the ending to the injected complete-view controller.
 */
package com.sysato.virgo.training2;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sysato.virgo.widgets.complete.model.CompleteViewModel;

import java.util.Objects;

public class ChallengeCompleteView extends InjectableChallengeCompleteView {
  private final TrainingCompleteView completeView;

  public ChallengeCompleteView(Context context) {
    super(context);
    setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

    completeView = new TrainingCompleteView(context);
    addView(completeView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
  }

  /**
   * Throws NullPointerException if the challenge report response or the course info is missing.
   * Only then does the controller's showEnd run and the enter animation start.
   */
  public void show(ChallengeViewModel viewModel) {
    completeView.show(new CompleteViewModel(
      Objects.requireNonNull(viewModel.getChallengeStats().getReportResponse()),
      Objects.requireNonNull(viewModel.getCourseInfo()))
    );

    getCompleteViewController().showEnd(viewModel.getCourseInfo(), this);
    startAnimation(PageView.newEnterAnimation());
  }
}
