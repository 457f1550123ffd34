/*
 * Shares one empty array of Unit continuations, exposed to Java as a static field.
 */
package unnamed

import kotlin.coroutines.Continuation

@JvmField
val EMPTY_RESUMES: Array<Continuation<Unit>> = emptyArray()
