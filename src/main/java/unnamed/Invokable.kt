/*
 * Marker interface with no members whose R is covariant (out).
 */
package unnamed

public interface Invokable<out R>
