/*
 * Collects string key/value pairs in three groups, root, data and context, each a separate HashMap
 * filled by add and put calls and read back through the getters. The self-referencing type
 * parameter lets the put methods return the subclass type, so calls chain on e.g. TrackV2Params
 * without casts.
 */
package com.sensorsdata.analytics.android.sdk.param;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ULogParams<T extends ULogParams<T>> {

    /**
     * Putting a key again replaces its earlier value within that group; the same key may exist
     * independently in each group.
     */
    private final HashMap<String, String> rootParams = new HashMap<>();
    private final HashMap<String, String> dataParams = new HashMap<>();
    private final HashMap<String, String> contextParams = new HashMap<>();

    public final void addContextProperty(String key, String value) {
        contextParams.put(key, value);
    }

    public final void addDataProperty(String key, String value) {
        dataParams.put(key, value);
    }

    public final void addRootProperty(String key, String value) {
        rootParams.put(key, value);
    }

    private void addProperty(String key, String value, JSONObject jsonObject) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public final T putContextProperty(String key, String value) {
        addContextProperty(key, value);
        // The unchecked cast is only correct when a subclass passes itself as T, as TrackV2Params
        // does.
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public final T putContextProperties(Map<String, String> properties) {
        // A null map is ignored and the builder is returned unchanged.
        if (properties != null) {
            Set<Map.Entry<String, String>> entries = properties.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                addContextProperty(entry.getKey(), entry.getValue());
            }
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public final T putDataProperty(String key, String value) {
        addDataProperty(key, value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public final T putDataProperties(Map<String, String> properties) {
        // Entries are copied one by one, so later changes to the passed map do not affect these
        // parameters.
        if (properties != null) {
            Set<Map.Entry<String, String>> entries = properties.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                addDataProperty(entry.getKey(), entry.getValue());
            }
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public final T putRootProperty(String key, String value) {
        addRootProperty(key, value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public final T putRootProperties(Map<String, String> properties) {
        // Null is ignored here as in the other bulk setters.
        if (properties != null) {
            Set<Map.Entry<String, String>> entries = properties.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                addRootProperty(entry.getKey(), entry.getValue());
            }
        }
        return (T) this;
    }

    public final Map<String, String> getContextParams() {
        // Returns the live map rather than a copy; changes through it alter the stored parameters.
        return contextParams;
    }

    public final Map<String, String> getDataParams() {
        return dataParams;
    }

    public final Map<String, String> getRootParams() {
        return rootParams;
    }
}
