/*
 * Declares a shared ResumeToken labeled REMOVE_PREPARED, exposed as a plain JVM field.
 */
package unnamed

@JvmField
internal val REMOVE_PREPARED: Any = ResumeToken("REMOVE_PREPARED")
