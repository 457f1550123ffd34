/*
 * Builds a fixed catalog of 220 image resource ids from the base module and exposes it through
 * public getters, along with a row binding and an adapter. Of those ids, 180 are of the drawable
 * type and 40 of the mipmap type. initContentView supplies the layout id. initData then attaches
 * this fragment to the binding with setFragment and appends one IconItem per resource to an
 * ObservableArrayList. That list reports every add to its registered callbacks, so anything
 * observing it after setFragment still sees each entry as it arrives. IconAdapter draws each row
 * by setting the row's icon view from the item.
 */
package com.sysato.taurus_login.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ObservableArrayList;

import com.sysato.taurus_base.R;
import com.sysato.taurus_base.base.BaseFragment;
import com.sysato.taurus_base.base.BaseViewModel;

import unnamed.BR;
import unnamed.BindingAdapter;
import unnamed.FragmentDesignIconDemoBinding;
import unnamed.IconItem;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemBinding;

/**
 * Nothing in this class reads or writes the BaseViewModel. All list state lives in instance
 * fields, so each new fragment instance starts with an empty list and its own adapter.
 */
public final class DesignTabIconFragment
        extends BaseFragment<FragmentDesignIconDemoBinding, BaseViewModel> {
/**
 * One IconAdapter per fragment instance, created with the field and never replaced, so
 * getFontAdapter returns this same object on every call.
 */
private final BindingAdapter<IconItem> fontAdapter = new IconAdapter();
/**
 * Every row uses this one binding, with the same item layout and the same BR.itemText variable
 * whatever the icon. IconAdapter casts each row binding to ItemIconBinding and reads its icon
 * view. The row layout's generated binding must therefore be that class and expose a view with
 * that id, or binding a row fails at the cast or the field access.
 */
private final ItemBinding<IconItem> dateItemBind = ItemBinding.of(
        BR.itemText, com.sysato.taurus_login.R.layout.item_design_tab_icon
);
/**
 * Starts empty and is filled only by initData, which never clears it. One call leaves 220 entries.
 * A second call on the same instance appends the same 220 again, giving 440 with every resource
 * present twice: the first copy at indices 0 to 219 and the second at 220 to 439.
 */
private final ObservableArrayList<IconItem> items = new ObservableArrayList<>();

/**
 * Public getters are the form data binding expressions use to read a property from an object, here
 * the fragment set on the binding in initData. Each getter returns the same final field every
 * time.
 */
public final ItemBinding<IconItem> getDateItemBind() {
return this.dateItemBind;
}

/**
 * Returns the adapter created with the field, never a new one.
 */
public final BindingAdapter<IconItem> getFontAdapter() {
return this.fontAdapter;
}

/**
 * Returns the live list rather than a snapshot, so a holder sees later adds and can also change
 * its contents.
 */
public final ObservableArrayList<IconItem> getItems() {
return this.items;
}

@Override
public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Kotlin's Intrinsics check throws at once if inflater is null. container and savedInstanceState
// are not read, and no view is inflated here; only a layout id is returned.
Intrinsics.checkNotNullParameter(inflater, "inflater");
// The layout id comes from this module's R, while the icons below come from the base module's R.
// The class imports com.sysato.taurus_base.R, so this one must be fully qualified.
return com.sysato.taurus_login.R.layout.fragment_design_icon_demo;
}

/**
 * Returns the generated BR id named viewModel and nothing else; what value is assigned to that
 * variable is decided outside this class.
 */
@Override
public int initVariableId() {
return BR.viewModel;
}

/**
 * Runs the base setup, wires this fragment into the binding, then appends the catalog. The order
 * of the add calls below is the list order, so moving a pair of lines moves that icon's index.
 */
