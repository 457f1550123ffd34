/*
 * Maps layout resource names to the integer IDs that Android layout inflation and setContentView
 * take. Most IDs are constant expressions that javac copies into any class reading them. The two
 * share-view IDs are blank finals filled in by the static initializer, so callers read them from
 * this class at run time. The class holds no state beyond these static fields and cannot be
 * instantiated from outside.
 */
package com.jalderen.taurus_share;

public final class R$layout {
  /**
   * Each value is an opaque key that code passes on as is, so two fields holding the same number
   * would load the same layout.
   */
  public static final int abc_action_bar_title_item = 2131558417;
  
  public static final int abc_action_bar_up_container = 2131558418;
  
  public static final int abc_action_menu_item_layout = 2131558419;
  
  public static final int abc_action_menu_layout = 2131558420;
  
  public static final int abc_action_mode_bar = 2131558421;
  
  public static final int abc_action_mode_close_item_material = 2131558422;
  
  public static final int abc_activity_chooser_view = 2131558423;
  
  public static final int abc_activity_chooser_view_list_item = 2131558424;
  
  public static final int abc_alert_dialog_button_bar_material = 2131558425;
  
  public static final int abc_alert_dialog_material = 2131558426;
  
  public static final int abc_alert_dialog_title_material = 2131558427;
  
  public static final int abc_cascading_menu_item_layout = 2131558428;
  
  public static final int abc_dialog_title_material = 2131558429;
  
  public static final int abc_expanded_menu_layout = 2131558430;
  
  public static final int abc_list_menu_item_checkbox = 2131558431;
  
  public static final int abc_list_menu_item_icon = 2131558432;
  
  public static final int abc_list_menu_item_layout = 2131558433;
  
  public static final int abc_list_menu_item_radio = 2131558434;
  
  public static final int abc_popup_menu_header_item_layout = 2131558435;
  
  public static final int abc_popup_menu_item_layout = 2131558436;
  
  public static final int abc_screen_content_include = 2131558437;
  
  public static final int abc_screen_simple = 2131558438;
  
  public static final int abc_screen_simple_overlay_action_mode = 2131558439;
  
  public static final int abc_screen_toolbar = 2131558440;
  
  public static final int abc_search_dropdown_item_icons_2line = 2131558441;
  
  public static final int abc_search_view = 2131558442;
  
  public static final int abc_select_dialog_material = 2131558443;
  
  public static final int abc_tooltip = 2131558444;
  
  /**
   * Like the other initialized fields, this is a compile-time constant, so a changed value reaches
   * other classes only once they are recompiled.
   */
  public static final int custom_dialog = 2131558617;
  
  /**
   * Declared without a value, so it is not a constant variable; the Java compiler requires exactly
   * one assignment, which the static block supplies.
   */
  public static final int layout_share_view;
  
  public static final int layout_taurus_share_view;
  
  public static final int notification_action = 2131559214;
  
  public static final int notification_action_tombstone = 2131559215;
  
  public static final int notification_media_action = 2131559216;
  
  public static final int notification_media_cancel_action = 2131559217;
  
  public static final int notification_template_big_media = 2131559218;
  
  public static final int notification_template_big_media_custom = 2131559219;
  
  public static final int notification_template_big_media_narrow = 2131559220;
  
  public static final int notification_template_big_media_narrow_custom = 2131559221;
  
  public static final int notification_template_custom_big = 2131559222;
  
  public static final int notification_template_icon_group = 2131559223;
  
  public static final int notification_template_lines_media = 2131559224;
  
  public static final int notification_template_media = 2131559225;
  
  public static final int notification_template_media_custom = 2131559226;
  
  public static final int notification_template_part_chronometer = 2131559227;
  
  public static final int notification_template_part_time = 2131559228;
  
  public static final int select_dialog_item_material = 2131559263;
  
  public static final int select_dialog_multichoice_material = 2131559264;
  
  public static final int select_dialog_singlechoice_material = 2131559265;
  
  public static final int support_simple_spinner_dropdown_item = 2131559282;
  
  // Assigned here so the values are not inlined as compile-time constants
  static {
    // These assignments run once, when the class is first initialized. A read of layout_share_view
    // from another class triggers that initialization and so sees 2131559118, not the default
    // zero.
    layout_share_view = 2131559118;
    layout_taurus_share_view = 2131559128;
  }
  
  /**
   * Private, so the class is used only through its static fields.
   */
  private R$layout() {}
}
