// Stand-in for FlutterBoost (com.idlefish.flutterboost), which Maven Central does not serve: with no Flutter engine,
// a container activity that shows the name of the route it was asked for (intent extra "url").
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.util.UUID;

public class FlutterBoostActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_UNIQUE_ID = "unique_id";

    private String uniqueId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView routeView = new TextView(this);
        routeView.setGravity(Gravity.CENTER);
        routeView.setText(getUrl());
        setContentView(routeView);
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
