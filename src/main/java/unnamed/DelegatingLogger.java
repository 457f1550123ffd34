/*
 * Forwards log calls and caught exceptions to one static, replaceable delegate; while none is set,
 * both calls do nothing.
 */
package unnamed;

public final class DelegatingLogger {

	private static Delegate delegate;

	public static void log(String tag, String msg, Throwable tr) {
		// Reading the field once means a concurrent setDelegate(null) cannot clear it between the
		// null check and the call.
		Delegate current = delegate;
		if (current != null) {
			current.log(tag, msg, tr);
		}
	}

	public static void postCaughtException(final Throwable e) {
		if (e != null) {
			Delegate current = delegate;
			if (current != null) {
				current.postCaughtException(e);
			}
		}
	}

	public static void setDelegate(Delegate delegate) {
		DelegatingLogger.delegate = delegate;
	}

	public interface Delegate {

		void log(String tag, String msg, Throwable tr);

		void postCaughtException(Throwable throwable);
	}
}
