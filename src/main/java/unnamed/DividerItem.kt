package unnamed

/**
 * A divider row in the duet dance dialog's list.
 */
class DividerItem
