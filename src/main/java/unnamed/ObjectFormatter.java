/*
 * Turns any value into log-friendly text. Null becomes "null", and object arrays are formatted
 * element by element through recursion. Each primitive array type gets its own bracketed,
 * comma-separated list, and throwables expand to their full stack trace through Log. Any other
 * value uses a formatter registered for its exact runtime class, else toString(). Lookups see
 * whatever register has put into the map before the call.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;

public class ObjectFormatter {
    /**
     * Keyed by exact class, so a subclass does not pick up its parent's formatter, and each class
     * holds at most one formatter.
     */
    private HashMap<Class, Formatter2> formatters = new HashMap<>();

    public ObjectFormatter() {
    }

    public String format(Object value) {
        if(value == null) {
            return "null";
        } else {
            StringBuilder builder;
            int i;
            // This also matches arrays of any reference type, such as String[] or int[][].
            // Elements recurse, so int[][]{{1,2},{3}} gives "[[1, 2], [3]]" and null elements give
            // "null".
            if(value instanceof Object[]) {
                builder = new StringBuilder();
                Object[] objects = (Object[])value;

                // A separator goes before every element but the first, so an empty array gives
                // "[]" and {1,2,3} gives "[1, 2, 3]".
                for(builder.append("["), i = 0; i < objects.length; ++i) {
                    if(i != 0) {
                        builder.append(", ");
                    }

                    builder.append(this.format(objects[i]));
                }

                return builder.append("]").toString();
            } else if(value instanceof short[]) {
                builder = new StringBuilder();
                short[] shorts = (short[])value;

                // Primitive arrays are not instances of Object[], so each element type needs its
                // own branch.
                for(builder.append("["), i = 0; i < shorts.length; ++i) {
                    if(i != 0) {
                        builder.append(", ");
                    }

                    builder.append(shorts[i]);
                }

                return builder.append("]").toString();
            } else if(value instanceof int[]) {
                builder = new StringBuilder();
                int[] ints = (int[])value;

                for(builder.append("["), i = 0; i < ints.length; ++i) {
                    if(i != 0) {
                        builder.append(", ");
                    }

                    builder.append(ints[i]);
                }

                return builder.append("]").toString();
            } else if(value instanceof long[]) {
                builder = new StringBuilder();
                long[] longs = (long[])value;

                for(builder.append("["), i = 0; i < longs.length; ++i) {
                    if(i != 0) {
                        builder.append(", ");
                    }

                    builder.append(longs[i]);
                }

                return builder.append("]").toString();
            } else if(value instanceof boolean[]) {
                builder = new StringBuilder();
                boolean[] booleans = (boolean[])value;

                for(builder.append("["), i = 0; i < booleans.length; ++i) {
                    if(i != 0) {
                        builder.append(", ");
                    }

                    builder.append(booleans[i]);
                }

                return builder.append("]").toString();
            } else if(value instanceof char[]) {
                builder = new StringBuilder();
                char[] chars = (char[])value;

                for(builder.append("["), i = 0; i < chars.length; ++i) {
                    if(i != 0) {
                        builder.append(", ");
                    }

                    // Chars are appended as characters, not codes, so {'a','b'} gives "[a, b]".
                    builder.append(chars[i]);
                }

                return builder.append("]").toString();
            } else if(value instanceof float[]) {
                builder = new StringBuilder();
                float[] floats = (float[])value;

                for(builder.append("["), i = 0; i < floats.length; ++i) {
                    if(i != 0) {
                        builder.append(", ");
                    }

                    builder.append(floats[i]);
                }

                return builder.append("]").toString();
            } else if(value instanceof double[]) {
                builder = new StringBuilder();
                double[] doubles = (double[])value;

                for(builder.append("["), i = 0; i < doubles.length; ++i) {
                    if(i != 0) {
                        builder.append(", ");
                    }

                    builder.append(doubles[i]);
                }

                return builder.append("]").toString();
            } else if(value instanceof byte[]) {
                builder = new StringBuilder();
                byte[] bytes = (byte[])value;

                for(builder.append("["), i = 0; i < bytes.length; ++i) {
                    if(i != 0) {
                        builder.append(", ");
                    }

                    // Bytes appear as signed decimals, so 0xFF shows as -1.
                    builder.append(bytes[i]);
                }

                return builder.append("]").toString();
            } else if(value instanceof Throwable) {
                // The whole trace text from Log is returned instead of just the message.
                return Log.getStackTraceString((Throwable)value);
            } else {
                // A formatter registered for the exact class wins over toString()
                Class type = value.getClass();
                // The lookup uses getClass(), so only a formatter registered for this exact
                // runtime class is found.
                Formatter2 formatter = this.formatters.get(type);
                return formatter != null?formatter.format(value):value.toString();
            }
        }
    }

    /**
     * Registering again for the same class replaces the earlier formatter.
     */
    public <T> void register(Class<T> type, Formatter2<T> formatter) {
        this.formatters.put(type, formatter);
    }
}
