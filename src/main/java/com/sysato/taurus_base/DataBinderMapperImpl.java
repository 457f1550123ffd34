/*
 * Maps this module's layout resources to their data-binding classes for the AndroidX data binding
 * runtime. A supported layout id is first translated to a small internal constant, then the root
 * view's tag decides which binding class to create. Tags and layout ids can also be looked up in
 * both directions, and binding ids map to variable names. collectDependencies returns the mappers
 * of dependent libraries so that their layouts resolve as well.
 */
package com.sysato.taurus_base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AnniMessageBinding;
import unnamed.BaseLoadingBindingImpl;
import unnamed.TipMessageBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BASELOADING = 1;

  private static final int LAYOUT_DIALOGLOADING = 2;

  private static final int LAYOUT_DIALOGLOADINGMSG = 3;

  /**
   * Maps a layout resource id to an internal constant. SparseIntArray returns 0 for unknown ids,
   * which is why the constants start at 1 and callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_loading, LAYOUT_BASELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_msg, LAYOUT_DIALOGLOADINGMSG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the four mappers added below, which cover layouts not listed here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.sysato.jankstate.DataBinderMapperImpl());
    result.add(new com.jalderen.taurus_share.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A binding is created only for a root view whose tag names the expected layout. A missing
      // tag throws RuntimeException, and a wrong tag throws IllegalArgumentException, for example
      // a dialog_loading view tagged layout/base_loading_0.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASELOADING: {
          if("layout/base_loading_0".equals(tag)) {
            return new BaseLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if("layout/dialog_loading_0".equals(tag)) {
            // dialog_loading is bound by AnniMessageBinding and dialog_loading_msg by
            // TipMessageBinding, so the class names do not follow the layout names.
            return new AnniMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGMSG: {
          if("layout/dialog_loading_msg_0".equals(tag)) {
            return new TipMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_msg is invalid. Received: " + tag);
        }
      }
    }
    // Layouts not in the lookup return null, leaving them to other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
       return null;
    }
      // No multi-root bindings exist here: a known layout only has its first view's tag checked,
      // and the method returns null either way.
      if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0 or 1.
    String tmpVal = BindingIdLookup.bindingIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag maps to 0, meaning no layout. For example, "layout/dialog_loading_0"
    // gives R.layout.dialog_loading.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept in a nested class so the tag map is built only when getLayoutId first touches it.
   */
  private static class LayoutTagLookup {
    final static HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(3);

    static {
      layoutIdByTag.put("layout/base_loading_0", R.layout.base_loading);
      layoutIdByTag.put("layout/dialog_loading_0", R.layout.dialog_loading);
      layoutIdByTag.put("layout/dialog_loading_msg_0", R.layout.dialog_loading_msg);
    }
  }

  private static class BindingIdLookup {
    final static SparseArray<String> bindingIdNames = new SparseArray<String>(2);

    static {
      // Id 0 is the catch-all "_all" entry, and 1 is the viewModel variable.
      bindingIdNames.put(0, "_all");
      bindingIdNames.put(1, "viewModel");
    }
  }
}
