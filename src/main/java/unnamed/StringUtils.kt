package unnamed

object StringUtils {

    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean {
        // True for null or zero length; whitespace-only text is not empty.
        return str == null || str.isEmpty()
    }

    /**
     * Display length: a Chinese character counts 2, any other character 1.
     */
    @JvmStatic
    fun strLength(str: String?): Int {
        return if (str == null) 0 else StringUtil.getStringLength(str)
    }

    /**
     * Counted length of a name, measured as [strLength].
     */
    @JvmStatic
    fun getCharCount(str: String?): Int = strLength(str)
}
