/*
 * Flag contract with a default state, an int mask and a test of the flag against a combined int
 * value.
 */
package unnamed;

public interface FeatureFlags {
    public boolean enabledByDefault();

    public boolean enabledIn(int flags);

    public int getMask();
}
