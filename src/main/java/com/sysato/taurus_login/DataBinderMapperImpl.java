/*
 * Maps data-binding layouts of this module to their generated binding classes. A layout resource
 * id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a small local number, and the view's
 * root tag is then matched against the one string accepted for that layout before the binding is
 * built. LayoutTagLookup turns such a tag string back into a layout id, and BrIdLookup turns a
 * bindable-property id into its name. collectDependencies lists the mappers of the modules and
 * libraries this one builds on, so their layouts and ids can be resolved by them. Adding a layout
 * means keeping a constant, a lookup entry, a switch case and a tag entry in step.
 */
package com.sysato.taurus_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityAreaSelectLayoutBindingImpl;
import unnamed.ActivityBindPhoneBindingImpl;
import unnamed.ActivityBindPhoneCodeBindingImpl;
import unnamed.ActivityCompletePrefileGuideBindingImpl;
import unnamed.ActivityDesignDemoBindingImpl;
import unnamed.ActivityDevRouteTestBindingImpl;
import unnamed.ActivityDevTestBindingImpl;
import unnamed.ActivityExperienceCourseBindingImpl;
import unnamed.ActivityExperienceCourseResultBindingImpl;
import unnamed.ActivityLoginBindingImpl;
import unnamed.ActivityLoginCodeBindingImpl;
import unnamed.ActivityMatchingAdviserBindingImpl;
import unnamed.ActivityMemberExchangeSuccBindingImpl;
import unnamed.ActivityNamePictureBindingImpl;
import unnamed.ActivityOnboardingLoadingBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.DialogContentTextBindingImpl;
import unnamed.FragmentDesignColorDemoBindingImpl;
import unnamed.FragmentDesignDemoBindingImpl;
import unnamed.FragmentDesignIconDemoBindingImpl;
import unnamed.ItemAreaSelectBindingImpl;
import unnamed.ItemDesignTabColorBindingImpl;
import unnamed.ItemDesignTabFontBindingImpl;
import unnamed.ItemDesignTabIconBindingImpl;
import unnamed.ItemDevTestRouteBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and 0 is what
   * marks a layout as not belonging to this mapper.
   */
  private static final int LAYOUT_ACTIVITYAREASELECTLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 2;

  private static final int LAYOUT_ACTIVITYBINDPHONECODE = 3;

  private static final int LAYOUT_ACTIVITYCOMPLETEPREFILEGUIDE = 4;

  private static final int LAYOUT_ACTIVITYDESIGNDEMO = 5;

  private static final int LAYOUT_ACTIVITYDEVROUTETEST = 6;

  private static final int LAYOUT_ACTIVITYDEVTEST = 7;

  private static final int LAYOUT_ACTIVITYEXPERIENCECOURSE = 8;

  private static final int LAYOUT_ACTIVITYEXPERIENCECOURSERESULT = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYLOGINCODE = 11;

  private static final int LAYOUT_ACTIVITYMATCHINGADVISER = 12;

  private static final int LAYOUT_ACTIVITYMEMBEREXCHANGESUCC = 13;

  private static final int LAYOUT_ACTIVITYNAMEPICTURE = 14;

  private static final int LAYOUT_ACTIVITYONBOARDINGLOADING = 15;

  private static final int LAYOUT_DIALOGCONTENTTEXT = 16;

  private static final int LAYOUT_FRAGMENTDESIGNCOLORDEMO = 17;

  private static final int LAYOUT_FRAGMENTDESIGNDEMO = 18;

  private static final int LAYOUT_FRAGMENTDESIGNICONDEMO = 19;

  private static final int LAYOUT_ITEMAREASELECT = 20;

  private static final int LAYOUT_ITEMDESIGNTABCOLOR = 21;

  private static final int LAYOUT_ITEMDESIGNTABFONT = 22;

  private static final int LAYOUT_ITEMDESIGNTABICON = 23;

  private static final int LAYOUT_ITEMDEVTESTROUTE = 24;

  /**
   * Keyed by R.layout resource id; the value is one of the 24 local constants above, and the
   * initial capacity matches that count.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs one layout with its constant; a layout missing from this block makes
    // getDataBinder return null for it even when a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_area_select_layout, LAYOUT_ACTIVITYAREASELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone_code, LAYOUT_ACTIVITYBINDPHONECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_prefile_guide, LAYOUT_ACTIVITYCOMPLETEPREFILEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_design_demo, LAYOUT_ACTIVITYDESIGNDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_route_test, LAYOUT_ACTIVITYDEVROUTETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_test, LAYOUT_ACTIVITYDEVTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experience_course, LAYOUT_ACTIVITYEXPERIENCECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experience_course_result, LAYOUT_ACTIVITYEXPERIENCECOURSERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_code, LAYOUT_ACTIVITYLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_matching_adviser, LAYOUT_ACTIVITYMATCHINGADVISER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_exchange_succ, LAYOUT_ACTIVITYMEMBEREXCHANGESUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_name_picture, LAYOUT_ACTIVITYNAMEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_loading, LAYOUT_ACTIVITYONBOARDINGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_content_text, LAYOUT_DIALOGCONTENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_design_color_demo, LAYOUT_FRAGMENTDESIGNCOLORDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_design_demo, LAYOUT_FRAGMENTDESIGNDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_design_icon_demo, LAYOUT_FRAGMENTDESIGNICONDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_area_select, LAYOUT_ITEMAREASELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_design_tab_color, LAYOUT_ITEMDESIGNTABCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_design_tab_font, LAYOUT_ITEMDESIGNTABFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_design_tab_icon, LAYOUT_ITEMDESIGNTABICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dev_test_route, LAYOUT_ITEMDEVTESTROUTE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds six mappers: the androidx base adapters, a library mapper, and mappers from other
    // modules of the app. Each one answers only for the layouts and ids it registers itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.sysato.jankstate.DataBinderMapperImpl());
    result.add(new com.sysato.taurus_base.DataBinderMapperImpl());
    result.add(new com.sysato.taurus_common.DataBinderMapperImpl());
    result.add(new com.jalderen.taurus_share.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id that is not registered here yields 0, so the whole switch is skipped and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The generated layout stores an identifying tag on its root view; without one the view
      // cannot be matched, so a missing tag is a hard failure rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag. For example, a view inflated from activity_login maps
      // to 10 and must carry "layout/activity_login_0"; any other tag throws
      // IllegalArgumentException with the received value in the message.
      switch(localizedLayoutId) {
        // Every case below follows the same shape: the tag must equal the string the tag table
        // stores for the same layout, or the case throws.
        case  LAYOUT_ACTIVITYAREASELECTLAYOUT: {
          if ("layout/activity_area_select_layout_0".equals(tag)) {
            return new ActivityAreaSelectLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_area_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONECODE: {
          if ("layout/activity_bind_phone_code_0".equals(tag)) {
            return new ActivityBindPhoneCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETEPREFILEGUIDE: {
          if ("layout/activity_complete_prefile_guide_0".equals(tag)) {
            return new ActivityCompletePrefileGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_prefile_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDESIGNDEMO: {
          if ("layout/activity_design_demo_0".equals(tag)) {
            return new ActivityDesignDemoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_design_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVROUTETEST: {
          if ("layout/activity_dev_route_test_0".equals(tag)) {
            return new ActivityDevRouteTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev_route_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVTEST: {
          if ("layout/activity_dev_test_0".equals(tag)) {
            return new ActivityDevTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERIENCECOURSE: {
          if ("layout/activity_experience_course_0".equals(tag)) {
            return new ActivityExperienceCourseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_experience_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERIENCECOURSERESULT: {
          if ("layout/activity_experience_course_result_0".equals(tag)) {
            return new ActivityExperienceCourseResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_experience_course_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCODE: {
          if ("layout/activity_login_code_0".equals(tag)) {
            return new ActivityLoginCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHINGADVISER: {
          if ("layout/activity_matching_adviser_0".equals(tag)) {
            return new ActivityMatchingAdviserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_matching_adviser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBEREXCHANGESUCC: {
          if ("layout/activity_member_exchange_succ_0".equals(tag)) {
            return new ActivityMemberExchangeSuccBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_exchange_succ is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAMEPICTURE: {
          if ("layout/activity_name_picture_0".equals(tag)) {
            return new ActivityNamePictureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_name_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGLOADING: {
          if ("layout/activity_onboarding_loading_0".equals(tag)) {
            return new ActivityOnboardingLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_loading is invalid. Received: " + tag);
        }
        // Dialog layouts are handled like activity layouts; only the tag text and the binding
        // class differ.
        case  LAYOUT_DIALOGCONTENTTEXT: {
          if ("layout/dialog_content_text_0".equals(tag)) {
            return new DialogContentTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_content_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESIGNCOLORDEMO: {
          if ("layout/fragment_design_color_demo_0".equals(tag)) {
            return new FragmentDesignColorDemoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_design_color_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESIGNDEMO: {
          if ("layout/fragment_design_demo_0".equals(tag)) {
            return new FragmentDesignDemoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_design_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESIGNICONDEMO: {
          if ("layout/fragment_design_icon_demo_0".equals(tag)) {
            return new FragmentDesignIconDemoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_design_icon_demo is invalid. Received: " + tag);
        }
        // Item layouts go through the same tag check as the others, so a reused view whose tag was
        // replaced fails here.
        case  LAYOUT_ITEMAREASELECT: {
          if ("layout/item_area_select_0".equals(tag)) {
            return new ItemAreaSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_area_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESIGNTABCOLOR: {
          if ("layout/item_design_tab_color_0".equals(tag)) {
            return new ItemDesignTabColorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_design_tab_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESIGNTABFONT: {
          if ("layout/item_design_tab_font_0".equals(tag)) {
            return new ItemDesignTabFontBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_design_tab_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESIGNTABICON: {
          if ("layout/item_design_tab_icon_0".equals(tag)) {
            return new ItemDesignTabIconBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_design_tab_icon is invalid. Received: " + tag);
        }
        // The last case; a local number outside 1 to 24 cannot reach the switch because only these
        // values are stored in the lookup.
        case  LAYOUT_ITEMDEVTESTROUTE: {
          if ("layout/item_dev_test_route_0".equals(tag)) {
            return new ItemDevTestRouteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dev_test_route is invalid. Received: " + tag);
        }
      }
    }
    // null means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Inverse of the tag check in getDataBinder: for example, "layout/dialog_content_text_0" gives
    // R.layout.dialog_content_text, and any string not in the table gives 0.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 10, because SparseArray.get yields null for a missing
    // key.
    String tmpVal = BrIdLookup.brIdToName.get(localId);
    return tmpVal;
  }

  public static class BrIdLookup {
    /**
     * Ids run contiguously from 0 to 10, giving 11 entries that match the capacity. Id 0, "_all",
     * is the entry for all properties rather than for a single bindable field.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(11);

    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "bottomItemModel");
      brIdToName.put(2, "commonBottomItem");
      brIdToName.put(3, "container");
      brIdToName.put(4, "dialog");
      brIdToName.put(5, "fragment");
      brIdToName.put(6, "item");
      brIdToName.put(7, "itemText");
      brIdToName.put(8, "stickyFooter");
      brIdToName.put(9, "userInfo");
      brIdToName.put(10, "viewModel");
    }

    /**
     * The private constructor keeps this class as a holder of static tables only.
     */
    private BrIdLookup() {}
  }

  public static class LayoutTagLookup {
    /**
     * Holds 24 entries, one per layout, and each string must be identical to the one tested in the
     * matching getDataBinder case, or a binding created from its tag would fail.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(24);

    static {
      tagToLayoutId.put("layout/activity_area_select_layout_0", R.layout.activity_area_select_layout);
      tagToLayoutId.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      tagToLayoutId.put("layout/activity_bind_phone_code_0", R.layout.activity_bind_phone_code);
      tagToLayoutId.put("layout/activity_complete_prefile_guide_0", R.layout.activity_complete_prefile_guide);
      tagToLayoutId.put("layout/activity_design_demo_0", R.layout.activity_design_demo);
      tagToLayoutId.put("layout/activity_dev_route_test_0", R.layout.activity_dev_route_test);
      tagToLayoutId.put("layout/activity_dev_test_0", R.layout.activity_dev_test);
      tagToLayoutId.put("layout/activity_experience_course_0", R.layout.activity_experience_course);
      tagToLayoutId.put("layout/activity_experience_course_result_0", R.layout.activity_experience_course_result);
      tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
      tagToLayoutId.put("layout/activity_login_code_0", R.layout.activity_login_code);
      tagToLayoutId.put("layout/activity_matching_adviser_0", R.layout.activity_matching_adviser);
      tagToLayoutId.put("layout/activity_member_exchange_succ_0", R.layout.activity_member_exchange_succ);
      tagToLayoutId.put("layout/activity_name_picture_0", R.layout.activity_name_picture);
      tagToLayoutId.put("layout/activity_onboarding_loading_0", R.layout.activity_onboarding_loading);
      tagToLayoutId.put("layout/dialog_content_text_0", R.layout.dialog_content_text);
      tagToLayoutId.put("layout/fragment_design_color_demo_0", R.layout.fragment_design_color_demo);
      tagToLayoutId.put("layout/fragment_design_demo_0", R.layout.fragment_design_demo);
      tagToLayoutId.put("layout/fragment_design_icon_demo_0", R.layout.fragment_design_icon_demo);
      tagToLayoutId.put("layout/item_area_select_0", R.layout.item_area_select);
      tagToLayoutId.put("layout/item_design_tab_color_0", R.layout.item_design_tab_color);
      tagToLayoutId.put("layout/item_design_tab_font_0", R.layout.item_design_tab_font);
      tagToLayoutId.put("layout/item_design_tab_icon_0", R.layout.item_design_tab_icon);
      tagToLayoutId.put("layout/item_dev_test_route_0", R.layout.item_dev_test_route);
    }

    /**
     * Like BrIdLookup, this class cannot be instantiated; its map is filled once when the class is
     * first loaded.
     */
    private LayoutTagLookup() {}
  }
}
