/*
 * Holds a verse's id, code and optional time ranges; toString labels them as Verses.
 */
package unnamed

import com.sysato.virgo.utils.KeepField

@KeepField
data class VerseInfo(
    val id: String,
    val code: String,
    val timeRanges: List<TimeRange>?
) {
    override fun toString(): String {
        return "Verses(id=$id, code=$code, timeRanges=$timeRanges)"
    }
}
