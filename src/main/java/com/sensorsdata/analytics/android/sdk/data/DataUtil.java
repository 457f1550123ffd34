/*
 * Maps between event types, local table names, numeric table codes and upload topics, and builds
 * the table creation statement for each event type. Only TRACK, METRIC, LOG and MONITOR are
 * handled by the type-based methods; table names other than events, monitors and metrics fall back
 * to the log type and topic.
 */
package com.sensorsdata.analytics.android.sdk.data;

import com.sensorsdata.analytics.android.sdk.EventType;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

public final class DataUtil {
    public static final DataUtil INSTANCE = new DataUtil();

    private DataUtil() {
    }

    /**
     * eventTypeToTableCode returns only the EVENTS, METRICS, LOGS and MONITORS values; no method
     * here produces the others.
     */
    public static final int EVENTS = 1;
    public static final int ACTIVITY_START_COUNT = 2;
    public static final int APP_START_TIME = 3;
    public static final int APP_END_DATA = 4;
    public static final int APP_PAUSED_TIME = 5;
    public static final int SESSION_INTERVAL_TIME = 6;
    public static final int LOGIN_ID = 7;
    public static final int MONITORS = 8;
    public static final int LOGS = 9;
    public static final int METRICS = 10;

    /**
     * The events, monitors, logs and metrics names are the ones eventTypeToTableName returns and
     * the table-name lookups compare against.
     */
    public static final String TABLE_EVENTS = "events";
    public static final String TABLE_MONITORS = "monitors";
    public static final String TABLE_LOGS = "logs";
    public static final String TABLE_APP_END_TIME = "app_end_time";
    public static final String TABLE_APP_START_TIME = "app_start_time";
    public static final String TABLE_ACTIVITY_START_COUNT = "activity_started_count";
    public static final String TABLE_LOGIN_ID = "events_login_id";
    public static final String TABLE_METRIC = "metrics";
    public static final String TABLE_APP_END_DATA = "app_end_data";
    public static final String TABLE_SESSION_INTERVAL_TIME = "session_interval_time";

    public static final EventType tableNameToEventType(String tableName) {
        // Throws before the switch if tableName is null.
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        // Switches on the hash first, then confirms with equals, so a different name with a
        // colliding hash hits break and ends up as LOG.
        switch (tableName.hashCode()) {
            case -1291329255:
                if (tableName.equals("events")) {
                    return EventType.TRACK;
                }
                break;
            case -328798631:
                if (tableName.equals("monitors")) {
                    return EventType.MONITOR;
                }
                break;
            case 955826371:
                if (tableName.equals("metrics")) {
                    return EventType.METRIC;
                }
                break;
            default:
                break;
        }
        // Reached for "logs" and for every unrelated name, e.g. "app_end_time" also maps to LOG.
        return EventType.LOG;
    }

    public static final String tableNameToTopic(String tableName) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        switch (tableName.hashCode()) {
            case -1291329255:
                if (tableName.equals("events")) {
                    return "track_v2";
                }
                break;
            case -328798631:
                if (tableName.equals("monitors")) {
                    return "monitor";
                }
                break;
            case 955826371:
                if (tableName.equals("metrics")) {
                    return "metric";
                }
                break;
            default:
                break;
        }
        // Same fallback as tableNameToEventType: "logs" or any unknown name gives "log".
        return "log";
    }

    public static final EventType tableCodeToEventType(int code) {
        // Loops over every EventType and returns the first whose code matches; a type outside the
        // four handled cases makes eventTypeToTableCode throw instead of being skipped.
        for (EventType eventType : EventType.values()) {
            if (INSTANCE.eventTypeToTableCode(eventType) == code) {
                return eventType;
            }
        }
        // Null when the loop ends without a match, which is the case for a code such as 7 that no
        // handled type returns.
        return null;
    }

    public static final int eventTypeToTableCode(EventType $this$tableCode) {
        Intrinsics.checkNotNullParameter($this$tableCode, "$this$eventTypeToTableCode");
        switch ($this$tableCode) {
            case TRACK:
                return 1;
            case METRIC:
                return 10;
            case LOG:
                return 9;
            case MONITOR:
                return 8;
            // Unreachable for the four listed types; any other constant throws
            // NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final String eventTypeToTableName(EventType $this$tableName) {
        Intrinsics.checkNotNullParameter($this$tableName, "$this$eventTypeToTableName");
        switch ($this$tableName) {
            case TRACK:
                return "events";
            case METRIC:
                return "metrics";
            case LOG:
                return "logs";
            case MONITOR:
                return "monitors";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final String eventTypeToCreateSql(EventType $this$createEventTableSql) {
        Intrinsics.checkNotNullParameter($this$createEventTableSql, "$this$eventTypeToCreateSql");
        StringCompanionObject formatHelper = StringCompanionObject.INSTANCE;
        // For TRACK this yields CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, data
        // TEXT NOT NULL); each row keeps one text payload under a generated id.
        String value = String.format("CREATE TABLE %s (_id INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT NOT NULL);", Arrays.copyOf(new Object[]{INSTANCE.eventTypeToTableName($this$createEventTableSql), "data"}, 2));
        Intrinsics.checkNotNullExpressionValue(value, "java.lang.String.format(format, *args)");
        return value;
    }
}
