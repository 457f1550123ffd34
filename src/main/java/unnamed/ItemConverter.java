/*
 * Lets a list adapter choose a layout for each item and fill its holder.
 */
package unnamed;

public interface ItemConverter<T> {

    void convert(RecyclerViewHolder holder, T item, int position);

    boolean isForViewType(T item, int position);

    int getItemViewLayoutId();

}
