/*
 * Holds an on/off switch and a minimum LogLevel, starting out enabled at WARN.
 */
package unnamed;

import com.alibaba.sdk.android.logger.LogLevel;

public class LogSettings {

    private LogLevel level;


    private boolean enabled;

    private static final LogLevel DEFAULT_LEVEL = LogLevel.WARN;

    public LogSettings() {
        enabled = true;
        level = DEFAULT_LEVEL;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isLoggable(LogLevel level) {
        // A level passes when its enum ordinal is at least the threshold's, so the result follows
        // LogLevel's declaration order; a null argument throws.
        return enabled && level.ordinal() >= this.level.ordinal();
    }
}
