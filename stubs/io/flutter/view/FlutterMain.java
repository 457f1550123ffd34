// Stand-in for the Flutter engine (io.flutter), which Maven Central does not serve: no Dart runs here;
// engine start-up; with no engine it only records that initialisation was asked for.
package io.flutter.view;

import android.content.Context;

public final class FlutterMain {
    private static boolean initialized;

    private FlutterMain() {
    }

    public static void startInitialization(Context applicationContext) {
        initialized = applicationContext != null;
    }

}
