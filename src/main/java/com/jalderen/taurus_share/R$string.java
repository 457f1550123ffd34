/*
 * Maps string resource names to the IDs passed to Context.getString and similar calls to fetch
 * text. Fields given a value in their declaration are compile-time constants that callers inline.
 * The rest are blank finals assigned once in the static block and read from this class when used.
 * The private constructor keeps the class from being instantiated elsewhere.
 */
package com.jalderen.taurus_share;

public final class R$string {
    public static final int wechat = 2132020457;
    /**
     * Blank final: it is left unassigned here, so it must receive exactly one value in the static
     * initializer or the class fails to compile.
     */
    public static final int dowload_share_img_fail;
    public static final int wechat_not_install;
    public static final int wechat_session = 2132020460;
    public static final int weibo = 2132020483;
    public static final int weibo_un_install;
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
     * The three errcode fields hold consecutive IDs, 2132018323 to 2132018325, and are assigned
     * together below.
     */
    public static final int errcode_deny;
    public static final int errcode_unknown;
    public static final int errcode_unsupported;
    public static final int requst_permison_write_storage_fail;
    /**
     * Unlike save_img_fail, this is a plain constant, so its value is fixed into callers at
     * compile time.
     */
    public static final int save_album = 2132019540;
    public static final int save_img_fail;
    public static final int sdk_uninitialized;
    public static final int search_menu_title = 2132019580;
    public static final int status_bar_notification_info_overflow = 2132019762;
    public static final int unknown_error;

    // Assigned here so the values are not inlined as compile-time constants
    static {
        // The block runs once, when R$string is first initialized, before any other class can read
        // these fields. A lookup of unknown_error from elsewhere therefore sees 2132020361 rather
        // than zero.
        dowload_share_img_fail = 2132018256;
        errcode_deny = 2132018323;
        errcode_unknown = 2132018324;
        errcode_unsupported = 2132018325;
        requst_permison_write_storage_fail = 2132019512;
        save_img_fail = 2132019545;
        sdk_uninitialized = 2132019578;
        unknown_error = 2132020361;
        wechat_not_install = 2132020459;
        weibo_un_install = 2132020484;
    }

    /**
     * Private, so the class serves only as a holder of static IDs.
     */
    private R$string() {}
}
