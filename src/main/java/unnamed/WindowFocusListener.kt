/*
 * A callback that receives the window's new focus state.
 */
package unnamed

interface WindowFocusListener
{
    fun onWindowFocusChanged(hasFocus: Boolean)
}
