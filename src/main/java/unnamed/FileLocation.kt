package unnamed

import kotlin.reflect.jvm.internal.impl.incremental.components.Position

/**
 * A position inside a file.
 */
interface FileLocation {
    /**
     * @return path to the file
     */
    val filePath: String

    /**
     * @return location of this position in the file
     */
    val position: Position
}
