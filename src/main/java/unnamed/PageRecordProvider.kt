package unnamed

/**
 * Supplies the page recorder the log reporter reads page names from.
 */
interface PageRecordProvider {
    val pageRecorder: PageRecorder
}
