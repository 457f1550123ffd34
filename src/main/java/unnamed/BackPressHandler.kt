/*
 * Contract for exit handling, where onBackPressed returns false unless overridden.
 */
package unnamed

/**
 * 与退出有关的都实现这个方法
 */
interface BackPressHandler {

    fun exit()

    fun onBackPressed(): Boolean {
        return false
    }
}
