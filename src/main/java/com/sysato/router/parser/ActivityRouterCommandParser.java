/*
 * Turns a route string into a page command. The string is appended to a placeholder host so that
 * Uri can split it into path and query, and the leading slash is dropped. The _rc and _if query
 * keys become the request code and intent flags, and every other key becomes a parameter. A path
 * equal to mini_app yields a MiniAppCommand; any other path yields a PageCommand.
 */
package com.sysato.router.parser;

import android.net.Uri;

import androidx.collection.ArrayMap;

import com.sysato.urlcommand.command.UrlCommand;

import unnamed.MiniAppCommand;
import unnamed.PageCommand;
import unnamed.UriUtils;
import unnamed.CommandParser;

public enum ActivityRouterCommandParser implements CommandParser {
    INSTANCE;

    public static final String ACTION = "page";

    public static final String K_REQUEST_CODE = "_rc";
    public static final String K_INTENT_FLAGS = "_if";

    public static final String MINI_APP_PATH = "mini_app";

    @Override
    public UrlCommand parse(String commandString) {
        // Example: "detail?id=5&_rc=3" gives the path "/detail", trimmed to "detail", with params
        // {id=5}, request code 3 and flags 0.
        final Uri uri = Uri.parse("http://tempuri.org/" + commandString);
        String path = uri.getPath();
        if (path != null && path.startsWith("/")) {
            path = path.substring(1);
        }
        final ArrayMap<String, String> params = new ArrayMap<>();
        int intentFlags = 0;
        // MIN_VALUE means no request code was given; an unparsable _rc or _if value leaves its
        // default in place.
        int requestCode = Integer.MIN_VALUE;
        for (String key : UriUtils.getQueryParameterNames(uri)) {
            final String value = uri.getQueryParameter(key);
            if (K_REQUEST_CODE.equals(key)) {
                try {
                    requestCode = Integer.parseInt(value);
                } catch (Exception ignored) {
                }
            } else if (K_INTENT_FLAGS.equals(key)) {
                try {
                    intentFlags = Integer.parseInt(value);
                } catch (Exception ignored) {
                }
            } else {
                params.put(key, value);
            }
        }
        if (MINI_APP_PATH.equals(path)) {
            return new MiniAppCommand(path, params, requestCode, intentFlags);
        } else {
            return new PageCommand(path, params, requestCode, intentFlags);
        }
    }

}
