/*
 * Shows a centered row of up to five animated stars, each a Lottie view playing the raw star
 * animation. setStar appends views only when needed and hides extras with GONE. Whenever the count
 * changes, every visible star reloads and replays its animation, and hidden ones have theirs
 * cancelled. Size and gap default to 27dp and 6.5dp when the StarView attributes are absent.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sysato.virgo.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class StarView extends LinearLayout {

  /**
   * Last count applied by setStar, after clamping to 5; getStar returns it.
   */
  private int starCount;
  private int starSize;
  private int starMargin;

  public StarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(LinearLayout.HORIZONTAL);
    setGravity(Gravity.CENTER);
    TypedArray typedArray = null;
    // On an exception while reading attributes, the trace is printed and size and margin stay 0;
    // the array is recycled regardless.
    try {
      typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarView);
      starSize = typedArray.getDimensionPixelSize(R.styleable.StarView_star_size, AutoSizeUtils.dp2px(context, 27));
      starMargin = typedArray.getDimensionPixelSize(R.styleable.StarView_star_margin, AutoSizeUtils.dp2px(context, 6.5f));
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (typedArray != null) {
        typedArray.recycle();
      }
    }
  }

  private void addStar() {
    // Each star must be a LottieAnimationView, since setStar casts every child to that type.
    FontDelegateLottieAnimationView starView = new FontDelegateLottieAnimationView(getContext());
    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(starSize, starSize);
    if (getChildCount() != 0) {
      layoutParams.leftMargin = starMargin;
    }
    addView(starView, layoutParams);
  }

  public int getStar() {
    return starCount;
  }

  public void setStar(int newStarCount) {
    if (newStarCount > 5) {
      newStarCount = 5;
    }

    // Passing the current count returns before any replay, leaving running animations untouched;
    // the initial starCount of 0 makes setStar(0) a no-op.
    if (starCount == newStarCount) {
      return;
    }

    // 添加star
    while (getChildCount() < newStarCount) {
      addStar();
    }

    // 更新显示
    starCount = newStarCount;
    for (int i = 0; i < getChildCount(); ++i) {
      LottieAnimationView starView = (LottieAnimationView) getChildAt(i);
      if (i >= newStarCount) {
        // Example: going from 3 to 1 cancels and hides stars 1 and 2, while star 0 reloads and
        // replays the animation.
        starView.cancelAnimation();
        starView.setVisibility(GONE);
      } else {
        starView.setVisibility(VISIBLE);
        starView.setAnimation(R.raw.star);
        starView.playAnimation();
      }
    }
  }
}
