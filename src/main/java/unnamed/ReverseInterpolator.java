package unnamed;

import android.animation.TimeInterpolator;

public class ReverseInterpolator implements TimeInterpolator{

    private final TimeInterpolator interpolator;

    public ReverseInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }
    public static TimeInterpolator of(boolean isAscend,TimeInterpolator interpolator){
        // Ascending keeps the given interpolator unchanged. Otherwise it is wrapped so the
        // animation runs backwards.
        return isAscend ? interpolator : new ReverseInterpolator(interpolator);
    }
    /**
     * Maps a value representing the elapsed fraction of an animation to a value that represents
     * the interpolated fraction. This interpolated value is then multiplied by the change in
     * value of an animation to derive the animated value at the current elapsed animation time.
     *
     * @param input A value between 0 and 1.0 indicating our current point
     *              in the animation where 0 represents the start and 1.0 represents
     *              the end
     * @return The interpolation value. This value can be more than 1.0 for
     * interpolators which overshoot their targets, or less than 0 for
     * interpolators that undershoot their targets.
     */
    @Override
    public float getInterpolation(float input) {
        // With a linear interpolator, input 0.25 gives 0.75. An overshoot value of 1.1 becomes
        // -0.1.
        return 1.0f - interpolator.getInterpolation(input);
    }

}
