/*
 * Chains parameter setters over ULogParams: the constructors set the root type and source,
 * putDataSchema adds a root value and the other put methods add context values.
 */
package com.sensorsdata.analytics.android.sdk.param;

@SuppressWarnings("unused")
public final class TrackV2Params extends ULogParams<TrackV2Params> {

    public TrackV2Params putAction(String value) {
        addContextProperty("action", value);
        return this;
    }

    public TrackV2Params putDataSchema(String value) {
        addRootProperty("dataschema", value);
        return this;
    }

    public TrackV2Params putElementName(String value) {
        addContextProperty("element_name", value);
        return this;
    }

    public TrackV2Params putPageName(String value) {
        addContextProperty("page_name", value);
        return this;
    }

    public TrackV2Params(String source, String type) {
        addRootProperty("type", type);
        addRootProperty("source", source);
    }

    public TrackV2Params(String source) {
        // Type defaults to an empty string; the no-argument form leaves both empty, so the root
        // type and source keys are always present.
        this(source, "");
    }

    public TrackV2Params() {
        this("", "");
    }
}
