/*
 * A list of chart entries; constructors start it empty or pass a given list or array to the base.
 */
package unnamed;

import java.util.List;

public class ChartEntryList extends EntryListBase<ChartEntry> {

    public ChartEntryList() {
    }

    public ChartEntryList(List<ChartEntry> others) {
        super(others);
    }

    public ChartEntryList(ChartEntry... others) {
        super(others);
    }
}
