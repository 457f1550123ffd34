/*
 * Holds a fixed table of named int constants in a class that cannot be instantiated or subclassed,
 * so its values are read only through static field names.
 */
package com.sysato.jankstate;

/**
 * Each field is a static final int set to a literal, so the compiler inlines its value into the
 * classes that read it, and those classes must be recompiled after a value changes.
 */
public final class R$string {
    /**
     * Values rise by one per field from here through the toolbar entry, and all 29 constants in
     * the class are distinct.
     */
    public static final int abc_action_bar_home_description = 2132017447;
    public static final int abc_action_bar_up_description = 2132017448;
    public static final int abc_action_menu_overflow_description = 2132017449;
    public static final int abc_action_mode_done = 2132017450;
    public static final int abc_activity_chooser_view_see_all = 2132017451;
    public static final int abc_activitychooserview_choose_application = 2132017452;
    public static final int abc_capital_off = 2132017453;
    public static final int abc_capital_on = 2132017454;
    public static final int abc_menu_alt_shortcut_label = 2132017455;
    public static final int abc_menu_ctrl_shortcut_label = 2132017456;
    public static final int abc_menu_delete_shortcut_label = 2132017457;
    public static final int abc_menu_enter_shortcut_label = 2132017458;
    public static final int abc_menu_function_shortcut_label = 2132017459;
    public static final int abc_menu_meta_shortcut_label = 2132017460;
    public static final int abc_menu_shift_shortcut_label = 2132017461;
    public static final int abc_menu_space_shortcut_label = 2132017462;
    public static final int abc_menu_sym_shortcut_label = 2132017463;
    public static final int abc_prepend_shortcut_label = 2132017464;
    public static final int abc_search_hint = 2132017465;
    public static final int abc_searchview_description_clear = 2132017466;
    public static final int abc_searchview_description_query = 2132017467;
    public static final int abc_searchview_description_search = 2132017468;
    public static final int abc_searchview_description_submit = 2132017469;
    public static final int abc_searchview_description_voice = 2132017470;
    public static final int abc_shareactionprovider_share_with = 2132017471;
    public static final int abc_shareactionprovider_share_with_application = 2132017472;
    public static final int abc_toolbar_collapse_description = 2132017473;
    /**
     * These two fall outside that run and out of numeric order, so look them up by name, not by
     * range.
     */
    public static final int status_bar_notification_info_overflow = 2132019762;
    public static final int search_menu_title = 2132019580;

    /**
     * Only the class itself could call this constructor, and it never does.
     */
    private R$string() {}
}
