package unnamed

/**
 * A full-screen page that registers itself with [PageManager] while it is shown.
 */
interface Page
