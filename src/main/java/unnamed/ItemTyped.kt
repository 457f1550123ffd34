package unnamed

/**
 * 用于 ListAdapter 解决人为去搞 ItemType 的问题
 * override fun getItemViewType(position: Int): Int {
 *     return differ.currentList[position].itemType;
 * }
 */
interface ItemTyped {
    /**
     * Lets a ListAdapter return the item's own view type from getItemViewType.
     */
    val itemType: Int
}
