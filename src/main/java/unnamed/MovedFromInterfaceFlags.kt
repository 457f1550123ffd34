/*
 * Defines three boolean flag fields: the second is placed after the first, and the public one also
 * starts first.
 */
package unnamed

internal object MovedFromInterfaceFlags {
    private val isMovedFromInterface = Flags.FlagField.booleanFirst()
    private val isMovedFromInterfaceAfter = Flags.FlagField.booleanAfter(isMovedFromInterface)
    val IS_MOVED_FROM_INTERFACE_COMPANION: Flags.BooleanFlagField = Flags.FlagField.booleanFirst()
}
