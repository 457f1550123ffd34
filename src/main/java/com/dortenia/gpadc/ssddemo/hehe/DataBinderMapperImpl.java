/*
 * Maps Android data-binding layout ids and tags to binding classes, with every lookup table empty
 * except binding-resource id 0, which maps to "_all". The getDataBinder overloads consult
 * TAG_LAYOUTS, getLayoutId uses InnerLayoutIdLookup, convertBrIdToString uses InnerBrLookup, and
 * collectDependencies gives the framework the base-adapters mapper to search as well.
 */
package com.dortenia.gpadc.ssddemo.hehe;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Created with no entries, so get returns the SparseIntArray default of 0 for every layout id.
     */
    private static final SparseIntArray TAG_LAYOUTS = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int localizedLayoutId = (TAG_LAYOUTS.get(layoutId));
        // Because the lookup yields 0, the tag check is skipped and null is returned.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked; a null or empty array has already returned null.
        int localizedLayoutId = (TAG_LAYOUTS.get(layoutId));
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map is empty, so a tag such as "layout/main_0" gives 0, the same result as a null
        // tag.
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
    
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);
        
        static {
            sKeys.put(0, "_all");
        }
    }
    
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
