/*
 * Scroll motion model queried for interpolation, velocity, stopped state and debug text.
 */
package unnamed;

public interface ScrollPhysics {
    float getInterpolation(float t);

    float getVelocity(float time);

    float getVelocity();

    boolean isStopped();

    String debug(String description, float time);
}
