/*
 * Receives zero or more nullable results of one type through one success call.
 */
package unnamed

interface Callback3<T>
{
    fun success(vararg t:T?)
}
