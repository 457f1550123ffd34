package com.sysato.utils;

import unnamed.AppLog;

/**
 * The app log API ({@link AppLog}) for the utils callers, with log() at info level.
 */
public final class Logger extends AppLog {

    private Logger() {
        super();
    }

    public static void log(String msg) {
        i(msg);
    }

    public static void log(String tag, String msg, Object... args) {
        i(tag, msg, args);
    }
}
