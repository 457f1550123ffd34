/*
 * Holds a result code with optional data and error text; success is computed once at construction
 * and is true only when code is zero.
 */
package unnamed

data class FsfResult<T>(
    val code: Int = 0,
    val data: T? = null,
    val error: String? = null

) {
    val success: Boolean = code == 0

    companion object
}
