/*
 * Extends Android's Checkable with an integer id and a hook for one internal listener that is told
 * the item and its new checked state.
 */
package unnamed;

import android.widget.Checkable;

public interface CheckableItem<T extends CheckableItem<T>> extends Checkable{
    interface CheckedChangeListener<T>{
        void onCheckedChanged(T item, boolean isChecked);
    }

    void setInternalOnCheckedChangeListener(CheckedChangeListener<T> listener);

    int getId();
}
