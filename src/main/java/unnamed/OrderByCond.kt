/*
 * Builds an ordering clause, e.g. key "name" with asc false gives "name desc".
 */
package unnamed

data class OrderByCond(
    val key: String,
    val asc: Boolean
) {
    fun getOrder(): String {
        val dict = if (asc) "asc" else "desc"
        return "$key $dict"
    }
}
