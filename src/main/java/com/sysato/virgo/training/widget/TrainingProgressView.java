/*
 * Displays a horizontal row of equally wide segments, each an inflated group whose children act as
 * level marks. A segment shows as many marks as its value, counted from the end, and segments up
 * to the selected index are opaque while later ones are dimmed. setData ignores unchanged input,
 * rebuilds the segments only when their count changes, binds every segment, and then calls blink.
 * blink fades the row in, flashes the selected segment, and fades the whole row out over four
 * seconds.
 */
package com.sysato.virgo.training.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.sysato.virgo.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ThreadUtils2;

public class TrainingProgressView extends LinearLayout {
    private int selectedIndex = -1;
    /**
     * Incremented by each blink so a delayed flash from an earlier blink can tell it is stale.
     */
    private int blinkGeneration;
    /**
     * A copy of the last data, compared against new input to skip redundant updates.
     */
    private List<Integer> values;

    private static class SegmentBinder {
        private final ViewGroup container;

        public SegmentBinder(ViewGroup viewGroup) {
            this.container = viewGroup;
        }

        /**
         * 只显示最后value个子控件，其余的隐藏
         *
         * @param value    数值
         * @param selected 是否选中
         */
        public void bind(int value, boolean selected) {
            for (int i = 0; i < container.getChildCount(); i++) {
                // Example: with 5 children and value 2, indices 0 to 2 give 5, 4 and 3, which
                // exceed 2 and are hidden, leaving indices 3 and 4 visible.
                container.getChildAt(i)
                        .setVisibility((container.getChildCount() - i > value) ? View.INVISIBLE : View.VISIBLE);
            }
            // Unselected segments are dimmed to 30 percent.
            container.setAlpha(selected ? 1 : 0.3F);
        }
    }

    public TrainingProgressView(Context context) {
        this(context, null);
    }

    public TrainingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 选中的index闪烁
     */
    private void blink() {
        //先停止正在进行中的动画
        clearAnimation();
        final int generation = ++blinkGeneration;

        // The row is made visible even when no valid index is selected; it then shows without the
        // fade animation.
        setVisibility(View.VISIBLE);
        if (selectedIndex < 0 || selectedIndex >= getChildCount()) {
            return;
        }

        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).clearAnimation();
        }

        final View child = getChildAt(selectedIndex);
        AlphaAnimation aa = new AlphaAnimation(1, 0);
        // Three repeats in reverse mode give four 500 ms passes, 1 to 0 to 1 to 0 to 1, so the
        // flash lasts 2 s and ends fully visible.
        aa.setRepeatCount(3);
        aa.setRepeatMode(Animation.REVERSE);
        aa.setDuration(500);
        //选中的控件延迟500ms后开始闪烁
        ThreadUtils2.postToUiThreadDelayed(() -> {
            // Skips the flash if blink has run again during the 500 ms delay.
            if (generation == blinkGeneration) {
                child.startAnimation(aa);
            }
        }, 500);

        //整个View先渐显，最后渐渐透明
        AlphaAnimation aa2 = new AlphaAnimation(0, 1);
        // With fill after, the row stays transparent once the animation ends, though it is still
        // VISIBLE.
        aa2.setFillAfter(true);
        aa2.setDuration(4000); //4s后整个控件消失
        // Fades in over the first 5 percent (200 ms), holds, then fades out over the last 200 ms:
        // at t 0.95 the value is (4000-3800)/200 = 1, and at t 1 it is 0.
        aa2.setInterpolator(t -> {
            if (t < 0.05F) {
                return t / 0.05F;
            } else if (t < 0.95F) {
                return 1F;
            } else {
                return (4000 - t * 4000) / 200;
            }
        });
        startAnimation(aa2);
    }

    /**
     * 根据数据设置进度
     *
     * @param nums          每一段的数值
     * @param selectedIndex 当前选中的index
     */
    public void setData(List<Integer> nums, int selectedIndex) {
        boolean changed = false;

        //数据变化了需要更新
        if (selectedIndex != this.selectedIndex || !nums.equals(values)) {
            changed = true;
        }

        if (!changed) {
            return;
        }

        //设置新值
        this.values = new ArrayList<>(nums);
        this.selectedIndex = selectedIndex;

        //子控件数量与数据不一致时重新创建
        if (nums.size() != getChildCount()) {
            removeAllViews();
            for (int i = 0; i < nums.size(); ++i) {
                ViewGroup child = (ViewGroup) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_training_progress_segment, this, false);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.weight = 1;
                addView(child, lp);
            }
        }

        for (int i = 0; i < nums.size(); i++) {
            ViewGroup child = (ViewGroup) getChildAt(i);
            SegmentBinder binder = new SegmentBinder(child);
            // Segments at or before the selected index are drawn opaque; a negative index dims
            // them all.
            binder.bind(nums.get(i), i <= selectedIndex);
        }

        //数据变化后启动闪烁动效
        blink();
    }
}
