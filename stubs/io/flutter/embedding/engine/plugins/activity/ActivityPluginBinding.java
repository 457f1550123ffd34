// Stand-in for the Flutter engine (io.flutter), which Maven Central does not serve: no Dart runs here;
// the activity that hosts the engine.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
