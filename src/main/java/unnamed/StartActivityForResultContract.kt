/*
 * Launches a caller-built Intent unchanged. Whatever result code comes back is wrapped, together
 * with the optional data Intent, in an ActivityResult and is not checked for success.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class StartActivityForResultContract : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    companion object
}
