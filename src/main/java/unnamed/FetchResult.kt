/*
 * Holds an operation's outcome: a success flag plus an optional error message.
 */
package unnamed

data class FetchResult(val success: Boolean, val errorMsg: String?)
