/*
 * Internal class taking a constructor string that it does not keep.
 */
package unnamed

internal class FromArgument(from: String)
