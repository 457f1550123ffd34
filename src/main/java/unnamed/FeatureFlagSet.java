package unnamed;

/**
 * Each feature supplies its own bit mask and whether it is on by default.
 */
public interface FeatureFlagSet {
    /**
     * Method for accessing the bit mask of this feature.
     */
    public int getMask();

    /**
     * Whether the feature is enabled by default.
	 */
    public boolean enabledByDefault();

    /**
	 * Method for checking whether this feature is enabled for the given value.
     */
    public boolean enabledIn(int version);


}
