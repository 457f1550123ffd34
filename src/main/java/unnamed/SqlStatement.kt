/*
 * Extends StatementBinder with execution calls: plain execute, update/delete returning an Int,
 * insert returning a Long, and single-value queries for a Long or String.
 */
package unnamed

interface SqlStatement : StatementBinder {
    override fun bindString(position: Int, value: String)
    override fun bindDouble(position: Int, value: Double)
    override fun bindLong(position: Int, value: Long)
    override fun bindBlob(position: Int, value: ByteArray)
    override fun bindNull(position: Int)

    override fun clearBindings()
    fun execute()
    fun executeUpdateDelete(): Int
    fun executeInsert(): Long

    fun simpleQueryForLong(): Long

    fun simpleQueryForString(): String
}
