/*
 * A command whose execute ignores its context and always reports Failure.
 */
package com.sysato.urlcommand.command;

import android.content.Context;

public class FailureCommand extends UrlCommand {
    /**
     * One shared instance, so setting action or data on it changes it for every holder.
     */
    public static final FailureCommand DEFAULT = new FailureCommand();

    @Override
    public CommandStatus execute(Context context) {
        return CommandStatus.Failure;
    }
}
