/*
 * Binds each row of a multi-type RecyclerView list by looking up the item at the bound position in
 * mDatas and passing the holder, item and position straight to mItemViewDelegateManager's convert.
 */
package com.sysato.taurus.widget.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 绑定时直接交给 mItemViewDelegateManager 的 convert 方法处理
 *
 * @param <T>
 */
public class BugFixedMultiItemTypeAdapter<T> extends MultiItemTypeAdapter<T> {
    public BugFixedMultiItemTypeAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    private void convert(ViewHolder holder, T item, int position) {
        mItemViewDelegateManager.convert(holder, item, position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes mDatas directly, so it must lie within the list's bounds.
        convert(holder, mDatas.get(position), position);
    }
}
