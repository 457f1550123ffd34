package unnamed

/**
 * The name of a file that raw AI data of a scene outside the courses is written to.
 */
class DataFileName(val name: String)
