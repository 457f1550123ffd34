package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Callback run when a binding is made for the item at a given position.
 */
public interface ItemBindListener<T> {
    void onItemBind(ItemBinding itemBinding, int position, T item);
}
