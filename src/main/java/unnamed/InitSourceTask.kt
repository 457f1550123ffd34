/*
 * A LaterTask whose run simply delegates to SourceInitializer.initSource.
 */
package unnamed

class InitSourceTask : LaterTask() {
    override fun run() {
        SourceInitializer.initSource()
    }
}
