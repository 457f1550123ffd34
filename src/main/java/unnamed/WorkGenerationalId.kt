package unnamed

/**
 * The combination of a [WorkSpec]'s id and its generation.
 */
data class WorkGenerationalId(
          val workSpecId: String,
          val generation: Int
)
