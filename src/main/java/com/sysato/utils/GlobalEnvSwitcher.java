/*
 * Reads and writes the API environment as system properties, checking a persistent key first and a
 * debug key second. getEnv turns the stored text into an Env and falls back to PROD, while
 * getEnvString returns the text unparsed. Both setters write the same value to both keys.
 */
package com.sysato.utils;

import android.text.TextUtils;

import java.util.Locale;

import unnamed.AppLog;
import unnamed.SystemPropertyUtils;

public class GlobalEnvSwitcher {
    private GlobalEnvSwitcher() {
    }

    public static Env getEnv() {
        String env = SystemPropertyUtils.getSystemProperty("persist.usr.global.api_env", "");
        if (TextUtils.isEmpty(env)) {
            env = SystemPropertyUtils.getSystemProperty("debug.usr.global.api_env", "");
        }
        try {
            // valueOf needs an exact, case-sensitive constant name, so "qa" or an unset property
            // ends in the catch and gives PROD.
            return Env.valueOf(env);
        } catch (IllegalArgumentException e) {
            AppLog.error("EnvSwitcher", "getEnv - fallback to default PROD due to invalid env: '" + env + "'");
            return Env.PROD;
        }
    }

    public static String getEnvString() {
        String env = SystemPropertyUtils.getSystemProperty("persist.usr.global.api_env", "");

        if (TextUtils.isEmpty(env)) {
            env = SystemPropertyUtils.getSystemProperty("debug.usr.global.api_env", "");
        }

        // Can be empty or not a valid Env name, because no parsing or fallback happens here.
        return env;
    }

    public static void setEnv(Env env) {
        SystemPropertyUtils.setSystemProperty("persist.usr.global.api_env", env.toString());
        SystemPropertyUtils.setSystemProperty("debug.usr.global.api_env", env.toString());
    }

    public static void setEnv(String env) {
        // Uppercased so that a later getEnv finds a matching constant; a null argument throws
        // NullPointerException.
        SystemPropertyUtils.setSystemProperty("persist.usr.global.api_env", env.toUpperCase(Locale.getDefault()));
        SystemPropertyUtils.setSystemProperty("debug.usr.global.api_env", env.toUpperCase(Locale.getDefault()));
    }

    public enum Env {
        PROD, QA, DEV
    }

}
