// Stand-in for base-rvadapter (com.zhy.adapter.recyclerview), which Maven Central does not serve: one kind of item in a multi-type list: its layout,
// which items it takes and how it binds them.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
