/*
 * Turns a URL into a command and executes it. The URL is split into action and data, and the
 * registry's parser for that action builds the command. A bad format or any exception yields the
 * shared failure command.
 */
package com.sysato.urlcommand;

import android.content.Context;
import android.util.Log;

import com.sysato.urlcommand.command.FailureCommand;
import com.sysato.urlcommand.command.UrlCommand;

import unnamed.UrlCommandParser;

// 接收所有的指令，并且所有命令会执行都该类。
// 所以将该类作为指令调用的入口

public enum CommandDispatcher {
    INSTANCE;
    private static final String TAG = "CommandDispatcher";

    private UrlCommand parseUrl(String url) {
        Log.d(TAG, "parseUrl: " + url);
        if(UrlCommandParser.isCommandUrlFormat(url)) {
            try {
                UrlCommand unnamedUrlCommand = UrlCommandParser.dismantlingUrl(url);
                return CommandParserRegistry.INSTANCE
                        .findCommandParser(unnamedUrlCommand.getAction())
                        .parse(unnamedUrlCommand.getData());
            } catch (Exception e) {
                // Exceptions are only logged, so the caller still receives a command rather than
                // an error.
                Log.e(TAG, "error parseUrl: " + url, e);
            }
        }
        return FailureCommand.DEFAULT;
    }

    public UrlCommand.CommandStatus dispatch(Context context, String url) {
        return parseUrl(url).execute(context);
    }
}
