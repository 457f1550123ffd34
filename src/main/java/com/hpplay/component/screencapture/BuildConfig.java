package com.hpplay.component.screencapture;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.hpplay.component.screencapture";
    public static final String BUILD_TYPE = "release";
    public static final String SDK_CHANNEL = "";
    public static final String COMMIT_ID = "d804deb9";
    public static final int IS_MULTI_PROCESS = 1;
    public static final int BUILD_OPTION = 0;
}
