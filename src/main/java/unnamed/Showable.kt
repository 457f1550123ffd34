/*
 * Single-method contract for anything that can be shown.
 */
package unnamed

interface Showable {
    fun show()
}
