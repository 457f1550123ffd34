/*
 * Registers a select clause whose block takes no argument, unlike registerSelectClause1.
 */
package unnamed

interface SelectRegistrar
{
    fun <R> registerSelectClause0(select:SelectInstance<R>, block:suspend () -> R)
}
