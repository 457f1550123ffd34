// Stand-in for Tencent MMKV: the served AAR's native library does not load on the host JVM; this keeps the same API over SharedPreferences.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelError
}
