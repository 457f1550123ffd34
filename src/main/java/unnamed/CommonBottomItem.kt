/*
 * Describes a bottom bar item by its display name and selection state.
 */
package unnamed

interface CommonBottomItem {
    val isSelected: Boolean

    val itemName: String
}