@Override
public void initData() {
// Called before anything else here, so the next line's getBinding call comes after the base
// implementation's work.
super.initData();
// getBinding() must already return a binding at this point, or this line throws. Setting the
// fragment before the list is filled still works because the list is observable: entries added
// afterwards are reported to whoever observes it.
getBinding().setFragment(this);
// Unqualified R here is com.sysato.taurus_base.R, so every icon id in this method must be declared
// in the base module's resources.
int ic_abnormal = R.drawable.ic_abnormal;
// Each pair reads one resource id into a local and appends an IconItem built from it. Every entry
// passes the same empty string, null, 4 and null, so only the id changes from row to row. This
// first entry lands at index 0, and the n-th pair, counted from zero, produces the entry at index
// n.
items.add(new IconItem("", ic_abnormal, null, 4, null));
int ic_add = R.drawable.ic_add;
items.add(new IconItem("", ic_add, null, 4, null));
int ic_add_friends = R.drawable.ic_add_friends;
items.add(new IconItem("", ic_add_friends, null, 4, null));
int ic_adviser = R.drawable.ic_adviser;
items.add(new IconItem("", ic_adviser, null, 4, null));
int ic_arrow_left = R.drawable.ic_arrow_left;
items.add(new IconItem("", ic_arrow_left, null, 4, null));
int ic_arrow_triangle = R.drawable.ic_arrow_triangle;
items.add(new IconItem("", ic_arrow_triangle, null, 4, null));
int ic_award = R.drawable.ic_award;
items.add(new IconItem("", ic_award, null, 4, null));
int ic_bluetooth = R.drawable.ic_bluetooth;
items.add(new IconItem("", ic_bluetooth, null, 4, null));
int ic_body_fat_scale = R.drawable.ic_body_fat_scale;
items.add(new IconItem("", ic_body_fat_scale, null, 4, null));
int ic_calendar = R.drawable.ic_calendar;
items.add(new IconItem("", ic_calendar, null, 4, null));
int ic_calorie = R.drawable.ic_calorie;
items.add(new IconItem("", ic_calorie, null, 4, null));
int ic_camera = R.drawable.ic_camera;
items.add(new IconItem("", ic_camera, null, 4, null));
int ic_challenge = R.drawable.ic_challenge;
items.add(new IconItem("", ic_challenge, null, 4, null));
int ic_check = R.drawable.ic_check;
items.add(new IconItem("", ic_check, null, 4, null));
int ic_chevron_down = R.drawable.ic_chevron_down;
items.add(new IconItem("", ic_chevron_down, null, 4, null));
int ic_chevron_left = R.drawable.ic_chevron_left;
items.add(new IconItem("", ic_chevron_left, null, 4, null));
int ic_chevron_right = R.drawable.ic_chevron_right;
items.add(new IconItem("", ic_chevron_right, null, 4, null));
int ic_chevron_up = R.drawable.ic_chevron_up;
items.add(new IconItem("", ic_chevron_up, null, 4, null));
int ic_circle = R.drawable.ic_circle;
items.add(new IconItem("", ic_circle, null, 4, null));
int ic_close = R.drawable.ic_close;
items.add(new IconItem("", ic_close, null, 4, null));
int ic_comment = R.drawable.ic_comment;
items.add(new IconItem("", ic_comment, null, 4, null));
int ic_complete = R.drawable.ic_complete;
items.add(new IconItem("", ic_complete, null, 4, null));
int ic_complete_filled = R.drawable.ic_complete_filled;
items.add(new IconItem("", ic_complete_filled, null, 4, null));
int ic_cross = R.drawable.ic_cross;
items.add(new IconItem("", ic_cross, null, 4, null));
int ic_cross_filled = R.drawable.ic_cross_filled;
items.add(new IconItem("", ic_cross_filled, null, 4, null));
int ic_customer = R.drawable.ic_customer;
items.add(new IconItem("", ic_customer, null, 4, null));
int ic_delete = R.drawable.ic_delete;
items.add(new IconItem("", ic_delete, null, 4, null));
int ic_download = R.drawable.ic_download;
items.add(new IconItem("", ic_download, null, 4, null));
int ic_download2 = R.drawable.ic_download2;
// ic_download and ic_download2 are separate drawable resources with separate ids, so both are
// added, at indices 27 and 28.
items.add(new IconItem("", ic_download2, null, 4, null));
int ic_edit = R.drawable.ic_edit;
items.add(new IconItem("", ic_edit, null, 4, null));
int ic_evaluate = R.drawable.ic_evaluate;
items.add(new IconItem("", ic_evaluate, null, 4, null));
int ic_evaluate_filled = R.drawable.ic_evaluate_filled;
items.add(new IconItem("", ic_evaluate_filled, null, 4, null));
int ic_feedback = R.drawable.ic_feedback;
items.add(new IconItem("", ic_feedback, null, 4, null));
int ic_heart_gray = R.drawable.ic_heart_gray;
items.add(new IconItem("", ic_heart_gray, null, 4, null));
int ic_heart_green = R.drawable.ic_heart_green;
items.add(new IconItem("", ic_heart_green, null, 4, null));
int ic_heartbreak = R.drawable.ic_heartbreak;
items.add(new IconItem("", ic_heartbreak, null, 4, null));
int ic_heartrate = R.drawable.ic_heartrate;
items.add(new IconItem("", ic_heartrate, null, 4, null));
int ic_image = R.drawable.ic_image;
items.add(new IconItem("", ic_image, null, 4, null));
int ic_information = R.drawable.ic_information;
items.add(new IconItem("", ic_information, null, 4, null));
int ic_interaction = R.drawable.ic_interaction;
items.add(new IconItem("", ic_interaction, null, 4, null));
int ic_laboratory = R.drawable.ic_laboratory;
items.add(new IconItem("", ic_laboratory, null, 4, null));
int ic_lessons = R.drawable.ic_lessons;
items.add(new IconItem("", ic_lessons, null, 4, null));
int ic_level = R.drawable.ic_level;
items.add(new IconItem("", ic_level, null, 4, null));
int ic_light_high = R.drawable.ic_light_high;
items.add(new IconItem("", ic_light_high, null, 4, null));
int ic_light_low = R.drawable.ic_light_low;
items.add(new IconItem("", ic_light_low, null, 4, null));
int ic_like = R.drawable.ic_like;
items.add(new IconItem("", ic_like, null, 4, null));
int ic_like_filled = R.drawable.ic_like_filled;
items.add(new IconItem("", ic_like_filled, null, 4, null));
int ic_loading = R.drawable.ic_loading;
items.add(new IconItem("", ic_loading, null, 4, null));
int ic_mine_family = R.drawable.ic_mine_family;
items.add(new IconItem("", ic_mine_family, null, 4, null));
int ic_mine_vip = R.drawable.ic_mine_vip;
items.add(new IconItem("", ic_mine_vip, null, 4, null));
int ic_mirror = R.drawable.ic_mirror;
items.add(new IconItem("", ic_mirror, null, 4, null));
int ic_mirror_inactive = R.drawable.ic_mirror_inactive;
items.add(new IconItem("", ic_mirror_inactive, null, 4, null));
int ic_mirror_success = R.drawable.ic_mirror_success;
items.add(new IconItem("", ic_mirror_success, null, 4, null));
int ic_mirror_volume = R.drawable.ic_mirror_volume;
items.add(new IconItem("", ic_mirror_volume, null, 4, null));
int ic_more = R.drawable.ic_more;
items.add(new IconItem("", ic_more, null, 4, null));
int ic_music = R.drawable.ic_music;
items.add(new IconItem("", ic_music, null, 4, null));
int ic_notification = R.drawable.ic_notification;
items.add(new IconItem("", ic_notification, null, 4, null));
int ic_order = R.drawable.ic_order;
items.add(new IconItem("", ic_order, null, 4, null));
int ic_outside = R.drawable.ic_outside;
items.add(new IconItem("", ic_outside, null, 4, null));
int ic_people = R.drawable.ic_people;
items.add(new IconItem("", ic_people, null, 4, null));
int ic_people_volume = R.drawable.ic_people_volume;
items.add(new IconItem("", ic_people_volume, null, 4, null));
// This ic_plan is the drawable resource, at index 61. A mipmap resource with the same name is
// added later at index 194 under a different id.
int ic_plan = R.drawable.ic_plan;
items.add(new IconItem("", ic_plan, null, 4, null));
int ic_preference = R.drawable.ic_preference;
items.add(new IconItem("", ic_preference, null, 4, null));
int ic_present = R.drawable.ic_present;
items.add(new IconItem("", ic_present, null, 4, null));
int ic_qrcode = R.drawable.ic_qrcode;
items.add(new IconItem("", ic_qrcode, null, 4, null));
int ic_question = R.drawable.ic_question;
items.add(new IconItem("", ic_question, null, 4, null));
int ic_refresh = R.drawable.ic_refresh;
items.add(new IconItem("", ic_refresh, null, 4, null));
int ic_refresh2 = R.drawable.ic_refresh2;
items.add(new IconItem("", ic_refresh2, null, 4, null));
int ic_resource_class = R.drawable.ic_resource_class;
items.add(new IconItem("", ic_resource_class, null, 4, null));
int ic_save = R.drawable.ic_save;
items.add(new IconItem("", ic_save, null, 4, null));
int ic_save_filled = R.drawable.ic_save_filled;
items.add(new IconItem("", ic_save_filled, null, 4, null));
int ic_search = R.drawable.ic_search;
items.add(new IconItem("", ic_search, null, 4, null));
int ic_set = R.drawable.ic_set;
items.add(new IconItem("", ic_set, null, 4, null));
int ic_setting = R.drawable.ic_setting;
items.add(new IconItem("", ic_setting, null, 4, null));
int ic_several = R.drawable.ic_several;
items.add(new IconItem("", ic_several, null, 4, null));
int ic_share = R.drawable.ic_share;
items.add(new IconItem("", ic_share, null, 4, null));
int ic_shield = R.drawable.ic_shield;
items.add(new IconItem("", ic_shield, null, 4, null));
int ic_square = R.drawable.ic_square;
items.add(new IconItem("", ic_square, null, 4, null));
int ic_square_filled = R.drawable.ic_square_filled;
items.add(new IconItem("", ic_square_filled, null, 4, null));
int ic_store = R.drawable.ic_store;
items.add(new IconItem("", ic_store, null, 4, null));
int ic_sub = R.drawable.ic_sub;
items.add(new IconItem("", ic_sub, null, 4, null));
int ic_subscribe = R.drawable.ic_subscribe;
items.add(new IconItem("", ic_subscribe, null, 4, null));
int ic_subscribe_1 = R.drawable.ic_subscribe_1;
items.add(new IconItem("", ic_subscribe_1, null, 4, null));
int ic_subscription = R.drawable.ic_subscription;
items.add(new IconItem("", ic_subscription, null, 4, null));
int ic_test = R.drawable.ic_test;
items.add(new IconItem("", ic_test, null, 4, null));
int ic_time = R.drawable.ic_time;
items.add(new IconItem("", ic_time, null, 4, null));
int ic_turnoff = R.drawable.ic_turnoff;
items.add(new IconItem("", ic_turnoff, null, 4, null));
int ic_visibility_off = R.drawable.ic_visibility_off;
items.add(new IconItem("", ic_visibility_off, null, 4, null));
int ic_visibility_up = R.drawable.ic_visibility_up;
items.add(new IconItem("", ic_visibility_up, null, 4, null));
int ic_voice = R.drawable.ic_voice;
items.add(new IconItem("", ic_voice, null, 4, null));
int ic_volume = R.drawable.ic_volume;
items.add(new IconItem("", ic_volume, null, 4, null));
int ic_volume_up = R.drawable.ic_volume_up;
items.add(new IconItem("", ic_volume_up, null, 4, null));
int ic_watch = R.drawable.ic_watch;
items.add(new IconItem("", ic_watch, null, 4, null));
int ic_hashtag = R.drawable.ic_hashtag;
items.add(new IconItem("", ic_hashtag, null, 4, null));
int ic_tag = R.drawable.ic_tag;
items.add(new IconItem("", ic_tag, null, 4, null));
// The ic_social_ entries occupy indices 95 to 101, and the ic_tabbar_ entries follow at 102 to
// 106. Keeping a prefix together keeps those resources adjacent in the list.
int ic_social_alipay = R.drawable.ic_social_alipay;
items.add(new IconItem("", ic_social_alipay, null, 4, null));
int ic_social_link = R.drawable.ic_social_link;
items.add(new IconItem("", ic_social_link, null, 4, null));
int ic_social_sina = R.drawable.ic_social_sina;
items.add(new IconItem("", ic_social_sina, null, 4, null));
int ic_social_wechat = R.drawable.ic_social_wechat;
items.add(new IconItem("", ic_social_wechat, null, 4, null));
int ic_social_wechat_circle = R.drawable.ic_social_wechat_circle;
items.add(new IconItem("", ic_social_wechat_circle, null, 4, null));
int ic_social_wechat_filled = R.drawable.ic_social_wechat_filled;
items.add(new IconItem("", ic_social_wechat_filled, null, 4, null));
int ic_social_wechat_pay = R.drawable.ic_social_wechat_pay;
items.add(new IconItem("", ic_social_wechat_pay, null, 4, null));
int ic_tabbar_community = R.drawable.ic_tabbar_community;
items.add(new IconItem("", ic_tabbar_community, null, 4, null));
int ic_tabbar_course = R.drawable.ic_tabbar_course;
items.add(new IconItem("", ic_tabbar_course, null, 4, null));
int ic_tabbar_home = R.drawable.ic_tabbar_home;
items.add(new IconItem("", ic_tabbar_home, null, 4, null));
int ic_tabbar_mine = R.drawable.ic_tabbar_mine;
items.add(new IconItem("", ic_tabbar_mine, null, 4, null));
int ic_tabbar_schedule = R.drawable.ic_tabbar_schedule;
items.add(new IconItem("", ic_tabbar_schedule, null, 4, null));
// The ic_svg_ entries run from index 107 to 177 and end at ic_svg_yoga_pillow, the last entry
// before the run that reads mostly from R.mipmap.
int ic_svg_adipose_layer = R.drawable.ic_svg_adipose_layer;
items.add(new IconItem("", ic_svg_adipose_layer, null, 4, null));
int ic_svg_bf = R.drawable.ic_svg_bf;
items.add(new IconItem("", ic_svg_bf, null, 4, null));
int ic_svg_blanket = R.drawable.ic_svg_blanket;
items.add(new IconItem("", ic_svg_blanket, null, 4, null));
int ic_svg_bmi_24 = R.drawable.ic_svg_bmi_24;
items.add(new IconItem("", ic_svg_bmi_24, null, 4, null));
int ic_svg_bmr = R.drawable.ic_svg_bmr;
items.add(new IconItem("", ic_svg_bmr, null, 4, null));
int ic_svg_butt = R.drawable.ic_svg_butt;
items.add(new IconItem("", ic_svg_butt, null, 4, null));
// Where a name has a _highlight variant, the variant is added right after its base name, so each
// pair sits at consecutive indices: ic_svg_butt at 112 and ic_svg_butt_highlight at 113.
int ic_svg_butt_highlight = R.drawable.ic_svg_butt_highlight;
items.add(new IconItem("", ic_svg_butt_highlight, null, 4, null));
int ic_svg_chair = R.drawable.ic_svg_chair;
items.add(new IconItem("", ic_svg_chair, null, 4, null));
int ic_svg_dumbbell = R.drawable.ic_svg_dumbbell;
items.add(new IconItem("", ic_svg_dumbbell, null, 4, null));
int ic_svg_elastic_band = R.drawable.ic_svg_elastic_band;
items.add(new IconItem("", ic_svg_elastic_band, null, 4, null));
int ic_svg_elastic_ring = R.drawable.ic_svg_elastic_ring;
items.add(new IconItem("", ic_svg_elastic_ring, null, 4, null));
int ic_svg_elbow = R.drawable.ic_svg_elbow;
items.add(new IconItem("", ic_svg_elbow, null, 4, null));
int ic_svg_elbow_highlight = R.drawable.ic_svg_elbow_highlight;
items.add(new IconItem("", ic_svg_elbow_highlight, null, 4, null));
int ic_svg_f_black = R.drawable.ic_svg_f_black;
items.add(new IconItem("", ic_svg_f_black, null, 4, null));
int ic_svg_f_colored = R.drawable.ic_svg_f_colored;
items.add(new IconItem("", ic_svg_f_colored, null, 4, null));
int ic_svg_fascia_ball = R.drawable.ic_svg_fascia_ball;
items.add(new IconItem("", ic_svg_fascia_ball, null, 4, null));
int ic_svg_sysato_cn = R.drawable.ic_svg_sysato_cn;
items.add(new IconItem("", ic_svg_sysato_cn, null, 4, null));
int ic_svg_sysato_en = R.drawable.ic_svg_sysato_en;
items.add(new IconItem("", ic_svg_sysato_en, null, 4, null));
int ic_svg_foam_roller = R.drawable.ic_svg_foam_roller;
items.add(new IconItem("", ic_svg_foam_roller, null, 4, null));
int ic_svg_foot = R.drawable.ic_svg_foot;
items.add(new IconItem("", ic_svg_foot, null, 4, null));
int ic_svg_foot_highlight = R.drawable.ic_svg_foot_highlight;
items.add(new IconItem("", ic_svg_foot_highlight, null, 4, null));
int ic_svg_hand = R.drawable.ic_svg_hand;
items.add(new IconItem("", ic_svg_hand, null, 4, null));
int ic_svg_hand_highlight = R.drawable.ic_svg_hand_highlight;
items.add(new IconItem("", ic_svg_hand_highlight, null, 4, null));
int ic_svg_happy = R.drawable.ic_svg_happy;
items.add(new IconItem("", ic_svg_happy, null, 4, null));
int ic_svg_happy_highlight = R.drawable.ic_svg_happy_highlight;
items.add(new IconItem("", ic_svg_happy_highlight, null, 4, null));
int ic_svg_head = R.drawable.ic_svg_head;
items.add(new IconItem("", ic_svg_head, null, 4, null));
int ic_svg_head_highlight = R.drawable.ic_svg_head_highlight;
items.add(new IconItem("", ic_svg_head_highlight, null, 4, null));
int ic_svg_health = R.drawable.ic_svg_health;
items.add(new IconItem("", ic_svg_health, null, 4, null));
int ic_svg_knee = R.drawable.ic_svg_knee;
items.add(new IconItem("", ic_svg_knee, null, 4, null));
int ic_svg_knee_highlight = R.drawable.ic_svg_knee_highlight;
items.add(new IconItem("", ic_svg_knee_highlight, null, 4, null));
int ic_svg_lean_mass = R.drawable.ic_svg_lean_mass;
items.add(new IconItem("", ic_svg_lean_mass, null, 4, null));
int ic_svg_like_off = R.drawable.ic_svg_like_off;
items.add(new IconItem("", ic_svg_like_off, null, 4, null));
int ic_svg_like_on = R.drawable.ic_svg_like_on;
items.add(new IconItem("", ic_svg_like_on, null, 4, null));
int ic_svg_mass = R.drawable.ic_svg_mass;
items.add(new IconItem("", ic_svg_mass, null, 4, null));
int ic_svg_muscles = R.drawable.ic_svg_muscles;
items.add(new IconItem("", ic_svg_muscles, null, 4, null));
int ic_svg_muscles_highlight = R.drawable.ic_svg_muscles_highlight;
items.add(new IconItem("", ic_svg_muscles_highlight, null, 4, null));
int ic_svg_offal_fat = R.drawable.ic_svg_offal_fat;
items.add(new IconItem("", ic_svg_offal_fat, null, 4, null));
int ic_svg_okay_off = R.drawable.ic_svg_okay_off;
items.add(new IconItem("", ic_svg_okay_off, null, 4, null));
int ic_svg_okay_on = R.drawable.ic_svg_okay_on;
items.add(new IconItem("", ic_svg_okay_on, null, 4, null));
// The five ic_svg_percent_ entries are added in ascending order of their numeric suffixes, 0, 25,
// 50, 75 and 100, at indices 146 to 150.
int ic_svg_percent_0 = R.drawable.ic_svg_percent_0;
items.add(new IconItem("", ic_svg_percent_0, null, 4, null));
int ic_svg_percent_25 = R.drawable.ic_svg_percent_25;
items.add(new IconItem("", ic_svg_percent_25, null, 4, null));
int ic_svg_percent_50 = R.drawable.ic_svg_percent_50;
items.add(new IconItem("", ic_svg_percent_50, null, 4, null));
int ic_svg_percent_75 = R.drawable.ic_svg_percent_75;
items.add(new IconItem("", ic_svg_percent_75, null, 4, null));
int ic_svg_percent_100 = R.drawable.ic_svg_percent_100;
items.add(new IconItem("", ic_svg_percent_100, null, 4, null));
int ic_svg_pilates_ball = R.drawable.ic_svg_pilates_ball;
items.add(new IconItem("", ic_svg_pilates_ball, null, 4, null));
int ic_svg_pr = R.drawable.ic_svg_pr;
items.add(new IconItem("", ic_svg_pr, null, 4, null));
int ic_svg_recovery = R.drawable.ic_svg_recovery;
items.add(new IconItem("", ic_svg_recovery, null, 4, null));
int ic_svg_recovery_highlight = R.drawable.ic_svg_recovery_highlight;
items.add(new IconItem("", ic_svg_recovery_highlight, null, 4, null));
int ic_svg_relax = R.drawable.ic_svg_relax;
items.add(new IconItem("", ic_svg_relax, null, 4, null));
int ic_svg_relax_highlight = R.drawable.ic_svg_relax_highlight;
items.add(new IconItem("", ic_svg_relax_highlight, null, 4, null));
int ic_svg_resource_false = R.drawable.ic_svg_resource_false;
items.add(new IconItem("", ic_svg_resource_false, null, 4, null));
int ic_svg_resource_true = R.drawable.ic_svg_resource_true;
items.add(new IconItem("", ic_svg_resource_true, null, 4, null));
int ic_svg_sandbag = R.drawable.ic_svg_sandbag;
items.add(new IconItem("", ic_svg_sandbag, null, 4, null));
int ic_svg_shaping = R.drawable.ic_svg_shaping;
items.add(new IconItem("", ic_svg_shaping, null, 4, null));
int ic_svg_shaping_highlight = R.drawable.ic_svg_shaping_highlight;
items.add(new IconItem("", ic_svg_shaping_highlight, null, 4, null));
int ic_svg_shoulder = R.drawable.ic_svg_shoulder;
items.add(new IconItem("", ic_svg_shoulder, null, 4, null));
int ic_svg_shoulder_highlight = R.drawable.ic_svg_shoulder_highlight;
items.add(new IconItem("", ic_svg_shoulder_highlight, null, 4, null));
int ic_svg_slim = R.drawable.ic_svg_slim;
items.add(new IconItem("", ic_svg_slim, null, 4, null));
int ic_svg_slim_highlight = R.drawable.ic_svg_slim_highlight;
items.add(new IconItem("", ic_svg_slim_highlight, null, 4, null));
int ic_svg_strong = R.drawable.ic_svg_strong;
items.add(new IconItem("", ic_svg_strong, null, 4, null));
int ic_svg_strong_highlight = R.drawable.ic_svg_strong_highlight;
items.add(new IconItem("", ic_svg_strong_highlight, null, 4, null));
int ic_svg_totalbody_water_ = R.drawable.ic_svg_totalbody_water_;
items.add(new IconItem("", ic_svg_totalbody_water_, null, 4, null));
int ic_svg_towel = R.drawable.ic_svg_towel;
items.add(new IconItem("", ic_svg_towel, null, 4, null));
int ic_svg_unlike_off = R.drawable.ic_svg_unlike_off;
items.add(new IconItem("", ic_svg_unlike_off, null, 4, null));
int ic_svg_unlike_on = R.drawable.ic_svg_unlike_on;
items.add(new IconItem("", ic_svg_unlike_on, null, 4, null));
int ic_svg_waist = R.drawable.ic_svg_waist;
items.add(new IconItem("", ic_svg_waist, null, 4, null));
int ic_svg_waist_highlight = R.drawable.ic_svg_waist_highlight;
items.add(new IconItem("", ic_svg_waist_highlight, null, 4, null));
int ic_svg_weight = R.drawable.ic_svg_weight;
items.add(new IconItem("", ic_svg_weight, null, 4, null));
int ic_svg_yoga_block = R.drawable.ic_svg_yoga_block;
items.add(new IconItem("", ic_svg_yoga_block, null, 4, null));
int ic_svg_yoga_mat = R.drawable.ic_svg_yoga_mat;
items.add(new IconItem("", ic_svg_yoga_mat, null, 4, null));
int ic_svg_yoga_pillow = R.drawable.ic_svg_yoga_pillow;
items.add(new IconItem("", ic_svg_yoga_pillow, null, 4, null));
// From here most ids come from R.mipmap rather than R.drawable. Both are int resource ids, and
// IconAdapter passes either kind to setImageResource, which accepts drawable and mipmap ids alike.
// This run adds 42 entries at indices 178 to 219, and 40 of them are mipmap.
int ic_activity_center_36 = R.mipmap.ic_activity_center_36;
items.add(new IconItem("", ic_activity_center_36, null, 4, null));
int ic_activity_center_60 = R.mipmap.ic_activity_center_60;
items.add(new IconItem("", ic_activity_center_60, null, 4, null));
int ic_ai = R.mipmap.ic_ai;
items.add(new IconItem("", ic_ai, null, 4, null));
int ic_all = R.mipmap.ic_all;
items.add(new IconItem("", ic_all, null, 4, null));
int ic_copper = R.mipmap.ic_copper;
items.add(new IconItem("", ic_copper, null, 4, null));
int ic_course_56 = R.mipmap.ic_course_56;
items.add(new IconItem("", ic_course_56, null, 4, null));
int ic_daily_song = R.mipmap.ic_daily_song;
items.add(new IconItem("", ic_daily_song, null, 4, null));
int ic_default = R.mipmap.ic_default;
items.add(new IconItem("", ic_default, null, 4, null));
// ic_f_head sits among the mipmap entries but reads R.drawable. The type named on each line
// decides where the resource must be declared, not the run the line sits in.
int ic_f_head = R.drawable.ic_f_head;
items.add(new IconItem("", ic_f_head, null, 4, null));
int ic_live_class = R.mipmap.ic_live_class;
items.add(new IconItem("", ic_live_class, null, 4, null));
int ic_live_class_56 = R.mipmap.ic_live_class_56;
items.add(new IconItem("", ic_live_class_56, null, 4, null));
int ic_live_class_highlight = R.mipmap.ic_live_class_highlight;
items.add(new IconItem("", ic_live_class_highlight, null, 4, null));
// ic_male, ic_male1, ic_male_highlight and ic_male_highlight1 are four separate mipmap resources,
// added at indices 190 to 193.
int ic_male = R.mipmap.ic_male;
items.add(new IconItem("", ic_male, null, 4, null));
int ic_male1 = R.mipmap.ic_male1;
items.add(new IconItem("", ic_male1, null, 4, null));
int ic_male_highlight = R.mipmap.ic_male_highlight;
items.add(new IconItem("", ic_male_highlight, null, 4, null));
int ic_male_highlight1 = R.mipmap.ic_male_highlight1;
items.add(new IconItem("", ic_male_highlight1, null, 4, null));
// Java forbids a second local named ic_plan in this method, because one was already declared for
// the drawable, so this mipmap id is held in ic_plan1. The two are different resources with
// different ids, and both stay in the list.
int ic_plan1 = R.mipmap.ic_plan;
items.add(new IconItem("", ic_plan1, null, 4, null));
int ic_plan_56 = R.mipmap.ic_plan_56;
items.add(new IconItem("", ic_plan_56, null, 4, null));
int ic_playground_36 = R.mipmap.ic_playground_36;
items.add(new IconItem("", ic_playground_36, null, 4, null));
int ic_playground_60 = R.mipmap.ic_playground_60;
items.add(new IconItem("", ic_playground_60, null, 4, null));
// Another R.drawable id inside the mipmap run, added at index 198.
int ic_row = R.drawable.ic_row;
items.add(new IconItem("", ic_row, null, 4, null));
int ic_silver = R.mipmap.ic_silver;
items.add(new IconItem("", ic_silver, null, 4, null));
int ic_special = R.mipmap.ic_special;
items.add(new IconItem("", ic_special, null, 4, null));
int ic_stage_show_36 = R.mipmap.ic_stage_show_36;
items.add(new IconItem("", ic_stage_show_36, null, 4, null));
int ic_stage_show_60 = R.mipmap.ic_stage_show_60;
items.add(new IconItem("", ic_stage_show_60, null, 4, null));
// ic_user_01 to ic_user_06 are added in suffix order at indices 203 to 208.
int ic_user_01 = R.mipmap.ic_user_01;
items.add(new IconItem("", ic_user_01, null, 4, null));
int ic_user_02 = R.mipmap.ic_user_02;
items.add(new IconItem("", ic_user_02, null, 4, null));
int ic_user_03 = R.mipmap.ic_user_03;
items.add(new IconItem("", ic_user_03, null, 4, null));
int ic_user_04 = R.mipmap.ic_user_04;
items.add(new IconItem("", ic_user_04, null, 4, null));
int ic_user_05 = R.mipmap.ic_user_05;
items.add(new IconItem("", ic_user_05, null, 4, null));
int ic_user_06 = R.mipmap.ic_user_06;
items.add(new IconItem("", ic_user_06, null, 4, null));
int ic_joint_class = R.mipmap.ic_joint_class;
items.add(new IconItem("", ic_joint_class, null, 4, null));
int ic_joint_class02 = R.mipmap.ic_joint_class02;
items.add(new IconItem("", ic_joint_class02, null, 4, null));
// The ic_member_ entries fill indices 211 to 219 and close the list; each one is a mipmap id.
int ic_member_ai = R.mipmap.ic_member_ai;
items.add(new IconItem("", ic_member_ai, null, 4, null));
int ic_member_challenge = R.mipmap.ic_member_challenge;
items.add(new IconItem("", ic_member_challenge, null, 4, null));
int ic_member_counselor = R.mipmap.ic_member_counselor;
items.add(new IconItem("", ic_member_counselor, null, 4, null));
int ic_member_game = R.mipmap.ic_member_game;
items.add(new IconItem("", ic_member_game, null, 4, null));
int ic_member_gold = R.mipmap.ic_member_gold;
items.add(new IconItem("", ic_member_gold, null, 4, null));
int ic_member_live = R.mipmap.ic_member_live;
items.add(new IconItem("", ic_member_live, null, 4, null));
int ic_member_plan = R.mipmap.ic_member_plan;
items.add(new IconItem("", ic_member_plan, null, 4, null));
int ic_member_ranking = R.mipmap.ic_member_ranking;
items.add(new IconItem("", ic_member_ranking, null, 4, null));
int ic_member_star = R.mipmap.ic_member_star;
// Last entry, at index 219, bringing the list to 220 when initData runs once on an empty list.
items.add(new IconItem("", ic_member_star, null, 4, null));
}
}
