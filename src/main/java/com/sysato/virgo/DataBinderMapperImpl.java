/*
 * Maps layout resource ids and view tags to binding classes for seven layouts, and lists seven
 * other mappers to consult as well. getDataBinder first translates a layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local id. It then checks the root view's tag against the
 * exact string for that layout before it builds the binding. getLayoutId works the other way, from
 * tag string to resource id, and convertBrIdToString turns a variable index into its name. All
 * tables are static and are filled once, when the class loads.
 */
package com.sysato.virgo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.ImageTextItemBinding;
import unnamed.FragmentTrainBindingImpl;
import unnamed.FragmentCalibrationBindingImpl;
import unnamed.FragmentCalibrationGuideBindingImpl;
import unnamed.TrainOnlookersViewBindingImpl;
import unnamed.ImageOverlayBindingImpl;
import unnamed.FragmentLoadingBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats any value not above 0 as a layout it does not own.
   */
  private static final int LAYOUT_FRAGMENTCALIBRATION = 1;

  private static final int LAYOUT_FRAGMENTCALIBRATIONGUIDE = 2;

  private static final int LAYOUT_FRAGMENTLOADING = 3;

  private static final int LAYOUT_FRAGMENTNETWORKCHECK = 4;

  private static final int LAYOUT_FRAGMENTTRAIN = 5;

  private static final int LAYOUT_TESTSUSPENSIONCONTAINER = 6;

  private static final int LAYOUT_TRAINONLOOKERSVIEW = 7;

  /**
   * Keyed by R.layout resource id, with the local constants above as values; the capacity of 7
   * matches the seven entries put into it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibration, LAYOUT_FRAGMENTCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibration_guide, LAYOUT_FRAGMENTCALIBRATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_network_check, LAYOUT_FRAGMENTNETWORKCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_train, LAYOUT_FRAGMENTTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_suspension_container, LAYOUT_TESTSUSPENSIONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_onlookers_view, LAYOUT_TRAINONLOOKERSVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new instances, and the list keeps the order in which they are added here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.sysato.jankstate.DataBinderMapperImpl());
    result.add(new com.sysato.taurus_base.DataBinderMapperImpl());
    result.add(new com.sysato.taurus_common.DataBinderMapperImpl());
    result.add(new com.dortenia.gpadc.ssddemo.hehe.DataBinderMapperImpl());
    result.add(new com.jalderen.taurus_share.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: a layout id missing from the table gives 0, which skips the whole block and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout owned here, an untagged root view throws instead of giving a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its one exact tag string; any other tag, including the tag of a
      // different layout, throws IllegalArgumentException naming the layout that was expected.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCALIBRATION: {
          if("layout/fragment_calibration_0".equals(tag)) {
            return new FragmentCalibrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALIBRATIONGUIDE: {
          if("layout/fragment_calibration_guide_0".equals(tag)) {
            return new FragmentCalibrationGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADING: {
          if("layout/fragment_loading_0".equals(tag)) {
            return new FragmentLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
        }
        // This layout is bound with ImageTextItemBinding, while the tag check still uses the
        // fragment_network_check string.
        case  LAYOUT_FRAGMENTNETWORKCHECK: {
          if("layout/fragment_network_check_0".equals(tag)) {
            return new ImageTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_network_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAIN: {
          if("layout/fragment_train_0".equals(tag)) {
            return new FragmentTrainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_train is invalid. Received: " + tag);
        }
        // This layout is bound with ImageOverlayBindingImpl, while the tag check uses the
        // test_suspension_container string.
        case  LAYOUT_TESTSUSPENSIONCONTAINER: {
          if("layout/test_suspension_container_0".equals(tag)) {
            return new ImageOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_suspension_container is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINONLOOKERSVIEW: {
          if("layout/train_onlookers_view_0".equals(tag)) {
            return new TrainOnlookersViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_onlookers_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, because every owned id from 1 to 7
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For an owned layout, only the first view's tag is checked, and a missing tag throws. No
      // binding is built from the array, so both a tagged first view and an unowned layout id end
      // in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the switch in getDataBinder. For example, "layout/fragment_loading_0"
    // gives R.layout.fragment_loading, while a tag that differs in any character gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any index outside 0 to 8, because SparseArray.get returns null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Index 0 holds "_all", and indices 1 to 8 hold variable names in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bottomItemModel");
      sKeys.put(2, "commonBottomItem");
      sKeys.put(3, "container");
      sKeys.put(4, "dialog");
      sKeys.put(5, "item");
      sKeys.put(6, "stickyFooter");
      sKeys.put(7, "userInfo");
      sKeys.put(8, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same seven tag strings that getDataBinder compares against. If a tag changes in
     * one place but not the other, getLayoutId and getDataBinder stop agreeing for that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/fragment_calibration_0", R.layout.fragment_calibration);
      sKeys.put("layout/fragment_calibration_guide_0", R.layout.fragment_calibration_guide);
      sKeys.put("layout/fragment_loading_0", R.layout.fragment_loading);
      sKeys.put("layout/fragment_network_check_0", R.layout.fragment_network_check);
      sKeys.put("layout/fragment_train_0", R.layout.fragment_train);
      sKeys.put("layout/test_suspension_container_0", R.layout.test_suspension_container);
      sKeys.put("layout/train_onlookers_view_0", R.layout.train_onlookers_view);
    }
  }
}
