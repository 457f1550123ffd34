/*
 * Maps layout resource names to the int IDs that Android APIs such as LayoutInflater.inflate and
 * setContentView accept, and callers only read the static fields. Each field is a compile-time
 * constant, so any code that reads one gets the number copied in at compile time and must be
 * rebuilt if a value changes.
 */
package com.chad.library;

public final class R$layout {
  /**
   * Every ID here starts with 0x7f0d. In Android's resource ID layout the top byte is the package
   * and the next byte the resource type, which leaves the low 16 bits as the entry, so 0x7f0d0011
   * is entry 0x0011.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0011;
  public static final int abc_action_bar_up_container = 0x7f0d0012;
  public static final int abc_action_menu_item_layout = 0x7f0d0013;
  public static final int abc_action_menu_layout = 0x7f0d0014;
  public static final int abc_action_mode_bar = 0x7f0d0015;
  public static final int abc_action_mode_close_item_material = 0x7f0d0016;
  public static final int abc_activity_chooser_view = 0x7f0d0017;
  public static final int abc_activity_chooser_view_list_item = 0x7f0d0018;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0d0019;
  public static final int abc_alert_dialog_material = 0x7f0d001a;
  public static final int abc_alert_dialog_title_material = 0x7f0d001b;
  public static final int abc_cascading_menu_item_layout = 0x7f0d001c;
  public static final int abc_dialog_title_material = 0x7f0d001d;
  public static final int abc_expanded_menu_layout = 0x7f0d001e;
  public static final int abc_list_menu_item_checkbox = 0x7f0d001f;
  public static final int abc_list_menu_item_icon = 0x7f0d0020;
  public static final int abc_list_menu_item_layout = 0x7f0d0021;
  public static final int abc_list_menu_item_radio = 0x7f0d0022;
  public static final int abc_popup_menu_header_item_layout = 0x7f0d0023;
  public static final int abc_popup_menu_item_layout = 0x7f0d0024;
  public static final int abc_screen_content_include = 0x7f0d0025;
  public static final int abc_screen_simple = 0x7f0d0026;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0027;
  public static final int abc_screen_toolbar = 0x7f0d0028;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0029;
  public static final int abc_search_view = 0x7f0d002a;
  public static final int abc_select_dialog_material = 0x7f0d002b;
  public static final int abc_tooltip = 0x7f0d002c;
  /**
   * Values are not consecutive, as the step from 0x7f0d002c to 0x7f0d00b7 shows, so take an ID
   * from its named field rather than computing it by offset from a neighbour.
   */
  public static final int brvah_quick_view_load_more = 0x7f0d00b7;

  public static final int custom_dialog = 0x7f0d00d9;
  public static final int notification_action = 0x7f0d032e;
  public static final int notification_action_tombstone = 0x7f0d032f;
  public static final int notification_template_custom_big = 0x7f0d0336;
  public static final int notification_template_icon_group = 0x7f0d0337;
  public static final int notification_template_part_chronometer = 0x7f0d033b;
  public static final int notification_template_part_time = 0x7f0d033c;
  public static final int select_dialog_item_material = 0x7f0d035f;
  public static final int select_dialog_multichoice_material = 0x7f0d0360;
  public static final int select_dialog_singlechoice_material = 0x7f0d0361;
  public static final int support_simple_spinner_dropdown_item = 0x7f0d0372;

  /**
   * Private so the class serves only as a holder of constants and is never instantiated.
   */
  private R$layout() {
  }
}
