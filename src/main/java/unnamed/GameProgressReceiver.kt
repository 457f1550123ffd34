/*
 * Passes each non-null message content on to GameProgressHelper.
 */
package unnamed

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.data.GameProgressHelper

class GameProgressReceiver : ActionHandler {

    companion object {}

    override fun onRevData(res: BaseRes?, content: String?): Boolean {
        content?.let {
            GameProgressHelper.sendProgressData(content)
        }
        // Reports the message as handled, even when content is null.
        return true
    }
}
