/*
 * Receives float gesture progress and named gesture event updates.
 */
package unnamed

interface GestureUpdateListener {

    fun onProgressUpdate(progress: Float)
    fun onEventUpdate(eventName: String)
}
