package unnamed

import android.content.Context
import com.sysato.urlcommand.command.UrlCommand

/**
 * Opens the Flutter page that a "flutter" URL command names, with its parameters.
 */
class FlutterRouterCommand(
    private val path: String,
    private val params: Map<String, Any?>,
    private val requestCode: Int,
    private val intentFlags: Int
) : UrlCommand() {

    init {
        action = "flutter"
        data = path
    }

    override fun execute(context: Context?): CommandStatus {
        if (context == null) {
            return CommandStatus.Failure
        }
        return if (FlutterRouter.instance.openPage(context, path, params, requestCode, intentFlags)) {
            CommandStatus.Success
        } else {
            CommandStatus.Failure
        }
    }
}
