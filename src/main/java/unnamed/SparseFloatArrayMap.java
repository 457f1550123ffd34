/*
 * Maps keys 0 to 100 to float arrays: values are indexed directly by key, while a parallel keys
 * array stays sorted so positions run in ascending key order. Unused key slots hold 999, which
 * sorts after every valid key, so the first count entries are the live keys.
 */
package unnamed;

import java.util.Arrays;

class SparseFloatArrayMap{

    int[] keys;
    float[][] values;
    int count;
    public SparseFloatArrayMap() {
        // 101 slots, so keys must lie in 0..100.
        keys = new int[101];
        values = new float[101][];
        clear();
    }

    public void append(int key, float[] value) {
        // Replacing a key removes it first so it is not listed twice; append(5, a) then append(5,
        // b) leaves count at 1.
        if(values[key] != null) {
            remove(key);
        }
        values[key] = value;
        keys[count++] = key;
        Arrays.sort(keys);
    }

    public void clear() {
        Arrays.fill(keys, 999);
        Arrays.fill(values, null);
        count = 0;
    }
    public void dump() {
        System.out.println("V: " + Arrays.toString(Arrays.copyOf(keys, count)));
        System.out.print("K: [");
        for (int i = 0; i < count; i++) {
            System.out.print((i == 0 ? "" : ", ") + Arrays.toString(valueAt(i)));
        }
        System.out.println("]");
    }

    public int keyAt(int position) {
        return keys[position];
    }

    public void remove(int key) {
        values[key] = null;
        boolean found = false;

        // shift the remaining keys left over the removed one
        for (int d = 0, p = 0; d < count; d++, p++) {
            // p skips past the matched slot, so the later keys shift down one place. Removing 5
            // from [2, 5, 7] gives [2, 7, 999] and count 2; an absent key leaves count unchanged.
            if(key == keys[d]) { keys[d] = 999; p++; found = true; }
            if((d != p)) {
                keys[d] = keys[p];
            }
        }
        if (found) {
            count--;
        }
    }

    public int size() {
        return count;
    }

    public float[] valueAt(int position) {
        // position must be below size().
        return values[keys[position]];
    }


}
