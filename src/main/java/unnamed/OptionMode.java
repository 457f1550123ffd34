/*
 * A fixed set of modes, each with a numeric code and flags for sync and auth; only LEGACY requires
 * auth and only OFFLINE lacks sync.
 */
package unnamed;

public class OptionMode {

	public static final OptionMode DEFAULT = new OptionMode(0, true, false);
	
	@Deprecated
	public static final OptionMode LEGACY = new OptionMode(1, true, true);
	
	public static final OptionMode OFFLINE = new OptionMode(2, false, false);
	
	public static final OptionMode EXTENDED = new OptionMode(3, true, false);
	
	public static final OptionMode FALLBACK = new OptionMode(4, true, false);

	/**
	 * Holds every constant in code order, 0 to 4.
	 */
	public static final OptionMode[] allModes = new OptionMode[] { DEFAULT, LEGACY, OFFLINE, EXTENDED, FALLBACK };
	
	public final int code;
	public final boolean supportsSync;
	public final boolean requiresAuth;
	
	protected OptionMode(int code, boolean supportsSync, boolean requiresAuth) {
		this.code = code;
		this.supportsSync = supportsSync;
		this.requiresAuth = requiresAuth;
	}
}
