package unnamed

/**
 * A tuple of a tag and its corresponding work spec id.
 */
class WorkSpecTag(val tag: String, val workSpecId: String)
