/*
 * Declares one call that takes any referent and a description, and returns nothing.
 */
package unnamed

internal interface WeakReachabilityChecker {

  fun expectWeaklyReachable(
    referent: Any,
    description: String
  )
}
