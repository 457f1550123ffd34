/*
 * Resolves data-binding objects for the layouts of one Android module by translating between three
 * identifier spaces: Android layout resource ids, small local ids from 1 to 55, and the string
 * tags that inflated root views carry. getLayoutId turns a tag into a resource id, and each
 * getDataBinder overload turns a resource id into a local id through layoutResIds. It then checks
 * the root view's tag against the expected "layout/<name>_0" string and constructs the binding
 * class for that layout. Binding-variable ids map to names through BrIdNames, and
 * collectDependencies hands back five other mappers so that layouts of other modules can be
 * resolved as well.
 */
package com.sysato.taurus_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AuthOpenBinding;
import unnamed.DialogWnStyle4BindingImpl;
import unnamed.CommonBottomItemBinding;
import unnamed.DialogMemberBuyBindingImpl;
import unnamed.DialogShareBindingImpl;
import unnamed.CommonBtmShareLayoutBinding;
import unnamed.LayoutBottomTipviewBinding;
import unnamed.MessageDialogBinding;
import unnamed.WNStyle1DialogBinding;
import unnamed.ShareDialogBinding;
import unnamed.ErrorRetryViewBindingImpl;
import unnamed.ActivityWebDBinding;
import unnamed.CommonCardSwipeMoreBindingImpl;
import unnamed.TaurusTitleBinding;
import unnamed.ActivityTranslucentBinding;
import androidx.databinding.DataBinderMapper;
import unnamed.ActivityWebX5Binding;
import unnamed.SlidingLoadFooterBinding;
import androidx.databinding.DataBindingComponent;
import unnamed.WebContentBindingImpl;
import unnamed.WebViewBinding;
import unnamed.CommonDialogBottomMenuBindingImpl;
import unnamed.DialogUnFreezeMemberBinding;
import unnamed.LayoutSplashViewBinding;
import unnamed.LayoutDownloadBinding;
import unnamed.DialogButtonsBinding;
import unnamed.ItemDuetDanceBinding;
import unnamed.CommonDialogBottomSingleBtnBindingImpl;
import unnamed.ActivityImageDetailBinding;
import unnamed.ItemDuetDanceDivideBindingImpl;
import unnamed.CommonDialogEditContentBindingImpl;
import unnamed.DuetDanceHintBinding;
import unnamed.DialogBottomTitleBinding;
import unnamed.PhotoViewerBinding;
import unnamed.DuetDanceCourseDialogBindingImpl;
import unnamed.ImageBindingImpl;
import unnamed.DialogVirgoUpdateNoticeBindingImpl;
import unnamed.LayoutHeartBindingImpl;
import unnamed.ImagePreviewBinding;
import unnamed.CommonDialogTextContentBindingImpl;
import unnamed.SearchUserItemBinding;
import unnamed.DecimalScaleRulerBinding;
import unnamed.LayoutTaurusPopupBindingImpl;
import unnamed.ItemViewBinding;
import unnamed.DialogProfileBodyBindingImpl;
import unnamed.WebPageBinding;
import unnamed.CountDownDialogBinding;
import unnamed.DialogBottomItemBinding;
import unnamed.CoverContainerBinding;
import unnamed.LayoutSearchUserBinding;
import unnamed.CommonNodataFooterBinding;
import unnamed.DialogWnStyle2Binding;
import unnamed.LayoutAiCoachChatPushBinding;
import unnamed.ContentContainerBinding;
import unnamed.PlanProgressBinding;
import unnamed.DialogWnStyle3Binding;
import unnamed.PopupToolTipsBinding;

