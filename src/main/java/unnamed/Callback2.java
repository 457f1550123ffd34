/*
 * Declares a single-method callback that receives one value.
 */
package unnamed;

public interface Callback2<T> {
	public void call(T t);
}
