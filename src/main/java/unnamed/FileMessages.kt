/*
 * Formats a file message, e.g. a, b and reason x give "a -> b: x"; null parts are left out.
 */
package unnamed

import java.io.File

fun constructMessage(file: File, other: File?, reason: String?): String {
    return StringBuilder(file.toString()).apply {
        if (other != null) {
            this.append(" -> $other")
        }
        if (reason != null) {
            this.append(": $reason")
        }
    }.toString()
}