/**
 * Holds no instance state, so every lookup depends only on the static tables below. Those tables
 * must stay in step: each layout needs a local-id constant, an entry in layoutResIds, an entry in
 * LayoutTagIds, and a case in the matching internalGetViewDataBinding method. If one entry is left
 * out, getDataBinder either returns null or throws for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 and run contiguously to 55, in alphabetical order of layout name. Zero
     * is never used because SparseIntArray.get returns 0 for a missing key, and getDataBinder
     * treats 0 as "not this module's layout".
     */
    private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 1;
    private static final int LAYOUT_ACTIVITYTRANSLUCENT = 2;
    private static final int LAYOUT_ACTIVITYTRANSPARENTWEB = 3;
    private static final int LAYOUT_ACTIVITYWEBD = 4;
    private static final int LAYOUT_ACTIVITYWEBX5 = 5;
    private static final int LAYOUT_BASECOVERDIALOGSHEET = 6;
    private static final int LAYOUT_COMMENTDIALOGSHEET = 7;
    private static final int LAYOUT_COMMONBASEDIALOG = 8;
    private static final int LAYOUT_COMMONBODYCONTROLAUTH = 9;
    private static final int LAYOUT_COMMONBTMSHARELAYOUT = 10;
    private static final int LAYOUT_COMMONCARDSWIPEMORE = 11;
    private static final int LAYOUT_COMMONDIALOGBOTTOMMENU = 12;
    private static final int LAYOUT_COMMONDIALOGBOTTOMMULTIBTN = 13;
    private static final int LAYOUT_COMMONDIALOGBOTTOMSINGLEBTN = 14;
    private static final int LAYOUT_COMMONDIALOGEDITCONTENT = 15;
    private static final int LAYOUT_COMMONDIALOGIMGCONTENT = 16;
    private static final int LAYOUT_COMMONDIALOGTEXTCONTENT = 17;
    private static final int LAYOUT_COMMONNODATAFOOTER = 18;
    private static final int LAYOUT_COMMONPLANPROGRESSDIALOG = 19;
    private static final int LAYOUT_DIALOGBOTTOMITEM = 20;
    private static final int LAYOUT_DIALOGDUETDANCECOURSE = 21;
    private static final int LAYOUT_DIALOGITEMCONTAINER = 22;
    private static final int LAYOUT_DIALOGMEMBERBUY = 23;
    private static final int LAYOUT_DIALOGMEMBERREDEMPTION = 24;
    private static final int LAYOUT_DIALOGPROFILEBODY = 25;
    private static final int LAYOUT_DIALOGSHARE = 26;
    private static final int LAYOUT_DIALOGSHARECOMMENT = 27;
    private static final int LAYOUT_DIALOGUNFREEZEMEMBER = 28;
    private static final int LAYOUT_DIALOGVIRGOUPDATENOTICE = 29;
    private static final int LAYOUT_DIALOGWNSTYLE1 = 30;
    private static final int LAYOUT_DIALOGWNSTYLE2 = 31;
    private static final int LAYOUT_DIALOGWNSTYLE3 = 32;
    private static final int LAYOUT_DIALOGWNSTYLE4 = 33;
    private static final int LAYOUT_ERRORRETRYVIEW = 34;
    private static final int LAYOUT_FRAGMENTWEB = 35;
    private static final int LAYOUT_ITEMCOMMONBOTTOM = 36;
    private static final int LAYOUT_ITEMDUETDANCE = 37;
    private static final int LAYOUT_ITEMDUETDANCEDIVIDE = 38;
    private static final int LAYOUT_ITEMDUETDANCEHINT = 39;
    private static final int LAYOUT_ITEMIMAGEDETAIL = 40;
    private static final int LAYOUT_ITEMIMAGEDETAILNEW = 41;
    private static final int LAYOUT_ITEMREBOUNCESTICKYFOOTER = 42;
    private static final int LAYOUT_ITEMSEARCHUSER = 43;
    private static final int LAYOUT_LAYOUTAICOACHCHATPUSH = 44;
    private static final int LAYOUT_LAYOUTBOTTOMTIPVIEW = 45;
    private static final int LAYOUT_LAYOUTDIALOGH5 = 46;
    private static final int LAYOUT_LAYOUTDOWNLOAD = 47;
    private static final int LAYOUT_LAYOUTHEART = 48;
    private static final int LAYOUT_LAYOUTMEMBEROVERDUEVIEW = 49;
    private static final int LAYOUT_LAYOUTMEMBERZERODOLLARSTOBUYVIEW = 50;
    private static final int LAYOUT_LAYOUTRULERVIEW = 51;
    private static final int LAYOUT_LAYOUTSEARCHUSER = 52;
    private static final int LAYOUT_LAYOUTSPLASHVIEW = 53;
    private static final int LAYOUT_LAYOUTTAURUSPOPUP = 54;
    private static final int LAYOUT_POPUPTOOLTIPS = 55;
    /**
     * Maps an Android layout resource id to its local id. It is filled in the static block below,
     * before any method of this class can run.
     */
    private static final SparseIntArray layoutResIds;

    /**
     * Static holder class, so the Java class-loading rules build the name table only the first
     * time convertBrIdToString touches it.
     */
    private static class BrIdNames {
        /**
         * The initial capacity of 9 matches the nine names put in below.
         */
        static final SparseArray<String> names = new SparseArray<>(9);

        static {
            // Keys 0 to 8 are binding-variable ids. Id 0 is the "_all" entry, and the others
            // follow the alphabetical order of the variable names.
            names.put(0, "_all");
            names.put(1, "bottomItemModel");
            names.put(2, "commonBottomItem");
            names.put(3, "container");
            names.put(4, "dialog");
            names.put(5, "item");
            names.put(6, "stickyFooter");
            names.put(7, "userInfo");
            names.put(8, "viewModel");
        }
    }

    /**
     * Static holder class, so the tag table is built only on the first getLayoutId call and not
     * when the outer class is loaded.
     */
    private static class LayoutTagIds {
        /**
         * The capacity of 55 matches the one tag per layout put below. A tag is the layout file
         * name prefixed with "layout/" and suffixed with "_0", which is the same string each
         * getDataBinder case compares against.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(55);

        static {
            // Keys must match, character for character, the literals checked in the
            // internalGetViewDataBinding methods. Otherwise getLayoutId could find a layout whose
            // binder then throws IllegalArgumentException.
            tagToLayoutId.put("layout/activity_image_detail_0", R.layout.activity_image_detail);
            tagToLayoutId.put("layout/activity_translucent_0", R.layout.activity_translucent);
            tagToLayoutId.put("layout/activity_transparent_web_0", R.layout.activity_transparent_web);
            tagToLayoutId.put("layout/activity_web_d_0", R.layout.activity_web_d);
            tagToLayoutId.put("layout/activity_web_x5_0", R.layout.activity_web_x5);
            tagToLayoutId.put("layout/base_cover_dialog_sheet_0", R.layout.base_cover_dialog_sheet);
            tagToLayoutId.put("layout/comment_dialog_sheet_0", R.layout.comment_dialog_sheet);
            tagToLayoutId.put("layout/common_base_dialog_0", R.layout.common_base_dialog);
            tagToLayoutId.put("layout/common_body_control_auth_0", R.layout.common_body_control_auth);
            tagToLayoutId.put("layout/common_btm_share_layout_0", R.layout.common_btm_share_layout);
            tagToLayoutId.put("layout/common_card_swipe_more_0", R.layout.common_card_swipe_more);
            tagToLayoutId.put("layout/common_dialog_bottom_menu_0", R.layout.common_dialog_bottom_menu);
            tagToLayoutId.put("layout/common_dialog_bottom_multi_btn_0", R.layout.common_dialog_bottom_multi_btn);
            tagToLayoutId.put("layout/common_dialog_bottom_single_btn_0", R.layout.common_dialog_bottom_single_btn);
            tagToLayoutId.put("layout/common_dialog_edit_content_0", R.layout.common_dialog_edit_content);
            tagToLayoutId.put("layout/common_dialog_img_content_0", R.layout.common_dialog_img_content);
            tagToLayoutId.put("layout/common_dialog_text_content_0", R.layout.common_dialog_text_content);
            tagToLayoutId.put("layout/common_nodata_footer_0", R.layout.common_nodata_footer);
            tagToLayoutId.put("layout/common_plan_progress_dialog_0", R.layout.common_plan_progress_dialog);
            tagToLayoutId.put("layout/dialog_bottom_item_0", R.layout.dialog_bottom_item);
            tagToLayoutId.put("layout/dialog_duet_dance_course_0", R.layout.dialog_duet_dance_course);
            tagToLayoutId.put("layout/dialog_item_container_0", R.layout.dialog_item_container);
            tagToLayoutId.put("layout/dialog_member_buy_0", R.layout.dialog_member_buy);
            tagToLayoutId.put("layout/dialog_member_redemption_0", R.layout.dialog_member_redemption);
            tagToLayoutId.put("layout/dialog_profile_body_0", R.layout.dialog_profile_body);
            tagToLayoutId.put("layout/dialog_share_0", R.layout.dialog_share);
            tagToLayoutId.put("layout/dialog_share_comment_0", R.layout.dialog_share_comment);
            tagToLayoutId.put("layout/dialog_un_freeze_member_0", R.layout.dialog_un_freeze_member);
            tagToLayoutId.put("layout/dialog_virgo_update_notice_0", R.layout.dialog_virgo_update_notice);
            tagToLayoutId.put("layout/dialog_wn_style1_0", R.layout.dialog_wn_style1);
            tagToLayoutId.put("layout/dialog_wn_style2_0", R.layout.dialog_wn_style2);
            tagToLayoutId.put("layout/dialog_wn_style3_0", R.layout.dialog_wn_style3);
            tagToLayoutId.put("layout/dialog_wn_style4_0", R.layout.dialog_wn_style4);
            tagToLayoutId.put("layout/error_retry_view_0", R.layout.error_retry_view);
            tagToLayoutId.put("layout/fragment_web_0", R.layout.fragment_web);
            tagToLayoutId.put("layout/item_common_bottom_0", R.layout.item_common_bottom);
            tagToLayoutId.put("layout/item_duet_dance_0", R.layout.item_duet_dance);
            tagToLayoutId.put("layout/item_duet_dance_divide_0", R.layout.item_duet_dance_divide);
            tagToLayoutId.put("layout/item_duet_dance_hint_0", R.layout.item_duet_dance_hint);
            tagToLayoutId.put("layout/item_image_detail_0", R.layout.item_image_detail);
            tagToLayoutId.put("layout/item_image_detail_new_0", R.layout.item_image_detail_new);
            tagToLayoutId.put("layout/item_rebounce_sticky_footer_0", R.layout.item_rebounce_sticky_footer);
            tagToLayoutId.put("layout/item_search_user_0", R.layout.item_search_user);
            tagToLayoutId.put("layout/layout_ai_coach_chat_push_0", R.layout.layout_ai_coach_chat_push);
            tagToLayoutId.put("layout/layout_bottom_tipview_0", R.layout.layout_bottom_tipview);
            tagToLayoutId.put("layout/layout_dialog_h5_0", R.layout.layout_dialog_h5);
            tagToLayoutId.put("layout/layout_download_0", R.layout.layout_download);
            tagToLayoutId.put("layout/layout_heart_0", R.layout.layout_heart);
            tagToLayoutId.put("layout/layout_member_overdue_view_0", R.layout.layout_member_overdue_view);
            tagToLayoutId.put("layout/layout_member_zero_dollars_to_buy_view_0", R.layout.layout_member_zero_dollars_to_buy_view);
            tagToLayoutId.put("layout/layout_ruler_view_0", R.layout.layout_ruler_view);
            tagToLayoutId.put("layout/layout_search_user_0", R.layout.layout_search_user);
            tagToLayoutId.put("layout/layout_splash_view_0", R.layout.layout_splash_view);
            tagToLayoutId.put("layout/layout_taurus_popup_0", R.layout.layout_taurus_popup);
            tagToLayoutId.put("layout/popup_tool_tips_0", R.layout.popup_tool_tips);
        }
    }

    static {
        // The capacity of 55 matches the 55 local-id constants. Each resource id is put exactly
        // once, so the reverse map never has a collision to resolve.
        layoutResIds = new SparseIntArray(55);
        // Entries pair each layout resource with the constant of the same name. The order of puts
        // does not affect lookups, because SparseIntArray keeps its keys sorted.
        layoutResIds.put(R.layout.activity_image_detail, LAYOUT_ACTIVITYIMAGEDETAIL);
        layoutResIds.put(R.layout.activity_translucent, LAYOUT_ACTIVITYTRANSLUCENT);
        layoutResIds.put(R.layout.activity_transparent_web, LAYOUT_ACTIVITYTRANSPARENTWEB);
        layoutResIds.put(R.layout.activity_web_d, LAYOUT_ACTIVITYWEBD);
        layoutResIds.put(R.layout.activity_web_x5, LAYOUT_ACTIVITYWEBX5);
        layoutResIds.put(R.layout.base_cover_dialog_sheet, LAYOUT_BASECOVERDIALOGSHEET);
        layoutResIds.put(R.layout.comment_dialog_sheet, LAYOUT_COMMENTDIALOGSHEET);
        layoutResIds.put(R.layout.common_base_dialog, LAYOUT_COMMONBASEDIALOG);
        layoutResIds.put(R.layout.common_body_control_auth, LAYOUT_COMMONBODYCONTROLAUTH);
        layoutResIds.put(R.layout.common_btm_share_layout, LAYOUT_COMMONBTMSHARELAYOUT);
        layoutResIds.put(R.layout.common_card_swipe_more, LAYOUT_COMMONCARDSWIPEMORE);
        layoutResIds.put(R.layout.common_dialog_bottom_menu, LAYOUT_COMMONDIALOGBOTTOMMENU);
        layoutResIds.put(R.layout.common_dialog_bottom_multi_btn, LAYOUT_COMMONDIALOGBOTTOMMULTIBTN);
        layoutResIds.put(R.layout.common_dialog_bottom_single_btn, LAYOUT_COMMONDIALOGBOTTOMSINGLEBTN);
        layoutResIds.put(R.layout.common_dialog_edit_content, LAYOUT_COMMONDIALOGEDITCONTENT);
        layoutResIds.put(R.layout.common_dialog_img_content, LAYOUT_COMMONDIALOGIMGCONTENT);
        layoutResIds.put(R.layout.common_dialog_text_content, LAYOUT_COMMONDIALOGTEXTCONTENT);
        layoutResIds.put(R.layout.common_nodata_footer, LAYOUT_COMMONNODATAFOOTER);
        layoutResIds.put(R.layout.common_plan_progress_dialog, LAYOUT_COMMONPLANPROGRESSDIALOG);
        layoutResIds.put(R.layout.dialog_bottom_item, LAYOUT_DIALOGBOTTOMITEM);
        layoutResIds.put(R.layout.dialog_duet_dance_course, LAYOUT_DIALOGDUETDANCECOURSE);
        layoutResIds.put(R.layout.dialog_item_container, LAYOUT_DIALOGITEMCONTAINER);
        layoutResIds.put(R.layout.dialog_member_buy, LAYOUT_DIALOGMEMBERBUY);
        layoutResIds.put(R.layout.dialog_member_redemption, LAYOUT_DIALOGMEMBERREDEMPTION);
        layoutResIds.put(R.layout.dialog_profile_body, LAYOUT_DIALOGPROFILEBODY);
        layoutResIds.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
        layoutResIds.put(R.layout.dialog_share_comment, LAYOUT_DIALOGSHARECOMMENT);
        layoutResIds.put(R.layout.dialog_un_freeze_member, LAYOUT_DIALOGUNFREEZEMEMBER);
        layoutResIds.put(R.layout.dialog_virgo_update_notice, LAYOUT_DIALOGVIRGOUPDATENOTICE);
        layoutResIds.put(R.layout.dialog_wn_style1, LAYOUT_DIALOGWNSTYLE1);
        layoutResIds.put(R.layout.dialog_wn_style2, LAYOUT_DIALOGWNSTYLE2);
        layoutResIds.put(R.layout.dialog_wn_style3, LAYOUT_DIALOGWNSTYLE3);
        layoutResIds.put(R.layout.dialog_wn_style4, LAYOUT_DIALOGWNSTYLE4);
        layoutResIds.put(R.layout.error_retry_view, LAYOUT_ERRORRETRYVIEW);
        layoutResIds.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
        layoutResIds.put(R.layout.item_common_bottom, LAYOUT_ITEMCOMMONBOTTOM);
        layoutResIds.put(R.layout.item_duet_dance, LAYOUT_ITEMDUETDANCE);
        layoutResIds.put(R.layout.item_duet_dance_divide, LAYOUT_ITEMDUETDANCEDIVIDE);
        layoutResIds.put(R.layout.item_duet_dance_hint, LAYOUT_ITEMDUETDANCEHINT);
        layoutResIds.put(R.layout.item_image_detail, LAYOUT_ITEMIMAGEDETAIL);
        layoutResIds.put(R.layout.item_image_detail_new, LAYOUT_ITEMIMAGEDETAILNEW);
        layoutResIds.put(R.layout.item_rebounce_sticky_footer, LAYOUT_ITEMREBOUNCESTICKYFOOTER);
        layoutResIds.put(R.layout.item_search_user, LAYOUT_ITEMSEARCHUSER);
        layoutResIds.put(R.layout.layout_ai_coach_chat_push, LAYOUT_LAYOUTAICOACHCHATPUSH);
        layoutResIds.put(R.layout.layout_bottom_tipview, LAYOUT_LAYOUTBOTTOMTIPVIEW);
        layoutResIds.put(R.layout.layout_dialog_h5, LAYOUT_LAYOUTDIALOGH5);
        layoutResIds.put(R.layout.layout_download, LAYOUT_LAYOUTDOWNLOAD);
        layoutResIds.put(R.layout.layout_heart, LAYOUT_LAYOUTHEART);
        layoutResIds.put(R.layout.layout_member_overdue_view, LAYOUT_LAYOUTMEMBEROVERDUEVIEW);
        layoutResIds.put(R.layout.layout_member_zero_dollars_to_buy_view, LAYOUT_LAYOUTMEMBERZERODOLLARSTOBUYVIEW);
        layoutResIds.put(R.layout.layout_ruler_view, LAYOUT_LAYOUTRULERVIEW);
        layoutResIds.put(R.layout.layout_search_user, LAYOUT_LAYOUTSEARCHUSER);
        layoutResIds.put(R.layout.layout_splash_view, LAYOUT_LAYOUTSPLASHVIEW);
        layoutResIds.put(R.layout.layout_taurus_popup, LAYOUT_LAYOUTTAURUSPOPUP);
        layoutResIds.put(R.layout.popup_tool_tips, LAYOUT_POPUPTOOLTIPS);
    }

    /**
     * Names the mappers of the modules this one depends on, so that bindings for layouts outside
     * this module can also be found.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list with new mapper instances is built on each call. The capacity of 5 matches
        // the five adds below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        // The first entry is the androidx data-binding base-adapters mapper. The other four are
        // module mappers from other packages, each of the same DataBinderMapperImpl kind.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.sysato.jankstate.DataBinderMapperImpl());
        result.add(new com.sysato.taurus_base.DataBinderMapperImpl());
        result.add(new com.jalderen.taurus_share.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns the name registered for a binding-variable id, or null for any id outside 0 to 8,
     * because SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.names.get(localId);
    }

    /**
     * Builds the binding for a single inflated root view. It returns null when layoutId is not one
     * of this module's layouts, so the caller can try another mapper. It throws when the view is
     * this module's layout but carries no tag or the wrong tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout from another module yields 0 here, because SparseIntArray.get falls back to 0.
        // That sends control straight to the null return at the bottom.
        int localizedLayoutId = layoutResIds.get(layoutId);
        // The positive check relies on no constant being 0. A negative value cannot appear either,
        // because every stored local id is between 1 and 55.
        if (localizedLayoutId > 0) {
            // The tag set on the inflated root is the only proof that the view really came from
            // the expected layout file, so it is read before any binding is built.
            Object tag = view.getTag();
            if (tag != null) {
                // Internal ids are dispatched in groups of 50
                switch ((localizedLayoutId - 1) / 50) {
                    // For example, local id 50 gives (50 - 1) / 50 = 0 and goes to the first
                    // group. Local id 51 gives 50 / 50 = 1 and goes to the second. The first group
                    // therefore covers ids 1 to 50, and the second covers 51 to 55.
                    case 0:
                        return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
                    case 1:
                        return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
                    // With local ids capped at 55, the quotient is only ever 0 or 1. A group for
                    // quotient 2 would be needed only once ids reach 101.
                    default:
                        return null;
                }
            }
            // Reached only for this module's layouts. A known layout whose root has a null tag
            // fails loudly here, whereas an unknown layout returns null.
            throw new RuntimeException("view must have a tag");
        }
        // Returning null, rather than throwing, is what lets the dependency mappers handle layouts
        // that do not belong to this module.
        return null;
    }

    /**
     * Handles local ids 1 to 50. Each case compares the tag with one exact string and either
     * constructs that layout's binding or throws IllegalArgumentException with the received tag in
     * the message. Because tag is an Object, String.equals returns false for a non-string tag, so
     * such a tag also ends in the exception.
     */
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        // Some cases use numeric literals (1 to 4, 30) and the rest use the named constants. The
        // values are the same, so both kinds of label select the same way.
        switch (internalId) {
            // The binding class is chosen by case number and not by name. For instance,
            // activity_transparent_web builds WebViewBinding and dialog_member_redemption builds
            // WNStyle1DialogBinding, so find the layout by its case before changing which class it
            // builds.
            case 1:
                if ("layout/activity_image_detail_0".equals(tag)) {
                    return new ActivityImageDetailBinding(bindingComponent, view);
                }
                // The message names the layout expected for this local id and shows the tag
                // actually found. For a root tagged "layout/other_0" it reads "...
                // activity_image_detail is invalid. Received: layout/other_0".
                throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_translucent_0".equals(tag)) {
                    return new ActivityTranslucentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_translucent is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_transparent_web_0".equals(tag)) {
                    return new WebViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_transparent_web is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_web_d_0".equals(tag)) {
                    return new ActivityWebDBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_d is invalid. Received: " + tag);
            // From this case on, labels use the named constants. The trailing comment on each
            // label gives the value, which must match the position of that layout in layoutResIds.
            case LAYOUT_ACTIVITYWEBX5 /* 5 */:
                if ("layout/activity_web_x5_0".equals(tag)) {
                    return new ActivityWebX5Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_x5 is invalid. Received: " + tag);
            case LAYOUT_BASECOVERDIALOGSHEET /* 6 */:
                if ("layout/base_cover_dialog_sheet_0".equals(tag)) {
                    return new CoverContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for base_cover_dialog_sheet is invalid. Received: " + tag);
            case LAYOUT_COMMENTDIALOGSHEET /* 7 */:
                if ("layout/comment_dialog_sheet_0".equals(tag)) {
                    return new DialogBottomTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for comment_dialog_sheet is invalid. Received: " + tag);
            case LAYOUT_COMMONBASEDIALOG /* 8 */:
                if ("layout/common_base_dialog_0".equals(tag)) {
                    return new ContentContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_base_dialog is invalid. Received: " + tag);
            case LAYOUT_COMMONBODYCONTROLAUTH /* 9 */:
                if ("layout/common_body_control_auth_0".equals(tag)) {
                    return new AuthOpenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_body_control_auth is invalid. Received: " + tag);
            case LAYOUT_COMMONBTMSHARELAYOUT /* 10 */:
                if ("layout/common_btm_share_layout_0".equals(tag)) {
                    return new CommonBtmShareLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_btm_share_layout is invalid. Received: " + tag);
            case LAYOUT_COMMONCARDSWIPEMORE /* 11 */:
                if ("layout/common_card_swipe_more_0".equals(tag)) {
                    return new CommonCardSwipeMoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_card_swipe_more is invalid. Received: " + tag);
            case LAYOUT_COMMONDIALOGBOTTOMMENU /* 12 */:
                if ("layout/common_dialog_bottom_menu_0".equals(tag)) {
                    return new CommonDialogBottomMenuBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_dialog_bottom_menu is invalid. Received: " + tag);
            case LAYOUT_COMMONDIALOGBOTTOMMULTIBTN /* 13 */:
                if ("layout/common_dialog_bottom_multi_btn_0".equals(tag)) {
                    return new DialogButtonsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_dialog_bottom_multi_btn is invalid. Received: " + tag);
            case LAYOUT_COMMONDIALOGBOTTOMSINGLEBTN /* 14 */:
                if ("layout/common_dialog_bottom_single_btn_0".equals(tag)) {
                    return new CommonDialogBottomSingleBtnBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_dialog_bottom_single_btn is invalid. Received: " + tag);
            case LAYOUT_COMMONDIALOGEDITCONTENT /* 15 */:
                if ("layout/common_dialog_edit_content_0".equals(tag)) {
                    return new CommonDialogEditContentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_dialog_edit_content is invalid. Received: " + tag);
            case LAYOUT_COMMONDIALOGIMGCONTENT /* 16 */:
                if ("layout/common_dialog_img_content_0".equals(tag)) {
                    return new ImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_dialog_img_content is invalid. Received: " + tag);
            case LAYOUT_COMMONDIALOGTEXTCONTENT /* 17 */:
                if ("layout/common_dialog_text_content_0".equals(tag)) {
                    return new CommonDialogTextContentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_dialog_text_content is invalid. Received: " + tag);
            case LAYOUT_COMMONNODATAFOOTER /* 18 */:
                if ("layout/common_nodata_footer_0".equals(tag)) {
                    return new CommonNodataFooterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_nodata_footer is invalid. Received: " + tag);
            case LAYOUT_COMMONPLANPROGRESSDIALOG /* 19 */:
                if ("layout/common_plan_progress_dialog_0".equals(tag)) {
                    return new PlanProgressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_plan_progress_dialog is invalid. Received: " + tag);
            case LAYOUT_DIALOGBOTTOMITEM /* 20 */:
                if ("layout/dialog_bottom_item_0".equals(tag)) {
                    return new DialogBottomItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bottom_item is invalid. Received: " + tag);
            case LAYOUT_DIALOGDUETDANCECOURSE /* 21 */:
                if ("layout/dialog_duet_dance_course_0".equals(tag)) {
                    return new DuetDanceCourseDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_duet_dance_course is invalid. Received: " + tag);
            case LAYOUT_DIALOGITEMCONTAINER /* 22 */:
                if ("layout/dialog_item_container_0".equals(tag)) {
                    return new ItemViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_item_container is invalid. Received: " + tag);
            case LAYOUT_DIALOGMEMBERBUY /* 23 */:
                if ("layout/dialog_member_buy_0".equals(tag)) {
                    return new DialogMemberBuyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_member_buy is invalid. Received: " + tag);
            // The tag checked is "layout/dialog_member_redemption_0", but the class built is
            // WNStyle1DialogBinding, while local id 30 (dialog_wn_style1) builds
            // CountDownDialogBinding. The pairing is fixed only by these cases.
            case LAYOUT_DIALOGMEMBERREDEMPTION /* 24 */:
                if ("layout/dialog_member_redemption_0".equals(tag)) {
                    return new WNStyle1DialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_member_redemption is invalid. Received: " + tag);
            case LAYOUT_DIALOGPROFILEBODY /* 25 */:
                if ("layout/dialog_profile_body_0".equals(tag)) {
                    return new DialogProfileBodyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_profile_body is invalid. Received: " + tag);
            case LAYOUT_DIALOGSHARE /* 26 */:
                if ("layout/dialog_share_0".equals(tag)) {
                    return new DialogShareBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
            case LAYOUT_DIALOGSHARECOMMENT /* 27 */:
                if ("layout/dialog_share_comment_0".equals(tag)) {
                    return new ShareDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_share_comment is invalid. Received: " + tag);
            case LAYOUT_DIALOGUNFREEZEMEMBER /* 28 */:
                if ("layout/dialog_un_freeze_member_0".equals(tag)) {
                    return new DialogUnFreezeMemberBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_un_freeze_member is invalid. Received: " + tag);
            case LAYOUT_DIALOGVIRGOUPDATENOTICE /* 29 */:
                if ("layout/dialog_virgo_update_notice_0".equals(tag)) {
                    return new DialogVirgoUpdateNoticeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_virgo_update_notice is invalid. Received: " + tag);
            // The literal 30 equals LAYOUT_DIALOGWNSTYLE1, so this is the dialog_wn_style1 case.
            case 30:
                if ("layout/dialog_wn_style1_0".equals(tag)) {
                    return new CountDownDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_wn_style1 is invalid. Received: " + tag);
            case LAYOUT_DIALOGWNSTYLE2 /* 31 */:
                if ("layout/dialog_wn_style2_0".equals(tag)) {
                    return new DialogWnStyle2Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_wn_style2 is invalid. Received: " + tag);
            case LAYOUT_DIALOGWNSTYLE3 /* 32 */:
                if ("layout/dialog_wn_style3_0".equals(tag)) {
                    return new DialogWnStyle3Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_wn_style3 is invalid. Received: " + tag);
            case LAYOUT_DIALOGWNSTYLE4 /* 33 */:
                if ("layout/dialog_wn_style4_0".equals(tag)) {
                    return new DialogWnStyle4BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_wn_style4 is invalid. Received: " + tag);
            case LAYOUT_ERRORRETRYVIEW /* 34 */:
                if ("layout/error_retry_view_0".equals(tag)) {
                    return new ErrorRetryViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for error_retry_view is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTWEB /* 35 */:
                if ("layout/fragment_web_0".equals(tag)) {
                    return new WebPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
            case LAYOUT_ITEMCOMMONBOTTOM /* 36 */:
                if ("layout/item_common_bottom_0".equals(tag)) {
                    return new CommonBottomItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_common_bottom is invalid. Received: " + tag);
            case LAYOUT_ITEMDUETDANCE /* 37 */:
                if ("layout/item_duet_dance_0".equals(tag)) {
                    return new ItemDuetDanceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_duet_dance is invalid. Received: " + tag);
            case LAYOUT_ITEMDUETDANCEDIVIDE /* 38 */:
                if ("layout/item_duet_dance_divide_0".equals(tag)) {
                    return new ItemDuetDanceDivideBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_duet_dance_divide is invalid. Received: " + tag);
            case LAYOUT_ITEMDUETDANCEHINT /* 39 */:
                if ("layout/item_duet_dance_hint_0".equals(tag)) {
                    return new DuetDanceHintBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_duet_dance_hint is invalid. Received: " + tag);
            case LAYOUT_ITEMIMAGEDETAIL /* 40 */:
                if ("layout/item_image_detail_0".equals(tag)) {
                    return new PhotoViewerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_image_detail is invalid. Received: " + tag);
            case LAYOUT_ITEMIMAGEDETAILNEW /* 41 */:
                if ("layout/item_image_detail_new_0".equals(tag)) {
                    return new ImagePreviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_image_detail_new is invalid. Received: " + tag);
            case LAYOUT_ITEMREBOUNCESTICKYFOOTER /* 42 */:
                if ("layout/item_rebounce_sticky_footer_0".equals(tag)) {
                    return new SlidingLoadFooterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_rebounce_sticky_footer is invalid. Received: " + tag);
            case LAYOUT_ITEMSEARCHUSER /* 43 */:
                if ("layout/item_search_user_0".equals(tag)) {
                    return new SearchUserItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
            case LAYOUT_LAYOUTAICOACHCHATPUSH /* 44 */:
                if ("layout/layout_ai_coach_chat_push_0".equals(tag)) {
                    return new LayoutAiCoachChatPushBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_ai_coach_chat_push is invalid. Received: " + tag);
            case LAYOUT_LAYOUTBOTTOMTIPVIEW /* 45 */:
                if ("layout/layout_bottom_tipview_0".equals(tag)) {
                    return new LayoutBottomTipviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_bottom_tipview is invalid. Received: " + tag);
            case LAYOUT_LAYOUTDIALOGH5 /* 46 */:
                if ("layout/layout_dialog_h5_0".equals(tag)) {
                    return new WebContentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_dialog_h5 is invalid. Received: " + tag);
            case LAYOUT_LAYOUTDOWNLOAD /* 47 */:
                if ("layout/layout_download_0".equals(tag)) {
                    return new LayoutDownloadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_download is invalid. Received: " + tag);
            // layout_heart is one of the layouts that the View[] overload also accepts. Its
            // binding takes an array of root views even on this single-view path.
            case LAYOUT_LAYOUTHEART /* 48 */:
                if ("layout/layout_heart_0".equals(tag)) {
                    // The lone view is wrapped in a one-element array, because this binding's
                    // constructor takes View[]. The View[] overload, by contrast, passes the
                    // caller's whole array.
                    return new LayoutHeartBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_heart is invalid. Received: " + tag);
            // layout_member_overdue_view builds MessageDialogBinding. As elsewhere, the class name
            // does not follow the layout name.
            case LAYOUT_LAYOUTMEMBEROVERDUEVIEW /* 49 */:
                if ("layout/layout_member_overdue_view_0".equals(tag)) {
                    return new MessageDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_member_overdue_view is invalid. Received: " + tag);
            // Id 50 is the last id in the first group: (50 - 1) / 50 = 0. Any layout added after
            // this one falls into internalGetViewDataBinding1.
            case LAYOUT_LAYOUTMEMBERZERODOLLARSTOBUYVIEW /* 50 */:
                if ("layout/layout_member_zero_dollars_to_buy_view_0".equals(tag)) {
                    return new TaurusTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_member_zero_dollars_to_buy_view is invalid. Received: " + tag);
            // Reached only by an internalId from 1 to 50 that has no case. Every value from 1 to
            // 50 has one, so this returns null only if a constant is added without a matching
            // case.
            default:
                return null;
        }
    }

    /**
     * Handles local ids 51 to 55 with the same rule as the first group: an exact tag match builds
     * the binding, and any other tag throws IllegalArgumentException naming the layout.
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        switch (internalId) {
            // Id 51 is the first id in this group, because (51 - 1) / 50 = 1 in getDataBinder.
            case LAYOUT_LAYOUTRULERVIEW /* 51 */:
                if ("layout/layout_ruler_view_0".equals(tag)) {
                    // Like layout_heart, layout_ruler_view's binding takes View[]. The single view
                    // is therefore wrapped in a one-element array here.
                    return new DecimalScaleRulerBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_ruler_view is invalid. Received: " + tag);
            case LAYOUT_LAYOUTSEARCHUSER /* 52 */:
                if ("layout/layout_search_user_0".equals(tag)) {
                    return new LayoutSearchUserBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_search_user is invalid. Received: " + tag);
            case LAYOUT_LAYOUTSPLASHVIEW /* 53 */:
                if ("layout/layout_splash_view_0".equals(tag)) {
                    return new LayoutSplashViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_splash_view is invalid. Received: " + tag);
            case LAYOUT_LAYOUTTAURUSPOPUP /* 54 */:
                if ("layout/layout_taurus_popup_0".equals(tag)) {
                    return new LayoutTaurusPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_taurus_popup is invalid. Received: " + tag);
            // Id 55 is the highest local id. A new constant after it must keep the value sequence
            // contiguous and get a case here or in a new group.
            case LAYOUT_POPUPTOOLTIPS /* 55 */:
                if ("layout/popup_tool_tips_0".equals(tag)) {
                    return new PopupToolTipsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for popup_tool_tips is invalid. Received: " + tag);
            // Ids from 51 to 55 all have cases, so this default catches only values that
            // getDataBinder could not produce from the current tables.
            default:
                return null;
        }
    }

    /**
     * Inverse step of the binder lookup. It turns a root view's tag into the layout resource id,
     * which can then be passed to getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag or a tag not present in the table both return 0. The assignment inside the
        // condition performs the map lookup once and keeps the boxed result for the return.
        if (tag == null || (tmpVal = LayoutTagIds.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        // Unboxing is safe here, because the null case was already handled in the condition above.
        return tmpVal.intValue();
    }

    /**
     * Builds a binding from several root views. Only layouts 11, 47, 48 and 51 are handled here;
     * any other layout of this module returns null from this overload, even though the single-view
     * overload would accept it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if (views == null || views.length == 0) {
            return null;
        }
        // As in the single-view overload, 0 means the layout belongs to another module, and the
        // method falls through to return null.
        int localizedLayoutId = layoutResIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. The tags of any further views in the array are
            // not examined.
            Object tag = views[0].getTag();
            if (tag != null) {
                // No grouping by 50 is used here, because only four local ids are handled. Both
                // small and large ids (11 and 51) are switched on directly.
                switch (localizedLayoutId) {
                    // common_card_swipe_more gets only the first view, because its binding
                    // constructor takes a single View.
                    case LAYOUT_COMMONCARDSWIPEMORE /* 11 */:
                        if ("layout/common_card_swipe_more_0".equals(tag)) {
                            return new CommonCardSwipeMoreBindingImpl(bindingComponent, views[0]);
                        }
                        throw new IllegalArgumentException("The tag for common_card_swipe_more is invalid. Received: " + tag);
                    // layout_ruler_view receives the whole array, matching the View[] constructor
                    // that the single-view path reaches by wrapping one view.
                    case LAYOUT_LAYOUTRULERVIEW /* 51 */:
                        if ("layout/layout_ruler_view_0".equals(tag)) {
                            // The caller's array is passed on as is. Whether the binding keeps or
                            // copies it is decided by that class.
                            return new DecimalScaleRulerBinding(bindingComponent, views);
                        }
                        throw new IllegalArgumentException("The tag for layout_ruler_view is invalid. Received: " + tag);
                    // layout_download uses only views[0], the same as the single-view overload
                    // does.
                    case LAYOUT_LAYOUTDOWNLOAD /* 47 */:
                        if ("layout/layout_download_0".equals(tag)) {
                            return new LayoutDownloadBinding(bindingComponent, views[0]);
                        }
                        throw new IllegalArgumentException("The tag for layout_download is invalid. Received: " + tag);
                    // layout_heart receives every root view, so a multi-root inflation reaches its
                    // binding intact.
                    case LAYOUT_LAYOUTHEART /* 48 */:
                        if ("layout/layout_heart_0".equals(tag)) {
                            return new LayoutHeartBindingImpl(bindingComponent, views);
                        }
                        throw new IllegalArgumentException("The tag for layout_heart is invalid. Received: " + tag);
                    // Known layouts other than the four cases above end here with null, not with
                    // an exception.
                    default:
                        return null;
                }
            }
            // Thrown only when views[0] belongs to one of this module's layouts and has no tag,
            // which mirrors the single-view overload.
            throw new RuntimeException("view must have a tag");
        }
        // Unknown layouts return null, so a calling mapper can go on to its dependencies.
        return null;
    }
}
