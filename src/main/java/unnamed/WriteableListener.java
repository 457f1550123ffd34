/*
 * Single-method callback: implementers are notified through onWriteable(), which takes no
 * arguments and returns nothing.
 */
package unnamed;

public interface WriteableListener
{
	public void onWriteable();
}
