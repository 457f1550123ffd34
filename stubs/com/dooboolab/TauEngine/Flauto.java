// Stand-in for the flutter_sound engine (com.dooboolab.TauEngine), which Maven Central does not serve: the log levels
// that are sent to the Dart side by their ordinal.
package com.dooboolab.TauEngine;

public final class Flauto {
    private Flauto() {
    }

    public enum t_LOG_LEVEL {
        VERBOSE,
        DBG,
        INFO,
        WARNING,
        ERROR,
        WTF,
        NOTHING,
    }
}
