// Stand-in for FlutterBoost (com.idlefish.flutterboost), which Maven Central does not serve: with no Flutter engine,
// a container activity that shows the name of the route it was asked for (intent extra "url").
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlutterBoostActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_UNIQUE_ID = "unique_id";

    private static final List<FlutterBoostActivity> OPEN = new CopyOnWriteArrayList<>();

    private String uniqueId;

    /** The open container whose unique id is the given one, or null. */
    public static FlutterBoostActivity findContainer(String uniqueId) {
        for (FlutterBoostActivity container : OPEN) {
            if (container.getUniqueId().equals(uniqueId)) {
                return container;
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OPEN.add(this);
        TextView routeView = new TextView(this);
        routeView.setGravity(Gravity.CENTER);
        routeView.setText(getUrl());
        setContentView(routeView);
    }

    @Override
    protected void onDestroy() {
        OPEN.remove(this);
        super.onDestroy();
    }

    public String getUrl() {
        return getIntent() == null ? null : getIntent().getStringExtra(EXTRA_URL);
    }

    public String getUniqueId() {
        if (uniqueId == null) {
            String given = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_UNIQUE_ID);
            uniqueId = given != null ? given : UUID.randomUUID().toString();
        }
        return uniqueId;
    }
}
