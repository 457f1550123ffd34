package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Holds a timestamped value.
 *
 * @param <T> the type of the value held
 */
public final class TimedValue<T> {
    final T value;

    final long time;

    final TimeUnit unit;

    /**
     * Construct a timed value.
     * @param value the value to hold
     * @param time the time value
     * @param unit the time unit associated with the time value
     */
    public TimedValue(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // Only the unit must be non-null. The value may be null, and equals and hashCode handle
        // that case.
        this.unit = ObjectChecks.requireNonNull(unit, "unit is null");
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when value, time and unit all match. For example, 1000 milliseconds and 1
        // second are not equal.
        if (obj instanceof TimedValue) {
            TimedValue<?> t = (TimedValue<?>)obj;
            return ObjectChecks.equals(value, t.value)
                    && time == t.time
                    && ObjectChecks.equals(unit, t.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        T v = value;
        int h = v != null ? v.hashCode() : 0;
        long u = time;
        // Folds the 64-bit time into the int hash, so equal times always give equal hashes.
        h = h * 31 + (int)(u ^ (u >>> 31));
        h = h * 31 + unit.hashCode();
        return h;
    }

    /**
     * @return the time value
     */
    public long time() {
        return time;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }

    /**
     * @return the time unit
     */
    public TimeUnit unit() {
        return unit;
    }

    /**
     * @return the value held
     */
    public T value() {
        return value;
    }

    /**
     * Returns the time value converted to the target time unit.
     * @param unit the target time unit
     * @return the converted time value
     * @see TimeUnit#convert(long, TimeUnit)
     */
    public long time(TimeUnit unit) {
        // Converts from the stored unit, truncating as TimeUnit.convert does. For example, 1500
        // milliseconds in SECONDS gives 1.
        return unit.convert(time, this.unit);
    }
}
