/*
 * Narrows OnItemBind to a listener that sets an item's binding from its position and value.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public interface ItemBindListener<T> extends OnItemBind<T> {
    @Override
    void onItemBind(ItemBinding itemBinding, int position, T item);
}
