// Stand-in for FlutterBoost (com.idlefish.flutterboost), which Maven Central does not serve: with no Flutter engine,
// a container fragment that shows the name of the route it was built for.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FlutterBoostFragment extends Fragment {
    static final String ARG_URL = "url";
    static final String ARG_UNIQUE_ID = "unique_id";
    static final String ARG_URL_PARAMS = "url_params";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView routeView = new TextView(inflater.getContext());
        routeView.setGravity(Gravity.CENTER);
        routeView.setText(getUrl());
        return routeView;
    }

    public String getUrl() {
        return getArguments() == null ? null : getArguments().getString(ARG_URL);
    }

    public String getUniqueId() {
        return getArguments() == null ? null : getArguments().getString(ARG_UNIQUE_ID);
    }

    /** Builds a container fragment of the given class for one route. */
    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterBoostFragment> fragmentClass;
        private String url = "/";
        private Map<String, Object> params;

        public CachedEngineFragmentBuilder(Class<? extends FlutterBoostFragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public CachedEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineFragmentBuilder urlParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterBoostFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                Bundle args = new Bundle();
                args.putString(ARG_URL, url);
                args.putString(ARG_UNIQUE_ID, UUID.randomUUID().toString());
                if (params != null) {
                    args.putSerializable(ARG_URL_PARAMS, new HashMap<>(params));
                }
                fragment.setArguments(args);
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not create " + fragmentClass.getName(), e);
            }
        }
    }
}
