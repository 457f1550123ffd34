/*
 * Switches between a fling interpolator and a lazily created spring interpolator, forwarding every
 * query to whichever was configured last. config selects the fling one and springConfig the spring
 * one. Until either is called, the fling interpolator is active with whatever state it starts
 * with.
 */
package unnamed;

public class SpringFlingInterpolator extends InterpolatorBase {

    private FlingInterpolator defaultInterpolator  = new FlingInterpolator();
    private SpringInterpolator springInterpolator;
    private MotionInterpolator activeInterpolator;

    public SpringFlingInterpolator() {
        activeInterpolator = defaultInterpolator;
    }

    public void config(float start, float end, float velocity, float limitTime,
                       float acceleration, float limitVelocity) {
        // Selecting the fling interpolator again means later queries ignore any earlier spring
        // setup.
        activeInterpolator = defaultInterpolator;
        defaultInterpolator.config(start, end, velocity, limitTime, acceleration, limitVelocity);
    }

    public void springConfig(float start, float end, float velocity, float gravity ,
                             float ktenstion ,  float kfriction ,
                             float initX, int maxTime) {
        // Created on first use and reused afterwards, so repeated spring configs do not allocate.
        if (springInterpolator == null) {
            springInterpolator = new SpringInterpolator();
        }

        activeInterpolator = springInterpolator;
        springInterpolator.springConfig(start,end,velocity,
                gravity,ktenstion,kfriction,initX,maxTime);
    }

    @Override
    public float getInterpolation(float t) {
        return activeInterpolator.getInterpolation(t);
    }

    public float getVelocity(float t) {
        return activeInterpolator.getVelocity(t);
    }

    @Override
    public float getVelocity() {
        return activeInterpolator.getVelocity();
    }

    public boolean isStopped() {
        return activeInterpolator.isStopped();
    }

    public String debug(String prefix, float delta) {
        return activeInterpolator.debug(prefix,delta);
    }
}
