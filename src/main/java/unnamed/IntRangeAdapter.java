/*
 * Presents the inclusive integer range minValue to maxValue as indexed items, each value's index
 * being its offset from minValue.
 */
package unnamed;

/**
 * 整数数值范围的IndexedItems
 */
public class IntRangeAdapter implements IndexedItems {

    private int minValue, maxValue;

    public IntRangeAdapter(int _minValue, int _maxValue) {
        minValue = _minValue;
        maxValue = _maxValue;
    }

    public int indexOf(Object item) {
        try {
            int value = (int) item;
            // Values are not checked against the range: with minValue 5, item 3 gives -2.
            return value - minValue;
        } catch (Exception e) {
            // 类型不对返回-1
            return -1;
        }
    }

    /**
     * An index outside 0 to count-1 returns the Integer 0, not null.
     */
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount())
            return minValue + index;
        else
            return 0;
    }

    public int getItemsCount() {
        // Inclusive count: the range 5 to 9 gives 9 - 5 + 1 = 5 items.
        return maxValue - minValue + 1;
    }
}
