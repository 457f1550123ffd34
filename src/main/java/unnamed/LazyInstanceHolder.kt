/*
 * Double-checked locking builds the instance once from the first argument, then drops creator;
 * later arguments are ignored.
 */
package unnamed

open class LazyInstanceHolder<T, A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator!!(arg).also {
            instance = it
            creator = null
        }
    }
}
