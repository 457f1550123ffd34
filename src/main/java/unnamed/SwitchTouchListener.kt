package unnamed

import com.lzf.easyfloat.widget.BaseSwitchView

/**
 * Callbacks reporting touch range changes and a release inside range.
 */
interface SwitchTouchListener {
    fun touchInRange(inRange: Boolean, view: BaseSwitchView)
    fun touchUpInRange()
}
