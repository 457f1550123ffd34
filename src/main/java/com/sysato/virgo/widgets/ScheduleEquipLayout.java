/*
 * Renders a list of equipment as up to four rounded text chips, plus a trailing "more" image when
 * the list holds more than four items. After show() runs, the visible children always form a
 * prefix of the child list: show() hides every child, then reuses or appends children in index
 * order. onMeasure depends on that prefix, because it measures children by index up to the visible
 * count. onLayout places children 0 and 1 on a first row and children 2, 3 and 4 on a second row,
 * and onMeasure sizes the height for one row or two.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sysato.virgo.R;
import com.sysato.virgo.entity.Equipment;
import com.sysato.virgo.entity.ImmediateTraining;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.CollectionUtils;
import unnamed.DrawableUtils;
import unnamed.FontLoader;
import unnamed.AppContext;
import unnamed.MiscExtensionsKt;
import unnamed.StringUtils;

public class ScheduleEquipLayout extends ViewGroup {

  /**
   * Gap in pixels between chips in a row (4dp); verticalSpacing below is the gap between the two
   * rows (6dp).
   */
  private final int horizontalSpacing;
  private final int verticalSpacing;

  public ScheduleEquipLayout(Context context) {
    this(context, null);
  }

  public ScheduleEquipLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScheduleEquipLayout(Context context, AttributeSet attrs, int defStyleA)  {
    super(context, attrs, defStyleA);

    horizontalSpacing = AutoSizeUtils.dp2px(context, 4);
    verticalSpacing = AutoSizeUtils.dp2px(context, 6);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int childCount = getChildCount();
    if (childCount == 0) {
      return;
    }

    int left = 0;
    int top = 0;
    // Every child is positioned from its last measured size, GONE ones included.
    for (int i = 0; i < childCount; ++i) {
      View child = getChildAt(i);

      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      child.layout(left, top, left + childWidth, top + childHeight);

      // Children 0, 2 and 3 move the cursor right. Child 1 ends the first row, so child 2 starts
      // at x = 0, one row height plus the vertical gap lower. Child 4 moves nothing because it is
      // last. For example, with 60px chips and a 4px gap, child 0 spans 0..60 and child 1 spans
      // 64..124.
      if (i == 0 || i == 2 || i == 3) {
        left += (childWidth + horizontalSpacing);
      } else if (i == 1) {
        left = 0;
        top += (childHeight + verticalSpacing);
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Counts non-GONE children; the loop below measures indices 0 to count-1, which show()
    // guarantees are exactly the visible ones.
    int childCount = 0;
    for (int i = 0; i < getChildCount(); ++i) {
      View child = getChildAt(i);
      if (child.getVisibility() != GONE) {
        childCount++;
      }
    }
    for (int i = 0; i < childCount; ++i) {
      View child = getChildAt(i);
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
    }

    int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
    int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
    // Three or more visible children need two rows: 22dp + 6dp gap + 22dp = 50dp. One or two fit
    // in a single 22dp row. With none, the spec's height stays, and the width always takes the
    // spec size whatever its mode.
    if (childCount > 2) {
      parentHeight = AutoSizeUtils.dp2px(getContext(), 50);
    } else if (childCount > 0) {
      parentHeight = AutoSizeUtils.dp2px(getContext(), 22);
    }

    setMeasuredDimension(parentWidth, parentHeight);
  }

  public void show(ImmediateTraining training) {
    List<Equipment> equipments = training.getEquipments();
    // An empty list, as judged by CollectionUtils.isEmpty, becomes a single chip with the
    // no-equipment text and a null URL, so no icon is loaded for it.
    if (CollectionUtils.isEmpty(equipments)) {
      equipments = new ArrayList<>();
      String text = AppContext.getContext().getString(R.string.training_no_equipment);
      equipments.add(new Equipment(text, null));
    }

    Context context = getContext();
    int viewHeight = AutoSizeUtils.dp2px(context, 22);
    int paddingLeft = AutoSizeUtils.dp2px(context, 8);
    int paddingRight = AutoSizeUtils.dp2px(context, 8);
    int drawablePadding = AutoSizeUtils.dp2px(context, 4);
    int drawableWidth = AutoSizeUtils.dp2px(context, 16);
    // One params object serves every new chip: wrap-content width and a fixed 22dp height,
    // matching the single-row height in onMeasure.
    ViewGroup.LayoutParams layoutParams =
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, viewHeight);

    // Hide everything first; the loop below re-shows only the chips it needs, and the more-image
    // is re-shown only when the list exceeds four.
    for (int i = 0; i < getChildCount(); ++i) {
      View child = getChildAt(i);
      child.setVisibility(GONE);
    }

    // At most four chips are shown. Child i is created when fewer than i + 1 children exist,
    // otherwise reused. The more-image is only appended once four chips exist, so indices 0 to 3
    // are always TextViews and the casts below hold.
    for (int i = 0; i < Math.min(equipments.size(), 4); ++i) {
      int childCount = getChildCount();
      TextView textView;
      if (childCount < i + 1) {
        textView = new TextView(getContext());
        textView.setIncludeFontPadding(false);
        textView.setTextSize(12);
        textView.setTypeface(FontLoader.getFont(context, "source_han_sans_cn_regular"));
        textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        textView.setPadding(paddingLeft, 0, paddingRight, 0);
        addView(textView, layoutParams);
      } else {
        textView = (TextView) getChildAt(i);
        textView.setVisibility(VISIBLE);
        // A reused chip drops the icon of its last equipment and cancels that icon's load.
        textView.setCompoundDrawables(null, null, null, null);
        Glide.with(context).clear((CustomTarget<?>) textView.getTag());
      }

      String url = equipments.get(i).getUrl();
      // Equipment without a URL gets a text-only chip.
      if (!StringUtils.isEmpty(url)) {
        Drawable placeDrawable = new ColorDrawable(0);
        placeDrawable.setBounds(0, 0, drawableWidth, drawableWidth);

        TextView finalTextView = textView;
        // The icon loads asynchronously into the chip it was started for, at 16dp; the chip keeps
        // the load's target as its tag.
        textView.setTag(Glide.with(context)
            .load(url)
            .override(drawableWidth, drawableWidth)
            .placeholder(placeDrawable)
            .into(new CustomTarget<Drawable>() {
              @Override
              public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Bounds follow the loaded drawable's intrinsic size; compound drawables set this
                // way draw only with bounds set.
                resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                finalTextView.setCompoundDrawables(resource, null, null, null);
                finalTextView.setCompoundDrawablePadding(drawablePadding);
              }

              @Override
              public void onLoadCleared(@Nullable Drawable placeholder) {

              }
            }));
      }
      textView.setText(equipments.get(i).getName());
      // Background color and corner radius are reapplied on every call, for new and reused chips
      // alike.
      DrawableUtils.setRoundDrawable(textView, getResources().getColor(R.color.color_grid_item_uncheck), MiscExtensionsKt.dp2px(20));
    }

    // With more than four items, the 32dp-wide more-image sits at index 4. It is created once,
    // right after the fourth chip, and later calls only make it visible again.
    if (equipments.size() > 4) {
      if (getChildCount() < 5) {
        ViewGroup.LayoutParams layoutParams2 =
            new ViewGroup.LayoutParams(AutoSizeUtils.dp2px(context, 32), viewHeight);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.drawable.icon_equip_show_more);
        addView(imageView, layoutParams2);
      } else {
        View showMoreView = getChildAt(4);
        showMoreView.setVisibility(VISIBLE);
      }
    }
  }
}
