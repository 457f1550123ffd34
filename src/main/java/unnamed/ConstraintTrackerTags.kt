/*
 * Defines a prefixed log tag built by Logger.tagWithPrefix, exposed to Java as a static field.
 */
package unnamed

@JvmField
val TAG: String = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
