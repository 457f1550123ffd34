/*
 * Exposes an integer task mode and an afterTask callback.
 */
package unnamed

interface TaskContext
{
    val taskMode: Int

    fun afterTask()
}
