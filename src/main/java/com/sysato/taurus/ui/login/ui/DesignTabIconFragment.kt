/*
 * Builds a scrolling list of the app's icon resources, one row per resource id, and draws each id
 * into the row's image view. initData fills an observable list with the entries in a fixed order.
 * The three public fields work as a set for data binding. items supplies the data, dateItemBind
 * picks the row layout and the layout variable each item goes into, and fontAdapter renders the
 * rows. The file never attaches them to a view itself; initData only hands the fragment to the
 * layout binding.
 */
package com.sysato.taurus.ui.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding

import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.BaseViewModel

import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

import unnamed.DesignItem
import unnamed.FragmentDesignTabIconBinding
import unnamed.ItemTextBinding

class DesignTabIconFragment : BaseFragment<FragmentDesignTabIconBinding, BaseViewModel>() {

    /**
     * Declared as the library's base adapter type but holds an IconBindingAdapter, so every row
     * also gets the image step from onBindBinding. As a property initializer it is created once
     * per fragment instance, before initData runs, and the same adapter binds every row.
     */
    val fontAdapter: BindingRecyclerViewAdapter<DesignItem> = IconBindingAdapter()
    /**
     * Tells the binding-collection library to inflate item_design_tab_icon for each item and set
     * the item into that layout's itemText variable. The library passes these two values back to
     * onBindBinding as layoutRes and bindingVariable, so changing either here changes what the
     * adapter's super call sets.
     */
    val dateItemBind: ItemBinding<DesignItem> = ItemBinding.of(BR.itemText, R.layout.item_design_tab_icon)
    /**
     * ObservableArrayList notifies its registered observers on every add, so a list that is
     * already bound grows row by row as initData appends. List order is the order of the adds, and
     * the adapter binds position n to the nth entry. Nothing clears the list, so running initData
     * twice on one instance appends a second copy of every entry.
     */
    val items = ObservableArrayList<DesignItem>()

    override fun initVariableId(): Int {
       return 81
    }

