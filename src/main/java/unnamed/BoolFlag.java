/*
 * Immutable wrapper around one boolean with value equality and a shared FALSE instance; two flags
 * are equal only when their exact classes match and their enabled values agree.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class BoolFlag {
    @NonNull
    public static final BoolFlag FALSE = new BoolFlag(false);

    public final boolean enabled;

    public BoolFlag(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BoolFlag boolFlag = (BoolFlag) o;
        return enabled == boolFlag.enabled;
    }

    @Override
    public int hashCode() {
        // Maps false to 1 and true to 0, so equal flags always hash alike.
        return !enabled ? 1 : 0;
    }
}
