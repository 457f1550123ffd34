/*
 * Plays a list of animators in parallel in an AnimatorSet. It first puts an empty ValueAnimator in
 * front of the list, whose duration is the largest start delay plus duration, so the set lasts as
 * long as its longest member.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public class AnimatorUtils {

    /**
     * 并行播放多个动画
     */
    public static void playTogether(AnimatorSet animatorSet, List<Animator> animatorList)
    {
        // 获取list的所有动画的时长，选其中一个时间最长的动画作为突兀
        int count = animatorList.size();
        long maxTime = 0;
        for (int i = 0; i < count; i++)
        {
            long startDelay = animatorList.get(i).getStartDelay();
            long duration = animatorList.get(i).getDuration();
            // For example, animators with delay 100 and duration 300, and with delay 0 and
            // duration 250, give maxTime 400.
            maxTime = Math.max(maxTime, startDelay + duration);
        }

        // 创建突兀，大小必须和列表中最长的动画时长一致
        Animator valueAnimator = ValueAnimator.ofInt(0,0);
        valueAnimator.setDuration(maxTime);
        // The caller's list is changed in place: after this call, the filler animator sits at
        // index 0.
        animatorList.add(0, valueAnimator);

        // 设置所有动画并行播放
        animatorSet.playTogether(animatorList);
    }
}
