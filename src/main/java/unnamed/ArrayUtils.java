/*
 * Growable-array helpers for object, int, long and boolean arrays whose used length the caller
 * tracks separately. Each append or insert returns the array to keep, either the same one or a
 * larger copy, so callers must store the result. growSize decides how large that copy is.
 */
package unnamed;

import java.lang.reflect.Array;

final class ArrayUtils {
    private ArrayUtils() {
    }
    
    /**
     * Writes mem at slot len and grows the array only when len has reached its capacity. len must
     * be between zero and Ts.length.
     */
    public static <T> T[] append(T[] Ts, int len, T mem) {
        T[] ts = Ts;
        if (len + 1 > ts.length) {
            // Array.newInstance with the runtime component type keeps, for example, a String[] a
            // String[]. The unchecked cast to T[] then holds.
            Object instance = Array.newInstance(ts.getClass().getComponentType(), growSize(len));
            System.arraycopy(Ts, 0, instance, 0, len);
            ts = (T[]) instance;
        }
        ts[len] = mem;
        return ts;
    }

    /**
     * Shifts the maxlen - index used elements at and after index one slot right, then stores
     * newMem at index. index must lie between zero and maxlen.
     */
    public static <T> T[] insert(T[]Ts, int maxlen, int index, T newMem) {
        if (maxlen + 1 <= Ts.length) {
            // arraycopy handles the overlapping source and destination as if through a temporary
            // copy, so the shift within Ts does not corrupt elements.
            System.arraycopy(Ts, index, Ts, index + 1, maxlen - index);
            Ts[index] = newMem;
            return Ts;
        } else {
            // Grow branch: copies the head, places newMem, then copies the tail one slot further
            // on. For example, a full length-4 array with maxlen 4 and index 1 yields a length-8
            // array: element 0, then newMem, then the old elements 1 to 3.
            Object instance = Array.newInstance(Ts.getClass().getComponentType(), growSize(maxlen));
            System.arraycopy(Ts, 0, instance, 0, index);
            ((T[])instance)[index] = newMem;
            System.arraycopy(Ts, index, instance, index + 1, Ts.length - index);
            return (T[]) instance;
        }
    }

    /**
     * Same growth rule as the object append, without reflection.
     */
    public static int[] append(int[] Ts, int len, int mem) {
        int[] ts = Ts;
        if (len + 1 > ts.length) {
            int[] instance = new int[growSize(len)];
            System.arraycopy(Ts, 0, instance, 0, len);
            ts = instance;
        }
        ts[len] = mem;
        return ts;
    }

    /**
     * Same in-place shift or copy-and-grow as the object insert.
     */
    public static int[] insert(int[] Ts, int maxlen, int index, int newMem) {
        if (maxlen + 1 <= Ts.length) {
            System.arraycopy(Ts, index, Ts, index + 1, maxlen - index);
            Ts[index] = newMem;
            return Ts;
        } else {
            int[] instance = new int[growSize(maxlen)];
            System.arraycopy(Ts, 0, instance, 0, index);
            instance[index] = newMem;
            System.arraycopy(Ts, index, instance, index + 1, Ts.length - index);
            return instance;
        }
    }

    public static long[] append(long[] Ts, int len, long mem) {
        long[] ts = Ts;
        if (len + 1 > ts.length) {
            long[] instance = new long[growSize(len)];
            System.arraycopy(Ts, 0, instance, 0, len);
            ts = instance;
        }
        ts[len] = mem;
        return ts;
    }

    public static boolean[] append(boolean[] Ts, int len, boolean mem) {
        boolean[] ts = Ts;
        if (len + 1 > ts.length) {
            boolean[] instance = new boolean[growSize(len)];
            System.arraycopy(Ts, 0, instance, 0, len);
            ts = instance;
        }
        ts[len] = mem;
        return ts;
    }

    public static long[] insert(long[] Ts, int maxlen, int index, long newMem) {
        if (maxlen + 1 <= Ts.length) {
            System.arraycopy(Ts, index, Ts, index + 1, maxlen - index);
            Ts[index] = newMem;
            return Ts;
        } else {
            long[] instance = new long[growSize(maxlen)];
            System.arraycopy(Ts, 0, instance, 0, index);
            instance[index] = newMem;
            System.arraycopy(Ts, index, instance, index + 1, Ts.length - index);
            return instance;
        }
    }

    public static boolean[] insert(boolean[] Ts, int maxlen, int index, boolean newMem) {
        if (maxlen + 1 <= Ts.length) {
            System.arraycopy(Ts, index, Ts, index + 1, maxlen - index);
            Ts[index] = newMem;
            return Ts;
        } else {
            boolean[] instance = new boolean[growSize(maxlen)];
            System.arraycopy(Ts, 0, instance, 0, index);
            instance[index] = newMem;
            System.arraycopy(Ts, index, instance, index + 1, Ts.length - index);
            return instance;
        }
    }

    /**
     * Capacities up to 4 jump straight to 8, and larger ones double. For example, 0 becomes 8, 5
     * becomes 10 and 100 becomes 200. Either way the result is larger than currentSize, so one
     * more element always fits.
     */
    public static int growSize(int currentSize) {
        return currentSize <= 4 ? 8 : currentSize * 2;
    }
}
