/*
 * Shows one summary figure: a title, a Lottie icon animation, and a value text that counts up from
 * 0 to the target as the animation progresses. Each setter sets the title, starts the animation
 * from a file path or raw resource, removes all update listeners and attaches a counter for its
 * own value type. As a result, only the most recent setter drives the value text. The variants
 * differ only in how the animated fraction of the target is formatted: percent, integer, one
 * decimal or duration.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.RawRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sysato.virgo.R;
import com.sysato.virgo.utils.Formatter;

import java.util.Locale;

import unnamed.BuildUtils;

public class SummaryIconView extends ConstraintLayout {

  private LottieAnimationView lottieView;
  private TextView valueText;
  private TextView titleText;

  public SummaryIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.view_summary_icon, this);

    // In debuggable builds only, a click replays the display with 90000 ms, i.e. 90 seconds.
    if (BuildUtils.INSTANCE.isDebug()) {
      setOnClickListener(view -> {
        setTime(90000, "时间", "lottie/summary_icon_time.json");
      });
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Views are found here, after inflation, so no setter may be called before onFinishInflate.
    lottieView = findViewById(R.id.lottieView);
    valueText = findViewById(R.id.tv_value);
    titleText = findViewById(R.id.tv_title);
  }

  public void setPercent(float percent, String title, String animationFilePath) {
    titleText.setText(title);
    lottieView.setAnimation(animationFilePath);
    lottieView.playAnimation();
    // Listeners from an earlier setter are dropped so they stop writing into valueText.
    lottieView.removeAllUpdateListeners();
    lottieView.addAnimatorUpdateListener(animation -> {
      float value = percent * animation.getAnimatedFraction();
      // percent is on a 0 to 100 scale and is shown without decimals: 87.5 ends as "88%", while
      // 0.875 would end as "1%".
      valueText.setText(String.format(Locale.ENGLISH, "%.0f%%", value));
    });
  }

  public void setValue(int value, String title, @RawRes int animationId) {
    titleText.setText(title);
    lottieView.setAnimation(animationId);
    lottieView.playAnimation();
    lottieView.removeAllUpdateListeners();
    lottieView.addAnimatorUpdateListener(animation -> {
      // Truncates toward zero: value 7 at fraction 0.5 shows 3 and reaches 7 only at fraction 1.
      int v = (int) (value * animation.getAnimatedFraction());
      valueText.setText(String.valueOf(v));
    });
  }

  public void setValue(int value, String title, String animationFilePath) {
    titleText.setText(title);
    lottieView.setAnimation(animationFilePath);
    lottieView.playAnimation();
    lottieView.removeAllUpdateListeners();
    lottieView.addAnimatorUpdateListener(animation -> {
      int v = (int) (value * animation.getAnimatedFraction());
      valueText.setText(String.valueOf(v));
    });
  }

  public void setTime(long value, String title, String animationFilePath) {
    // Example: 90499 ms becomes 90 * 1000 = 90000, while 90500 ms rounds up to 91000.
    value = Math.round((1.0f * (float) value / 1000f)) * 1000;
    long finalValue = value;
    titleText.setText(title);
    lottieView.setAnimation(animationFilePath);
    lottieView.playAnimation();
    lottieView.removeAllUpdateListeners();
    lottieView.addAnimatorUpdateListener(animation -> {
      // finalValue / 1000 gives whole seconds by integer division; the scaled count is truncated
      // and passed to Formatter.formatDurationTime.
      int v = (int) ((finalValue / 1000) * animation.getAnimatedFraction());
      String text = Formatter.formatDurationTime(v);
      valueText.setText(text);
    });
  }

  /**
   * setTime的时间精度是秒, 传入的毫秒值会四舍五入到整秒
   */
  public void setTime(long value, String title, int animationResId) {
    value = Math.round((1.0f * (float) value / 1000f)) * 1000;
    long finalValue = value;
    titleText.setText(title);
    lottieView.setAnimation(animationResId);
    lottieView.playAnimation();
    lottieView.removeAllUpdateListeners();
    lottieView.addAnimatorUpdateListener(animation -> {
      // Counts the same way as the path-based overload: 90 seconds at fraction 0.5 formats 45.
      int v = (int) ((finalValue / 1000) * animation.getAnimatedFraction());
      String text = Formatter.formatDurationTime(v);
      valueText.setText(text);
    });
  }

  public void setValue(float value, String title, @RawRes int animationId) {
    titleText.setText(title);
    lottieView.setAnimation(animationId);
    lottieView.playAnimation();
    lottieView.removeAllUpdateListeners();
    lottieView.addAnimatorUpdateListener(animation -> {
      float v = value * animation.getAnimatedFraction();
      // One decimal is always kept: 8.0 at fraction 0.25 shows "2.0".
      valueText.setText(String.format(Locale.ENGLISH, "%.1f", v));
    });
  }

  public void setValue(float value, String title, String animationFilePath) {
    titleText.setText(title);
    lottieView.setAnimation(animationFilePath);
    lottieView.playAnimation();
    lottieView.removeAllUpdateListeners();
    lottieView.addAnimatorUpdateListener(animation -> {
      float v = value * animation.getAnimatedFraction();
      valueText.setText(String.format(Locale.ENGLISH, "%.1f", v));
    });
  }
}
