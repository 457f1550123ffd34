/*
 * Shows a score bar with a background Lottie animation, a score text and an optional new-record
 * animation. During setScore, an update listener counts the score text up from 0 to the target in
 * step with the animation's fraction. setText shows fixed text instead and detaches that listener
 * so animation frames stop overwriting it. Child views are bound in onFinishInflate, so the
 * setters may only run after inflation finishes.
 */
package com.sysato.virgo.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sysato.virgo.R;

import java.util.Locale;

public class ScoreSummaryBarView extends FrameLayout {

  /**
   * Counting listener currently attached to bgAnimation, kept so the next setter can remove it;
   * only one may drive scoreText at a time.
   */
  private ValueAnimator.AnimatorUpdateListener updateListener;
  private TextView scoreText;
  private TextView unitText;
  private LottieAnimationView newRecordAnimation;
  private LottieAnimationView bgAnimation;

  public ScoreSummaryBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.view_score_summary_bar, this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    scoreText = findViewById(R.id.tv_score);
    unitText = findViewById(R.id.tv_unit);
    newRecordAnimation = findViewById(R.id.animation_new_record);
    bgAnimation = findViewById(R.id.lav_bg);
  }

  public void setScore(float score, boolean isNewRecord) {
    // The unit defaults to the R.string.cent text.
    setScore(score, isNewRecord, getResources().getString(R.string.cent));
  }

  public void setText(String text, String unit, boolean isNewRecord) {
    // Without this removal, a counter left by an earlier setScore would replace the text on each
    // frame of the animation played below.
    if (updateListener != null) {
      bgAnimation.removeUpdateListener(updateListener);
      updateListener = null;
    }

    this.bgAnimation.setAnimation("lottie/score_summary_bar_bg.json");
    this.bgAnimation.playAnimation();
    // Size unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel value read from resources; the
    // cast on the next line requires scoreText to sit in a RelativeLayout.
    scoreText.setTextSize(0, getResources().getDimensionPixelOffset(R.dimen.training_complete_score_bar_chinese_text_size));
    ((RelativeLayout.LayoutParams) scoreText.getLayoutParams()).bottomMargin = getResources().getDimensionPixelOffset(R.dimen.training_complete_score_bar_chinese_text_margin_bottom);
    scoreText.setText(text);
    unitText.setText(unit);
    if (isNewRecord) {
      newRecordAnimation.setVisibility(VISIBLE);
      newRecordAnimation.playAnimation();
    } else {
      newRecordAnimation.setVisibility(GONE);
    }
  }

  public void setScore(float score, boolean isNewRecord, String unit) {
    // Passes true as the whole-number flag, so whole scores count up as integers; isNewRecord goes
    // to the flag that shows the badge.
    setScore(score, true, isNewRecord, unit);
  }

  /**
   * The first flag decides whether a whole score may count as integers; isNewRecord2 alone toggles
   * the new-record animation.
   */
  public void setScore(float score, boolean isNewRecord, boolean isNewRecord2, String unit) {
    if (updateListener != null) {
      bgAnimation.removeUpdateListener(updateListener);
      updateListener = null;
    }

    updateListener = new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        // Example at fraction 0.5: score 85.0 with the flag set shows Math.round(42.5f) = "43",
        // while score 85.5 shows "%.1f" of 42.75 = "42.8". At fraction 1 they end at "85" and
        // "85.5".
        if (isNewRecord) {
          if (score == (int) score) {
            scoreText.setText(String.valueOf(Math.round(score * animation.getAnimatedFraction())));
            return ;
          }
        }
        scoreText.setText(String.format(Locale.ENGLISH, "%.1f", score * animation.getAnimatedFraction()));
      }
    };

    bgAnimation.addAnimatorUpdateListener(updateListener);

    this.bgAnimation.setAnimation("lottie/score_summary_bar_bg.json");
    this.bgAnimation.playAnimation();
    scoreText.setTextSize(0, getResources().getDimensionPixelOffset(R.dimen.training_complete_score_bar_text_size));
    ((RelativeLayout.LayoutParams) scoreText.getLayoutParams()).bottomMargin = getResources().getDimensionPixelOffset(R.dimen.training_complete_score_bar_text_margin_bottom);
    unitText.setText(R.string.cent);
    if (isNewRecord2) {
      newRecordAnimation.setVisibility(VISIBLE);
      newRecordAnimation.playAnimation();
    } else {
      newRecordAnimation.setVisibility(GONE);
    }
    // The unit label ends as unit, replacing the cent text set above.
    unitText.setText(unit);
  }
}