    /**
     * Only the layout id goes back to BaseFragment; the inflater, container and saved state are
     * not read here.
     */
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_design_icon_demo
    }

    /**
     * Runs the base class's initData, then binds the fragment to the layout, then appends 221
     * entries in a fixed sequence.
     */
    override fun initData() {
        // The base setup runs before any of this fragment's own work below.
        super.initData()
        // Puts this instance into the layout's fragment variable. In this file it is the only
        // route by which layout expressions can reach fontAdapter, dateItemBind and items. It is
        // set before the adds, so if the list is already bound it starts empty and fills through
        // change notifications.
        binding.fragment = this

        // Each entry carries one resource id. Plain R.drawable icons come first, then the ic_svg_
        // drawables, then mostly R.mipmap ids.
        items.add(DesignItem("", R.drawable.ic_abnormal))
        items.add(DesignItem("", R.drawable.ic_add))
        items.add(DesignItem("", R.drawable.ic_add_friends))
        items.add(DesignItem("", R.drawable.ic_adviser))
        items.add(DesignItem("", R.drawable.ic_arrow_left))
        items.add(DesignItem("", R.drawable.ic_arrow_triangle))
        items.add(DesignItem("", R.drawable.ic_award))
        items.add(DesignItem("", R.drawable.ic_bluetooth))
        items.add(DesignItem("", R.drawable.ic_body_fat_scale))
        items.add(DesignItem("", R.drawable.ic_calendar))
        items.add(DesignItem("", R.drawable.ic_calorie))
        items.add(DesignItem("", R.drawable.ic_camera))
        items.add(DesignItem("", R.drawable.ic_challenge))
        items.add(DesignItem("", R.drawable.ic_check))
        items.add(DesignItem("", R.drawable.ic_chevron_down))
        items.add(DesignItem("", R.drawable.ic_chevron_left))
        items.add(DesignItem("", R.drawable.ic_chevron_right))
        items.add(DesignItem("", R.drawable.ic_chevron_up))
        items.add(DesignItem("", R.drawable.ic_circle))
        items.add(DesignItem("", R.drawable.ic_close))
        items.add(DesignItem("", R.drawable.ic_comment))
        items.add(DesignItem("", R.drawable.ic_complete))
        items.add(DesignItem("", R.drawable.ic_complete_filled))
        items.add(DesignItem("", R.drawable.ic_cross))
        items.add(DesignItem("", R.drawable.ic_cross_filled))
        items.add(DesignItem("", R.drawable.ic_customer))
        items.add(DesignItem("", R.drawable.ic_delete))
        items.add(DesignItem("", R.drawable.ic_download))
        items.add(DesignItem("", R.drawable.ic_download2))
        items.add(DesignItem("", R.drawable.ic_edit))
        items.add(DesignItem("", R.drawable.ic_evaluate))
        items.add(DesignItem("", R.drawable.ic_evaluate_filled))
        items.add(DesignItem("", R.drawable.ic_feedback))
        items.add(DesignItem("", R.drawable.ic_heart_gray))
        items.add(DesignItem("", R.drawable.ic_heart_green))
        items.add(DesignItem("", R.drawable.ic_heartbreak))
        items.add(DesignItem("", R.drawable.ic_heartrate))
        items.add(DesignItem("", R.drawable.ic_image))
        items.add(DesignItem("", R.drawable.ic_information))
        items.add(DesignItem("", R.drawable.ic_interaction))
        items.add(DesignItem("", R.drawable.ic_laboratory))
        items.add(DesignItem("", R.drawable.ic_lessons))
        items.add(DesignItem("", R.drawable.ic_level))
        items.add(DesignItem("", R.drawable.ic_light_high))
        items.add(DesignItem("", R.drawable.ic_light_low))
        items.add(DesignItem("", R.drawable.ic_like))
        items.add(DesignItem("", R.drawable.ic_like_filled))
        items.add(DesignItem("", R.drawable.ic_loading))
        items.add(DesignItem("", R.drawable.ic_mine_family))
        items.add(DesignItem("", R.drawable.ic_mine_vip))
        items.add(DesignItem("", R.drawable.ic_mirror))
        items.add(DesignItem("", R.drawable.ic_mirror_inactive))
        items.add(DesignItem("", R.drawable.ic_mirror_success))
        items.add(DesignItem("", R.drawable.ic_mirror_volume))
        items.add(DesignItem("", R.drawable.ic_more))
        items.add(DesignItem("", R.drawable.ic_music))
        items.add(DesignItem("", R.drawable.ic_notification))
        items.add(DesignItem("", R.drawable.ic_order))
        items.add(DesignItem("", R.drawable.ic_outside))
        items.add(DesignItem("", R.drawable.ic_people))
        items.add(DesignItem("", R.drawable.ic_people_volume))
        items.add(DesignItem("", R.drawable.ic_plan))
        items.add(DesignItem("", R.drawable.ic_preference))
        items.add(DesignItem("", R.drawable.ic_present))
        items.add(DesignItem("", R.drawable.ic_qrcode))
        items.add(DesignItem("", R.drawable.ic_question))
        items.add(DesignItem("", R.drawable.ic_refresh))
        items.add(DesignItem("", R.drawable.ic_refresh2))
        items.add(DesignItem("", R.drawable.ic_resource_class))
        items.add(DesignItem("", R.drawable.ic_save))
        items.add(DesignItem("", R.drawable.ic_save_filled))
        items.add(DesignItem("", R.drawable.ic_search))
        items.add(DesignItem("", R.drawable.ic_set))
        items.add(DesignItem("", R.drawable.ic_setting))
        items.add(DesignItem("", R.drawable.ic_several))
        items.add(DesignItem("", R.drawable.ic_share))
        items.add(DesignItem("", R.drawable.ic_shield))
        items.add(DesignItem("", R.drawable.ic_square))
        items.add(DesignItem("", R.drawable.ic_square_filled))
        items.add(DesignItem("", R.drawable.ic_store))
        items.add(DesignItem("", R.drawable.ic_sub))
        items.add(DesignItem("", R.drawable.ic_subscribe))
        items.add(DesignItem("", R.drawable.ic_subscribe_1))
        items.add(DesignItem("", R.drawable.ic_subscription))
        items.add(DesignItem("", R.drawable.ic_test))
        items.add(DesignItem("", R.drawable.ic_time))
        items.add(DesignItem("", R.drawable.ic_turnoff))
        items.add(DesignItem("", R.drawable.ic_visibility_off))
        items.add(DesignItem("", R.drawable.ic_visibility_up))
        items.add(DesignItem("", R.drawable.ic_voice))
        items.add(DesignItem("", R.drawable.ic_volume))
        items.add(DesignItem("", R.drawable.ic_volume_up))
        items.add(DesignItem("", R.drawable.ic_watch))
        items.add(DesignItem("", R.drawable.ic_hashtag))
        items.add(DesignItem("", R.drawable.ic_tag))
        items.add(DesignItem("", R.drawable.ic_social_alipay))
        items.add(DesignItem("", R.drawable.ic_social_link))
        items.add(DesignItem("", R.drawable.ic_social_sina))
        items.add(DesignItem("", R.drawable.ic_social_wechat))
        items.add(DesignItem("", R.drawable.ic_social_wechat_circle))
        items.add(DesignItem("", R.drawable.ic_social_wechat_filled))
        items.add(DesignItem("", R.drawable.ic_social_wechat_pay))
        items.add(DesignItem("", R.drawable.ic_tabbar_community))
        items.add(DesignItem("", R.drawable.ic_tabbar_course))
        items.add(DesignItem("", R.drawable.ic_tabbar_home))
        items.add(DesignItem("", R.drawable.ic_tabbar_mine))
        items.add(DesignItem("", R.drawable.ic_tabbar_schedule))
        // The ic_svg_ group begins here. These are still R.drawable ids, so they reach
        // setImageResource the same way as the entries above.
        items.add(DesignItem("", R.drawable.ic_svg_adipose_layer))
        items.add(DesignItem("", R.drawable.ic_svg_bf))
        items.add(DesignItem("", R.drawable.ic_svg_blanket))
        items.add(DesignItem("", R.drawable.ic_svg_bmi_24))
        items.add(DesignItem("", R.drawable.ic_svg_bmr))
        items.add(DesignItem("", R.drawable.ic_svg_butt))
        items.add(DesignItem("", R.drawable.ic_svg_butt_highlight))
        items.add(DesignItem("", R.drawable.ic_svg_chair))
        items.add(DesignItem("", R.drawable.ic_svg_dumbbell))
        items.add(DesignItem("", R.drawable.ic_svg_elastic_band))
        items.add(DesignItem("", R.drawable.ic_svg_elastic_ring))
        items.add(DesignItem("", R.drawable.ic_svg_elbow))
        items.add(DesignItem("", R.drawable.ic_svg_elbow_highlight))
        items.add(DesignItem("", R.drawable.ic_svg_f_black))
        items.add(DesignItem("", R.drawable.ic_svg_f_colored))
        items.add(DesignItem("", R.drawable.ic_svg_fascia_ball))
        items.add(DesignItem("", R.drawable.ic_svg_sysato_cn))
        items.add(DesignItem("", R.drawable.ic_svg_sysato_en))
        items.add(DesignItem("", R.drawable.ic_svg_foam_roller))
        items.add(DesignItem("", R.drawable.ic_svg_foot))
        items.add(DesignItem("", R.drawable.ic_svg_foot_highlight))
        items.add(DesignItem("", R.drawable.ic_svg_hand))
        items.add(DesignItem("", R.drawable.ic_svg_hand_highlight))
        items.add(DesignItem("", R.drawable.ic_svg_happy))
        items.add(DesignItem("", R.drawable.ic_svg_happy_highlight))
        items.add(DesignItem("", R.drawable.ic_svg_head))
        items.add(DesignItem("", R.drawable.ic_svg_head_highlight))
        items.add(DesignItem("", R.drawable.ic_svg_health))
        items.add(DesignItem("", R.drawable.ic_svg_head_highlight))
        items.add(DesignItem("", R.drawable.ic_svg_knee))
        items.add(DesignItem("", R.drawable.ic_svg_knee_highlight))
        items.add(DesignItem("", R.drawable.ic_svg_lean_mass))
        items.add(DesignItem("", R.drawable.ic_svg_like_off))
        items.add(DesignItem("", R.drawable.ic_svg_like_on))
        items.add(DesignItem("", R.drawable.ic_svg_mass))
        items.add(DesignItem("", R.drawable.ic_svg_muscles))
        items.add(DesignItem("", R.drawable.ic_svg_muscles_highlight))
        items.add(DesignItem("", R.drawable.ic_svg_offal_fat))
        items.add(DesignItem("", R.drawable.ic_svg_okay_off))
        items.add(DesignItem("", R.drawable.ic_svg_okay_on))
        // The percentage icons are added in ascending order, 0, 25, 50, 75 and 100, so they occupy
        // five consecutive positions in that order.
        items.add(DesignItem("", R.drawable.ic_svg_percent_0))
        items.add(DesignItem("", R.drawable.ic_svg_percent_25))
        items.add(DesignItem("", R.drawable.ic_svg_percent_50))
        items.add(DesignItem("", R.drawable.ic_svg_percent_75))
        items.add(DesignItem("", R.drawable.ic_svg_percent_100))
        items.add(DesignItem("", R.drawable.ic_svg_pilates_ball))
        items.add(DesignItem("", R.drawable.ic_svg_pr))
        items.add(DesignItem("", R.drawable.ic_svg_recovery))
        items.add(DesignItem("", R.drawable.ic_svg_recovery_highlight))
        items.add(DesignItem("", R.drawable.ic_svg_relax))
        items.add(DesignItem("", R.drawable.ic_svg_relax_highlight))
        items.add(DesignItem("", R.drawable.ic_svg_resource_false))
        items.add(DesignItem("", R.drawable.ic_svg_resource_true))
        items.add(DesignItem("", R.drawable.ic_svg_sandbag))
        items.add(DesignItem("", R.drawable.ic_svg_shaping))
        items.add(DesignItem("", R.drawable.ic_svg_shaping_highlight))
        items.add(DesignItem("", R.drawable.ic_svg_shoulder))
        items.add(DesignItem("", R.drawable.ic_svg_shoulder_highlight))
        items.add(DesignItem("", R.drawable.ic_svg_slim))
        items.add(DesignItem("", R.drawable.ic_svg_slim_highlight))
        items.add(DesignItem("", R.drawable.ic_svg_strong))
        items.add(DesignItem("", R.drawable.ic_svg_strong_highlight))
        items.add(DesignItem("", R.drawable.ic_svg_totalbody_water_))
        items.add(DesignItem("", R.drawable.ic_svg_towel))
        items.add(DesignItem("", R.drawable.ic_svg_unlike_off))
        items.add(DesignItem("", R.drawable.ic_svg_unlike_on))
        items.add(DesignItem("", R.drawable.ic_svg_waist))
        items.add(DesignItem("", R.drawable.ic_svg_waist_highlight))
        items.add(DesignItem("", R.drawable.ic_svg_weight))
        items.add(DesignItem("", R.drawable.ic_svg_yoga_block))
        items.add(DesignItem("", R.drawable.ic_svg_yoga_mat))
        items.add(DesignItem("", R.drawable.ic_svg_yoga_pillow))
        // From here most ids come from R.mipmap. setImageResource takes mipmap and drawable ids
        // alike, so the mixed list needs no per-type handling.
        items.add(DesignItem("", R.mipmap.ic_activity_center_36))
        items.add(DesignItem("", R.mipmap.ic_activity_center_60))
        items.add(DesignItem("", R.mipmap.ic_ai))
        items.add(DesignItem("", R.mipmap.ic_all))
        items.add(DesignItem("", R.mipmap.ic_copper))
        items.add(DesignItem("", R.mipmap.ic_course_56))
        items.add(DesignItem("", R.mipmap.ic_daily_song))
        items.add(DesignItem("", R.mipmap.ic_default))
        // A drawable id placed among the mipmap entries. Only its position in the list depends on
        // where it sits, not how it is drawn.
        items.add(DesignItem("", R.drawable.ic_f_head))
        items.add(DesignItem("", R.mipmap.ic_live_class))
        items.add(DesignItem("", R.mipmap.ic_live_class_56))
        items.add(DesignItem("", R.mipmap.ic_live_class_highlight))
        items.add(DesignItem("", R.mipmap.ic_male))
        items.add(DesignItem("", R.mipmap.ic_male1))
        items.add(DesignItem("", R.mipmap.ic_male_highlight))
        items.add(DesignItem("", R.mipmap.ic_male_highlight1))
        items.add(DesignItem("", R.mipmap.ic_plan))
        items.add(DesignItem("", R.mipmap.ic_plan_56))
        items.add(DesignItem("", R.mipmap.ic_playground_36))
        items.add(DesignItem("", R.mipmap.ic_playground_60))
        // Another drawable among the mipmaps, handled the same way as the one above.
        items.add(DesignItem("", R.drawable.ic_row))
        items.add(DesignItem("", R.mipmap.ic_silver))
        items.add(DesignItem("", R.mipmap.ic_special))
        items.add(DesignItem("", R.mipmap.ic_stage_show_36))
        items.add(DesignItem("", R.mipmap.ic_stage_show_60))
        items.add(DesignItem("", R.mipmap.ic_user_01))
        items.add(DesignItem("", R.mipmap.ic_user_02))
        items.add(DesignItem("", R.mipmap.ic_user_03))
        items.add(DesignItem("", R.mipmap.ic_user_04))
        items.add(DesignItem("", R.mipmap.ic_user_05))
        items.add(DesignItem("", R.mipmap.ic_user_06))
        items.add(DesignItem("", R.mipmap.ic_joint_class))
        items.add(DesignItem("", R.mipmap.ic_joint_class02))
        items.add(DesignItem("", R.mipmap.ic_member_ai))
        items.add(DesignItem("", R.mipmap.ic_member_challenge))
        items.add(DesignItem("", R.mipmap.ic_member_counselor))
        items.add(DesignItem("", R.mipmap.ic_member_game))
        items.add(DesignItem("", R.mipmap.ic_member_gold))
        items.add(DesignItem("", R.mipmap.ic_member_live))
        items.add(DesignItem("", R.mipmap.ic_member_plan))
        items.add(DesignItem("", R.mipmap.ic_member_ranking))
        // Last entry. A new icon needs one more add call, and where it goes in this sequence
        // decides its position in the list.
        items.add(DesignItem("", R.mipmap.ic_member_star))
    }

    // Shows each item's resource id as the row's image.
    class IconBindingAdapter : BindingRecyclerViewAdapter<DesignItem>() {
        /**
         * Called by the library for each row it binds. The super call comes first and sets the
         * item into the itemText variable chosen by dateItemBind; leaving it out would leave that
         * layout variable unset. The image is then set on the view directly rather than through a
         * layout expression.
         */
        override fun onBindBinding(
            binding: ViewDataBinding,
            bindingVariable: Int,
            layoutRes: Int,
            position: Int,
            item: DesignItem
        ) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item)
            // The row binding must be an ItemTextBinding. For any other binding class the cast
            // throws ClassCastException, so a different row layout in dateItemBind has to keep
            // producing this binding type.
            val itemTextBinding = binding as ItemTextBinding
            // Runs on every bind, including recycled rows, so the image left from the row's
            // previous item is always replaced by the current item's id.
            itemTextBinding.mItemImage.setImageResource(item.id)
        }
    }
}
