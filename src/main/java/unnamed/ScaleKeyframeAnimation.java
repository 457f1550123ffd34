/*
 * Keyframe animation for ScaleXY values. Each step takes its value from the value callback when
 * that callback returns one, and otherwise interpolates the x and y scale between the keyframe's
 * start and end values.
 */
package unnamed;

import java.util.List;

public class ScaleKeyframeAnimation extends BaseKeyframeAnimation<ScaleXY> {

    /**
     * One instance is overwritten and returned on every call, so a caller that keeps a result must
     * copy it before the next getValue.
     */
    private final ScaleXY reusableScale = new ScaleXY();

    public ScaleKeyframeAnimation(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override public ScaleXY getValue(Keyframe<ScaleXY> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ScaleXY startValue = keyframe.startValue;
        ScaleXY endValue = keyframe.endValue;

        // A non-null callback result replaces interpolation; a null result falls through to the
        // lerp below.
        if (this.valueCallback != null) {
            ScaleXY value = this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startValue, endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }

        // Each axis is interpolated on its own with the same progress, so x and y can end up at
        // different scales.
        reusableScale.set(
                MiscUtils.lerp(startValue.getScaleX(), endValue.getScaleX(), keyframeProgress),
                MiscUtils.lerp(startValue.getScaleY(), endValue.getScaleY(), keyframeProgress));
        return reusableScale;
    }
}
