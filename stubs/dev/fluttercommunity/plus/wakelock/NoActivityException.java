// Stand-in for the wakelock_plus Flutter plugin (dev.fluttercommunity.plus.wakelock), which Maven Central does not
// serve: thrown when the wake lock is used with no activity attached.
package dev.fluttercommunity.plus.wakelock;

public class NoActivityException extends IllegalStateException {
    public NoActivityException() {
        super("wakelock requires a foreground activity");
    }
}
