/*
 * Holds a name together with a work spec id, both read-only.
 */
package unnamed

class WorkSpecInfo(
    val name: String,
    val workSpecId: String
)
