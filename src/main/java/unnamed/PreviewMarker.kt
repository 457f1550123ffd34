package unnamed

/**
 * Marks a page that previews a course before its training starts.
 */
interface PreviewMarker
