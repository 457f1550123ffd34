/*
 * Shows a centered horizontal row of up to five static star icons. setStar appends star views only
 * when more are needed and never removes any; extra stars are set GONE, so the row shrinks without
 * rebuilding. Star size and gap come from the StarView styleable attributes, falling back to
 * dimension resources.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.sysato.virgo.R;

public class SimpleStarView extends LinearLayout {

  private int starCount;
  private int starSize;
  private int starMargin;

  public SimpleStarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(LinearLayout.HORIZONTAL);
    setGravity(Gravity.CENTER);
    TypedArray typedArray = null;
    // If reading attributes throws, the trace is printed and size and margin stay 0; the finally
    // block recycles the array either way.
    try {
      typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarView);
      starSize = typedArray.getDimensionPixelSize(R.styleable.StarView_star_size, getResources().getDimensionPixelOffset(R.dimen.training_star_size));
      starMargin = typedArray.getDimensionPixelSize(R.styleable.StarView_star_margin, getResources().getDimensionPixelOffset(R.dimen.training_star_margin_left));
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (typedArray != null) {
        typedArray.recycle();
      }
    }
  }

  private void addStar() {
    View starView = new View(getContext());
    starView.setBackgroundResource(R.drawable.ic_simple_star);
    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(starSize, starSize);
    // Only stars after the first get the left gap; since stars are only appended, the first child
    // never has one.
    if (getChildCount() != 0) {
      layoutParams.leftMargin = starMargin;
    }
    addView(starView, layoutParams);
  }

  public void setStar(int newStarCount) {
    // Counts above 5 clamp to 5. A count equal to the last applied one returns early, and
    // starCount starts at 0, so setStar(0) on a new view does nothing.
    if (newStarCount > 5) {
      newStarCount = 5;
    }

    if (starCount == newStarCount) {
      return;
    }

    // 添加star
    while (getChildCount() < newStarCount) {
      addStar();
    }

    // 更新显示
    starCount = newStarCount;
    // Example: after setStar(4), setStar(2) adds nothing and sets stars 2 and 3 GONE; a later
    // setStar(3) re-shows star 2 without creating a view.
    for (int i = 0; i < getChildCount(); ++i) {
      View star = getChildAt(i);
      if (i >= newStarCount) {
        star.setVisibility(GONE);
      } else {
        star.setVisibility(VISIBLE);
      }
    }
  }
}
