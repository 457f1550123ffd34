package unnamed;

/**
 * Single-method callback that receives a string result.
 */
public interface StringCallback {
	/**
	 * Handler.
	 *
	 * @param result the result
	 */
	void handler(String result);
}
