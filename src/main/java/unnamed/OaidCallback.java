package unnamed;

/**
 * Receives the outcome of an OAID lookup, either the value or the failure.
 */
public interface OaidCallback {
	void onOAIDGetComplete(String string);

	void onOAIDGetError(Exception exception);
}
