/*
 * Callback pair for chart selection: either a value is picked along with its highlight, or the
 * selection is cleared.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

public interface ChartSelectionListener {
   void onNothingSelected();

   void onValueSelected(Entry entry, HighlightEntry highlight);
}
