/*
 * Adapts typed callbacks that take two to nine values into ZipResultCallback<Array<Any?>>, which
 * receives zipped results as a single untyped array. Each toFunction overload is chosen by the
 * callback's arity and wraps it in the matching ZipN class. That class's success method casts
 * array slots 0 to N-1 to the declared types in order and passes them to the wrapped callback.
 */
package unnamed

object ZipFunctions {
    @JvmStatic
    fun <T1, T2> toFunction(f: ZipCallback<T1, T2>): ZipResultCallback<Array<Any?>> {
        return Zip2Callback(f)
    }

    @JvmStatic
    fun <T1, T2, T3> toFunction(f: ZipCallback3<T1, T2, T3>): ZipResultCallback<Array<Any?>> {
        return Zip3Callback(f)
    }

    @JvmStatic
    fun <T1, T2, T3, T4> toFunction(f: ZipCallback4<T1, T2, T3, T4>): ZipResultCallback<Array<Any?>> {
        return Zip4Callback(f)
    }

    @JvmStatic
    fun <T1, T2, T3, T4, T5> toFunction(f: ZipCallback5<T1, T2, T3, T4, T5>): ZipResultCallback<Array<Any?>> {
        return Zip5Callback(f)
    }

    @JvmStatic
    fun <T1, T2, T3, T4, T5, T6> toFunction(f: ZipCallback6<T1, T2, T3, T4, T5, T6>): ZipResultCallback<Array<Any?>> {
        return Zip6Callback(f)
    }

    @JvmStatic
    fun <T1, T2, T3, T4, T5, T6, T7> toFunction(f: ZipSuccessListener<T1, T2, T3, T4, T5, T6, T7>): ZipResultCallback<Array<Any?>> {
        return Zip7Callback(f)
    }

    @JvmStatic
    fun <T1, T2, T3, T4, T5, T6, T7, T8> toFunction(f: OnZipSuccessListener<T1, T2, T3, T4, T5, T6, T7, T8>): ZipResultCallback<Array<Any?>> {
        return Zip8Callback(f)
    }

    @JvmStatic
    fun <T1, T2, T3, T4, T5, T6, T7, T8, T9> toFunction(f: ZipCallback9<T1, T2, T3, T4, T5, T6, T7, T8, T9>): ZipResultCallback<Array<Any?>> {
        return Zip9Callback(f)
    }

    /**
     * f is a var, so the target can be replaced after wrapping; success always calls whichever
     * callback is current.
     */
    class Zip2Callback<T1, T2>(var f: ZipCallback<T1, T2>) : ZipResultCallback<Array<Any?>> {

        /**
         * Because of erasure these casts are unchecked. A wrong element type is not caught here
         * and only fails where the callback uses the value. An array shorter than two elements
         * throws ArrayIndexOutOfBoundsException, and any extra elements are ignored.
         */
        override fun success(t: Array<Any?>) {
            f.onZipSuccess(t[0] as T1, t[1] as T2)
        }

    }

    class Zip3Callback<T1, T2, T3>(var f: ZipCallback3<T1, T2, T3>) :
        ZipResultCallback<Array<Any?>> {

        /**
         * For example, the array [a, b, c] becomes onZipSuccess(a, b, c), so the slot order must
         * match the type-parameter order.
         */
        override fun success(t: Array<Any?>) {
            f.onZipSuccess(t[0] as T1, t[1] as T2, t[2] as T3)
        }

    }

    class Zip4Callback<T1, T2, T3, T4>(var f: ZipCallback4<T1, T2, T3, T4>) :
        ZipResultCallback<Array<Any?>> {

        override fun success(t: Array<Any?>) {
            f.onZipSuccess(t[0] as T1, t[1] as T2, t[2] as T3, t[3] as T4)
        }

    }

    class Zip5Callback<T1, T2, T3, T4, T5>(var f: ZipCallback5<T1, T2, T3, T4, T5>) :
        ZipResultCallback<Array<Any?>> {

        override fun success(t: Array<Any?>) {
            f.onZipSuccess(t[0] as T1, t[1] as T2, t[2] as T3, t[3] as T4, t[4] as T5)
        }

    }

    class Zip6Callback<T1, T2, T3, T4, T5, T6>(var f: ZipCallback6<T1, T2, T3, T4, T5, T6>) :
        ZipResultCallback<Array<Any?>> {

        override fun success(t: Array<Any?>) {
            f.onZipSuccess(t[0] as T1, t[1] as T2, t[2] as T3, t[3] as T4, t[4] as T5, t[5] as T6)
        }

    }

    /**
     * Seven and eight values go through ZipSuccessListener and OnZipSuccessListener, but the
     * slot-to-argument mapping is the same as for the other arities.
     */
    class Zip7Callback<T1, T2, T3, T4, T5, T6, T7>(var f: ZipSuccessListener<T1, T2, T3, T4, T5, T6, T7>) :
        ZipResultCallback<Array<Any?>> {

        override fun success(t: Array<Any?>) {
            f.onZipSuccess(t[0] as T1, t[1] as T2, t[2] as T3, t[3] as T4, t[4] as T5, t[5] as T6, t[6] as T7)
        }

    }

    class Zip8Callback<T1, T2, T3, T4, T5, T6, T7, T8>(var f: OnZipSuccessListener<T1, T2, T3, T4, T5, T6, T7, T8>) :
        ZipResultCallback<Array<Any?>> {

        override fun success(t: Array<Any?>) {
            f.onZipSuccess(t[0] as T1, t[1] as T2, t[2] as T3, t[3] as T4, t[4] as T5, t[5] as T6, t[6] as T7, t[7] as T8)
        }

    }

    class Zip9Callback<T1, T2, T3, T4, T5, T6, T7, T8, T9>(var f: ZipCallback9<T1, T2, T3, T4, T5, T6, T7, T8, T9>) :
        ZipResultCallback<Array<Any?>> {

        override fun success(t: Array<Any?>) {
            // Reads indices 0 through 8, so the array must hold at least nine elements.
            f.onZipSuccess(t[0] as T1, t[1] as T2, t[2] as T3, t[3] as T4, t[4] as T5, t[5] as T6, t[6] as T7, t[7] as T8, t[8] as T9)
        }

    }
}
