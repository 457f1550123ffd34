package unnamed

/**
 * Implementers are told that content data changed; the listener receives no payload.
 */
interface ContentChangeListener {
    /**
     * Content data changed
     */
    fun onContentChanged()
}
