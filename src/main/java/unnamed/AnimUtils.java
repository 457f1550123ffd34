/*
 * Static helpers that start one-shot view animations: fade in, fade out and cross-fade through the
 * legacy view animation framework with alpha resources, slide-and-fade panels, height expand and
 * collapse, sideways slides, scaling, and text counters driven by custom evaluators. Each public
 * call builds a fresh animation or animator and starts it at once, and the class keeps no state
 * between calls. The fade helpers cancel whatever view animation is running, and wrap the caller's
 * optional listener so the view's animation is cleared before the caller hears the end. The text
 * counters rewrite a TextView on every animation frame.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.sysato.virgo.R;
import com.sysato.virgo.utils.Formatter;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AnimUtils {
    public static void alphaIn(View view) {
        alphaIn(view, null);
    }

    public static void alphaOut(View view) {
        alphaOut(view, null);
    }

    /**
     * Animates a time display between two millisecond values over duration ms;
     * DurationTextEvaluator turns each frame into text.
     */
    public static void animateDuration(TextView textView, long from, long to, long duration) {
        // The text view is the animator's only value, which the animator takes as the end value,
        // so the evaluator receives it as endValue and writes into it.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new DurationTextEvaluator(from, to), textView);
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Plays the fade-out resource forward and then, through REVERSE with one repeat, backward, so
     * the view dips and comes back to full opacity; a listener sees the start, the single repeat
     * and the end.
     */
    public static void crossFade(final View view, Animation.AnimationListener listener) {
        // Cancels any running view animation so the new fade does not compete with it.
        Animation curAnim = view.getAnimation();
        if (curAnim != null) {
            curAnim.cancel();
        }
        Animation fadeAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.view_alpha_out);
        fadeAnim.setRepeatMode(Animation.REVERSE);
        fadeAnim.setRepeatCount(1);
        fadeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    // Passes fadeAnim rather than the argument; both are the animation started
                    // below.
                    listener.onAnimationStart(fadeAnim);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing before notifying means an animation the listener starts on this view is
                // not removed straight afterwards.
                view.clearAnimation();
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        // Set after the cancel, so the view is shown during the fade even if a cancelled fade-out
        // hid it in its end handler.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(fadeAnim);
    }

    /**
     * Moves the panel down by 50 dp while fading it to transparent, both on the same easing curve;
     * the view keeps the final offset and zero alpha and is neither hidden nor removed.
     */
    public static void hideAnim(View panelView, AnimatorListenerAdapter listener) {
        // Converts 50 dp into pixels for this view's context.
        int offset = AutoSizeUtils.dp2px(panelView.getContext(), 50);
        ObjectAnimator animator = ObjectAnimator.ofFloat(panelView, View.TRANSLATION_Y, 0, offset);
        animator.setInterpolator(new CubicBezierInterpolator(0.51f, 0, 0.47f, 1));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(panelView, View.ALPHA, 1, 0);
        alphaAnimator.setInterpolator(new CubicBezierInterpolator(0.51f, 0, 0.47f, 1));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, alphaAnimator);
        animatorSet.addListener(listener);
        animatorSet.start();
    }

    public static void numberIncrease(TextView textView, int endValue, long duration) {
        numberIncrease(textView, endValue, duration, null);
    }

    /**
     * Reverse of hideAnim: start values are fixed, so the panel jumps to 50 dp below and
     * transparent, then rises into place while fading in, on a slightly different curve.
     */
    public static void showAnim(View panelView, AnimatorListenerAdapter listener) {
        int offset = AutoSizeUtils.dp2px(panelView.getContext(), 50);
        ObjectAnimator animator = ObjectAnimator.ofFloat(panelView, View.TRANSLATION_Y, offset, 0);
        animator.setInterpolator(new CubicBezierInterpolator(0.54f, 0, 0.36f, 1));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(panelView, View.ALPHA, 0, 1);
        alphaAnimator.setInterpolator(new CubicBezierInterpolator(0.54f, 0, 0.36f, 1));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, alphaAnimator);
        animatorSet.addListener(listener);
        animatorSet.start();
    }

    public static void alphaIn(View view, Animation.AnimationListener listener) {
        alphaIn(view, 0L, listener);
    }

    public static void alphaOut(View view, Animation.AnimationListener listener) {
        alphaOut(view, 0L, listener);
    }

    /**
     * Counts from 0 up to endValue; see NumberTextEvaluator.
     */
    public static void numberIncrease(TextView textView, int endValue, long duration, String endSuffix) {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new NumberTextEvaluator(endValue, endSuffix), textView);
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * startOffset delays the fade by that many milliseconds; its curve and length come from the
     * view_alpha_in resource.
     */
    public static void alphaIn(final View view, long startOffset, final Animation.AnimationListener listener) {
        Animation curAnim = view.getAnimation();
        if (curAnim != null) {
            curAnim.cancel();
        }
        Animation inAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.view_alpha_in);
        inAnim.setStartOffset(startOffset);
        inAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        // Set after the cancel so a cancelled fade-out that hid the view in its end handler does
        // not leave it hidden.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(inAnim);
    }

    public static void alphaOut(final View view, long startOffset, final Animation.AnimationListener listener) {
        Animation curAnim = view.getAnimation();
        if (curAnim != null) {
            curAnim.cancel();
        }
        Animation outAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.view_alpha_out);
        outAnim.setStartOffset(startOffset);
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                // INVISIBLE keeps the view's layout space, and it is applied only once the fade
                // has played.
                view.setVisibility(View.INVISIBLE);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        view.startAnimation(outAnim);
    }

    /**
     * Counts from startValue to startValue + range; see RangeTextEvaluator.
     */
    public static void numberIncrease(TextView textView, int startValue, int range, long duration, String suffix) {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new RangeTextEvaluator(startValue, range, suffix), textView);
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Opens a collapsed panel by animating its height from 0 to height pixels.
     */
    public static void openAnimExpand(final View view, int height) {
        view.setVisibility(View.VISIBLE);
        // Starts from the current layout-params height, which may already be nonzero; the target
        // becomes a fixed pixel height, so the panel no longer wraps its content afterwards.
        animateHeight(view, view.getLayoutParams().height, height);
    }

    /**
     * Collapses an opened panel by animating its height down to 0.
     */
    public static void closeAnimExpand(final View view) {
        // Uses the measured height because the layout-params height may be MATCH_PARENT or
        // WRAP_CONTENT; the view stays VISIBLE at height 0.
        animateHeight(view, view.getHeight(), 0);
    }

    private static void animateHeight(final View view, int from, int to) {
        // Math.max turns MATCH_PARENT (-1) and WRAP_CONTENT (-2) into 0, so a view whose height is
        // not yet a pixel count expands from 0.
        ValueAnimator animator = ValueAnimator.ofInt(Math.max(from, 0), to);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            // Changing the layout params alone does not resize the view; requestLayout makes it be
            // measured and placed again on each frame.
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.start();
    }

    /**
     * Slides a view sideways by dx pixels from where it is laid out.
     */
    public static void slide(View view, int dx) {
        view.setVisibility(View.VISIBLE);
        // translationX is absolute, so repeated calls with the same dx leave the view where it is
        // rather than moving it further.
        view.animate().translationX(dx).setDuration(300).start();
    }

    /**
     * Slides a view that slide(view, dx) moved back from dx to where it is laid out; the listener,
     * if any, hears when it is back.
     */
    public static void slideEnd(View view, int dx, EndListener listener) {
        // The start value is explicit, so the view jumps to dx first if it is elsewhere, then
        // moves to translation 0 over the same 300 ms as slide.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, dx, 0);
        animator.setDuration(300);
        if (listener != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    // The animator also reports an end after a cancel, so the listener hears that
                    // case too.
                    listener.onEnd();
                }
            });
        }
        animator.start();
    }

    /** Shrinks a control to nothing; the listener, if any, hears the animation's events. */
    public static void scaleControlSmall(View view, AnimatorListenerAdapter listener) {
        scaleControl(view, 1f, 0f, listener);
    }

    /** Grows a control back to its full size; the listener, if any, hears the animation's events. */
    public static void scaleControlBig(View view, AnimatorListenerAdapter listener) {
        scaleControl(view, 0f, 1f, listener);
    }

    /**
     * Scales both axes together about the view's pivot over 200 ms; a control already partly
     * scaled first jumps to from.
     */
    private static void scaleControl(View view, float from, float to, AnimatorListenerAdapter listener) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, from, to),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to));
        animatorSet.setDuration(200);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }

    public interface EndListener {
        void onEnd();
    }

    /**
     * No-op listener, for callers that override only the callbacks they need.
     */
    public static class EmptyAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    private static class DurationTextEvaluator implements TypeEvaluator<TextView> {
        public final long from;
        public final long to;

        public DurationTextEvaluator(long from, long to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public TextView evaluate(float fraction, TextView startValue, TextView endValue) {
            long startSecond = (to - from);
            // Interpolates in milliseconds, then integer division gives whole seconds: from 10000,
            // to 70000, fraction 0.5 gives 40000, so 40 is formatted; 40999 would also give 40.
            int roundTime = Math.round((startSecond) * fraction + from) / 1000;
            String formatTime = Formatter.formatDurationTime(roundTime);
            endValue.setText(formatTime);
            return endValue;
        }
    }

    private static class RangeTextEvaluator implements TypeEvaluator<TextView> {
        private final int startValue;
        private final int range;
        private final String suffix;

        RangeTextEvaluator(int startValue, int range, String suffix) {
            this.startValue = startValue;
            this.range = range;
            this.suffix = suffix;
        }

        @Override
        public TextView evaluate(float fraction, TextView startView, TextView endView) {
            // Cast truncates: startValue 10, range 90, fraction 0.5 gives 55, and 54.9 would show
            // as 54.
            String result = String.valueOf((int) (startValue + range * fraction));
            // A null or empty suffix leaves the bare number.
            if (!StringUtils.isEmpty(suffix)) {
                result += suffix;
            }
            endView.setText(result);
            return startView;
        }
    }

    private static class NumberTextEvaluator implements TypeEvaluator<TextView> {
        private final int endValue;
        private final String suffix;

        NumberTextEvaluator(int endValue, String suffix) {
            this.endValue = endValue;
            this.suffix = suffix;
        }

        @Override
        public TextView evaluate(float fraction, TextView startView, TextView endView) {
            // endValue 200 at fraction 0.25 gives 50, shown as "50%" with suffix "%"; truncation
            // keeps the text below endValue until fraction reaches 1.
            String result = String.valueOf((int) (endValue * fraction));
            if (!StringUtils.isEmpty(suffix)) {
                result += suffix;
            }
            endView.setText(result);
            return startView;
        }
    }
}
