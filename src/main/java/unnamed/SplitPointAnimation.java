/*
 * Combines two float animations, one for x and one for y, into a single PointF animation.
 * setProgress pushes the same progress into both child animations, caches their current values in
 * startPoint and notifies listeners. getValue then builds the point from that cache, swapping in a
 * coordinate from its value callback when that callback is set and the child has a current
 * keyframe. The returned PointF is one reused instance, so each call overwrites the previous
 * result.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

public class SplitPointAnimation extends BaseAnimation<PointF, PointF> {

    private final PointF startPoint = new PointF();
    private final PointF point = new PointF();

    private final BaseAnimation<Float, Float> xAnimation;
    private final BaseAnimation<Float, Float> yAnimation;

    public SplitPointAnimation(BaseAnimation<Float, Float> xAnimation,
        BaseAnimation<Float, Float> yAnimation) {
        // No keyframes of its own: progress and values come entirely from the two child
        // animations.
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Syncs both children to the inherited progress and fills startPoint before any getValue
        // call can read it.
        setProgress(getProgress());

    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        startPoint.set(xAnimation.getValue(), yAnimation.getValue());
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * Optional per-axis overrides; when null, the matching coordinate comes straight from the
     * child animation.
     */
    protected ValueCallback4<Float> xValueCallback;
    protected ValueCallback4<Float> yValueCallback;

    public void setXValueCallback(ValueCallback4<Float> xValueCallback) {
        // Detaches the old callback first, so it stops pointing at this animation before the new
        // one is attached.
        if (this.xValueCallback != null) {
            this.xValueCallback.setAnimation(null);
        }
        this.xValueCallback = xValueCallback;
        if (xValueCallback != null) {
            xValueCallback.setAnimation(this);
        }
    }

    public void setYValueCallback(ValueCallback4<Float> yValueCallback) {
        if (this.yValueCallback != null) {
            this.yValueCallback.setAnimation(null);
        }
        this.yValueCallback = yValueCallback;
        if (yValueCallback != null) {
            yValueCallback.setAnimation(this);
        }
    }

    @Override
    public PointF getValue() {
        // The override never reads the keyframe; the 0 is forwarded to the value callbacks as two
        // of their progress arguments.
        return getValue(null, 0f);
    }

    @Override
    PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        Float x = null;
        if (xValueCallback != null) {
            Keyframe<Float> xKeyframe = xAnimation.getCurrentKeyframe();
            if (xKeyframe != null) {
                float xKeyframeProgress = xAnimation.getKeyframeProgress();
                // A keyframe without an end frame is treated as ending at its start frame, giving
                // the callback a zero-length range.
                Float xEndFrame = xKeyframe.endFrame == null ? xKeyframe.startFrame : xKeyframe.endFrame;
                x = xValueCallback.getValueInternal(xKeyframe.startFrame, xEndFrame, xKeyframe.startValue, xKeyframe.endValue,
                    keyframeProgress, keyframeProgress, xKeyframeProgress);
            }
        }

        Float y = null;
        if (yValueCallback != null) {
            Keyframe<Float> yKeyframe = yAnimation.getCurrentKeyframe();
            if (yKeyframe != null) {
                float yKeyframeProgress = yAnimation.getKeyframeProgress();
                Float yEndFrame = yKeyframe.endFrame == null ? yKeyframe.startFrame : yKeyframe.endFrame;
                y = yValueCallback.getValueInternal(yKeyframe.startFrame, yEndFrame, yKeyframe.startValue, yKeyframe.endValue,
                    keyframeProgress, keyframeProgress, yKeyframeProgress);
            }
        }

        // Each axis falls back to the cached child value when there is no callback or no current
        // keyframe. For example, with startPoint at (3, 7), an x callback returning 5 and no y
        // callback, the result is (5, 7).
        if (x == null) {
            point.set(startPoint.x, 0f);
        } else {
            point.set(x, 0f);
        }
        if (y == null) {
            point.set(point.x, startPoint.y);
        } else {
            point.set(point.x, y);
        }
        return point;
    }
}
