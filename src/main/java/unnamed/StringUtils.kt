package unnamed

object StringUtils {

    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean {
        // True for null or zero length; whitespace-only text is not empty.
        return str == null || str.isEmpty()
    }
}
