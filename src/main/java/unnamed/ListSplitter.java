package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListSplitter {
    /**
     * Splits source into size consecutive sublist views, where the first remainder parts each get
     * one extra item. Example: 10 items into 3 parts gives [0,4), [4,7) and [7,10). A size of 0
     * throws ArithmeticException.
     */
    public static <T> List<List<T>> averageAssign(List<T> source, int size) {
        List<List<T>> result = new ArrayList<>();
        int remaider = source.size() % size;  //(先计算出余数)
        int number = source.size() / size;  //然后是商
        // offset counts how many earlier parts took an extra item, which shifts the start of each
        // later part.
        int offset = 0;//偏移量
        for (int i = 0; i < size; i++) {
            List<T> value = null;
            if (remaider > 0) {
                value = source.subList(i * number + offset, (i + 1) * number + offset + 1);
                remaider--;
                offset++;
            } else {
                value = source.subList(i * number + offset, (i + 1) * number + offset);
            }
            result.add(value);
        }
        return result;
    }
}
