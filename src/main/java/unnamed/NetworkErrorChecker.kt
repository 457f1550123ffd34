package unnamed

object NetworkErrorChecker {

    /**
     * 判断是否为网络错误码
     *
     * @param errorCode 错误码
     *
     * @return true-是网络错误码 false-不是网络错误码
     * */
    fun isNetworkError(errorCode: String?): Boolean {
        // Non-numeric or null codes count as not a network error; any number below 600, including
        // negatives, counts as one.
        return errorCode?.toIntOrNull()?.let {
            it < 600
        } ?: false
    }
}
