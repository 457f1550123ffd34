/*
 * Shared resume token, exposed to Java as a plain static field.
 */
package unnamed

@JvmField
val RESUME_TOKEN = ResumeToken("RESUME_TOKEN")
