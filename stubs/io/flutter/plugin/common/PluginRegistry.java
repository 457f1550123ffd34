// Stand-in for the Flutter engine (io.flutter), which Maven Central does not serve: no Dart runs here;
// the listener a plugin registers for activity results.
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {
    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
