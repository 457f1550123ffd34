/*
 * A Flutter plugin that creates a VideoEditorApi when attached and registers it as the
 * VideoEditorApi2 message handler. On detach it clears that handler, then disposes of the API and
 * drops it.
 */
package unnamed

import com.sysato.flutter.plugin.flutter_video_editor.Messages
import com.sysato.flutter.plugin.flutter_video_editor.VideoEditorApi
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding

class VideoEditorPlugin : FlutterPlugin {
    var api: VideoEditorApi? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        val applicationContext = flutterPluginBinding.applicationContext
        api = VideoEditorApi(applicationContext)
        Messages.VideoEditorApi2.setup(flutterPluginBinding
            .binaryMessenger, api)
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        // The handler is cleared before dispose so that no message is routed to an API that has
        // been disposed.
        Messages.VideoEditorApi2.setup(binding.binaryMessenger, null)
        if (api != null) {
            api!!.dispose()
            api = null
        }
    }
}
