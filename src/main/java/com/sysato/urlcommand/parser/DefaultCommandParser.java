/*
 * A single-instance parser that returns the shared FailureCommand.DEFAULT for every url without
 * reading it.
 */
package com.sysato.urlcommand.parser;

import com.sysato.urlcommand.command.UrlCommand;
import com.sysato.urlcommand.command.FailureCommand;

import unnamed.CommandParser;

public enum DefaultCommandParser implements CommandParser {
    INSTANCE;

    @Override
    public UrlCommand parse(String url) {
        return FailureCommand.DEFAULT;
    }
}
