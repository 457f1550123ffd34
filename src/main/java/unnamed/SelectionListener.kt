/*
 * Callback contract for selection changes and an already-selected notification.
 */
package unnamed

interface SelectionListener {

    /**
     * 监听选中事件
     * */
    fun onSelect(select: Boolean)

    /**
     * 监听已选中事件
     * */
    fun onSelected()
}
