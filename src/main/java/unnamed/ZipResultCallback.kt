package unnamed

/**
 * Takes the unpacked results of a zipped request batch once every request has succeeded.
 */
interface ZipResultCallback<in T> {
    fun success(t: T)
}
