/*
 * Converts a Date to its epoch milliseconds and back, and accepts Date or any of its subclasses as
 * a type it can handle.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateMillisAdapter implements ObjectConverter, ValueConverter {

    public DateMillisAdapter() {
    }

    @Override
    public final Object convert(Object value) {
        return ((Date)value).getTime();
    }

    @Override
    public final Object deserialize(Object value, Type typeOfSrc) {
        // The value must be a Long; any other boxed number makes the cast throw
        // ClassCastException.
        return new Date(((Long)value).longValue());
    }

    @Override
    public final boolean canHandle(Class<?> type) {
        return Date.class.isAssignableFrom(type);
    }

}
