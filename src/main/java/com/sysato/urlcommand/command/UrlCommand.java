/*
 * Base for commands built from a URL: each subclass implements execute, and can read the action
 * and data strings set through the setters. Both strings are null until set.
 */
package com.sysato.urlcommand.command;

import android.content.Context;

public abstract class UrlCommand {
    public static final int PRIORITY = 9;

    protected String action;
    protected String data;

    public enum CommandStatus {
        Success,
        Failure
    }

    public abstract CommandStatus execute(Context paramContext);

    public String getAction() {
        return action;
    }

    public String getData() {
        return data;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(String data) {
        this.data = data;
    }
}
