/*
 * Receives seven results at once, one parameter per type argument, in declared order.
 */
package unnamed

interface ZipSuccessListener<T1, T2, T3, T4, T5, T6, T7> {
    fun onZipSuccess(
        response1: T1,
        response2: T2,
        response3: T3,
        response4: T4,
        response5: T5,
        response6: T6,
        response7: T7
    )
}
