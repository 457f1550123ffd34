package unnamed

/**
 * The duet dance dialog's row for an owner with no family accounts yet; it leads to adding one.
 */
class FamilyEmptyItem
