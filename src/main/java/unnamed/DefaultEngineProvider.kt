package unnamed

import android.content.Context
import io.flutter.embedding.engine.FlutterEngine

/**
 * Makes the Flutter engine the router runs its pages in: a plain engine for the application.
 */
open class DefaultEngineProvider {

    open fun provideFlutterEngine(context: Context): FlutterEngine = FlutterEngine(context)
}
