// Stand-in for the Flutter engine (io.flutter), which Maven Central does not serve: no Dart runs here;
// a native view that a Flutter page embeds.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
