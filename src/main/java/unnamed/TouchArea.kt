/*
 * Base for a named touch region limited to the allowed hands. Its state starts as OUT, canHandle
 * defaults to true, and subclasses handle the events.
 */
package unnamed

import com.sysato.aitouch.HandIndex
import com.sysato.aitouch.processor.TouchAreaState

/**
 * 处理监听触摸手势的区
 */
abstract class TouchArea(
    val id: String,
    val name: String,
    var allowHandIndex: HandIndex = HandIndex.BOTH
) {

    var state: TouchAreaState = TouchAreaState.OUT

    open fun canHandle(): Boolean {
        return true
    }

    abstract fun onTouchEvent(touchEvent: TouchEvent): Boolean
}
