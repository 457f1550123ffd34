/*
 * Maps action names to parsers held by the single enum instance. An empty or unregistered action
 * resolves to the default parser, so a lookup falls back to it instead of returning the map's
 * null.
 */
package com.sysato.urlcommand;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.sysato.urlcommand.parser.DefaultCommandParser;

import unnamed.CommandParser;

public enum CommandParserRegistry {
    INSTANCE;

    private ArrayMap<String, CommandParser> mParsers = new ArrayMap<>();

    public CommandParser findCommandParser(String commandType) {
        if(TextUtils.isEmpty(commandType)) {
            return DefaultCommandParser.INSTANCE;
        }
        CommandParser parser = mParsers.get(commandType);
        if(parser != null) {
            return parser;
        } else {
            return DefaultCommandParser.INSTANCE;
        }
    }

    public void register(String action, CommandParser commandParser) {
        // Registering an action again replaces its earlier parser.
        mParsers.put(action, commandParser);
    }
}
