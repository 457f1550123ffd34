/*
 * Loads a class by name through this loader without initializing it, and returns null when the
 * class cannot be found.
 */
package unnamed

/**
 * 扩展给ClassLoader类
 */
fun ClassLoader.tryLoadClass(fqName: String): Class<*>? {
    return try {
        Class.forName(fqName, false, this)
    } catch (e: ClassNotFoundException) {
        null
    }
}
