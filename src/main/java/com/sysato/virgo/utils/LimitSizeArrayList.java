/*
 * ArrayList that keeps about the newest limit elements. After each single add it trims from the
 * front, but only once the size exceeds twice the limit, so the remove(0) shifts come in batches:
 * with limit 5 the list grows to 11, then drops the 6 oldest.
 */
package com.sysato.virgo.utils;

import java.util.ArrayList;

/**
 * 长度限制的数组，超过会抛弃前面的元素
 */
public class LimitSizeArrayList<T> extends ArrayList<T> {

    private final int mLimitSize;

    public LimitSizeArrayList(int limitSize) {
        mLimitSize = limitSize;
        if (limitSize < 0) {
            throw new IllegalArgumentException("Illegal limit size: " + limitSize);
        }
    }

    private void trimSizeIfNeeded() {
        if (size() > mLimitSize * 2f) {
            while (size() > mLimitSize) {
                remove(0);
            }
        }
    }

    @Override
    public boolean add(T element) {
        boolean result = super.add(element);
        trimSizeIfNeeded();
        return result;
    }

    @Override
    public void add(int index, T element) {
        // Trimming runs after the insert, so an element inserted near the front can be removed at
        // once.
        super.add(index, element);
        trimSizeIfNeeded();
    }
}
