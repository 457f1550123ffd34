/*
 * Keeps a log tag and the SQLite sidecar file suffixes journal, shm and wal.
 */
package unnamed

object DbPathHelper {

    private val TAG = Logger.tagWithPrefix("WrkDbPathHelper")

    private val SUFFIXES = arrayOf(
            "-journal",
            "-shm",
            "-wal"
    )

}
