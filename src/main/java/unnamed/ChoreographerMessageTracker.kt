/*
 * Subclasses DelegatingFrameListener only to mark each Message handed to its hook as asynchronous;
 * everything else comes from the parent.
 */
package unnamed

import android.os.Message
import android.view.Choreographer
import android.view.View

class ChoreographerMessageTracker(
  decorView: View,
  choreographer: Choreographer,
  delegates: List<FrameListenerDelegate>
) : DelegatingFrameListener(decorView,
    choreographer, delegates) {

  override fun setMessageAsynchronicity(message: Message) {
    message.isAsynchronous = true
  }
}
