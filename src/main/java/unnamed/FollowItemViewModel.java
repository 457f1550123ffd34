/*
 * Item view model for one row of a follow or fan list, holding the row's FollowInfo in an
 * observable field and a listType that picks which id is the counterpart. clickCommand records a
 * tracking event, then either submits the follow event at once or, when the info is not enabled,
 * shows a one-entry bottom menu whose first entry submits it. followRequest sends the event
 * through TaurusRepository and on success stores the returned status and notifies observers.
 * itemClick opens the counterpart's profile, hands the field to the parent view model and records
 * a click event.
 */
package unnamed;

import android.app.Activity;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.sysato.taurus.entity.FollowInfo;
import com.sysato.taurus.ui.challenge.UserListActivity;
import com.sysato.taurus_common.dialog.DialogType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class FollowItemViewModel extends BaseItemViewModel<FollowFanViewModel> {
    public ObservableField<FollowInfo> followInfo = new ObservableField<>();
    /**
     * 1 takes the counterpart from fansId and reports follower_list; any other value takes
     * followId and follow_list.
     */
    public int listType;

    public FollowItemViewModel(FollowFanViewModel viewModel, FollowInfo followInfo, int listType) {
        super(viewModel);
        // The lambda reads followInfo and listType only when it runs, so assigning them after this
        // command is built is enough.
        clickCommand = new BindingCommand<>(() -> {
            FollowInfo mInfo = this.followInfo.get();
            BuriedPointTracker.buriedPoint("user_profile", "click", data -> {
                data.put("element_name", "relationship_button");
                data.put("relationship_status", mInfo.getFollowStatusStringEn());
                data.put("list_type", this.listType == 1 ? "follower_list" : "follow_list");
                data.put("counterpart_account_id", this.listType == 1 ? mInfo.fansId + "" : mInfo.followId + "");
                return null;
            });
            if (null != mInfo) {
                // When enabled the request goes out directly; otherwise the user confirms through
                // the menu below.
                if (mInfo.isEnable()) {
                
                    followRequest(mInfo);
                } else {
                    Activity ac = AppManager.getAppManager().currentActivity();
                    // With no FragmentActivity in front, the click ends after the tracking event.
                    if (ac instanceof FragmentActivity) {
                        List<Pair<String, Integer>> menus = new ArrayList<>();
                        String unFollow = ac.getString(R.string.cancel_attention);
                        menus.add(new Pair<>(unFollow, 2131099751));
                        new CommonDialog.CommonDialogBuilder(ac)
                                .setBottomMenu(menus)
                                .setBottomEndText(2132017612)
                                .setDialogType(DialogType.BOTTOM_COMMENT_MENU)
                                .setOnItemSelectListener(new DialogMenuProvider.OnMenuItemSelectListener() {
                                    @Override
                                    public void onItemSelect(int position, CommonDialog dialog) {
                                        // The menu holds a single entry, so position 0 is its only
                                        // item; the dialog is dismissed whatever position is
                                        // chosen.
                                        if (position == 0) {
                                            followRequest(mInfo);
                                            BuriedPointTracker.buriedPoint("user_profile", "click", data -> {
                                                data.put("element_name", "unfollow_button");
                                                data.put("list_type", FollowItemViewModel.this.listType == 1 ? "follower_list" : "follow_list");
                                                data.put("counterpart_account_id", FollowItemViewModel.this.listType == 1 ? mInfo.fansId + "" : mInfo.followId + "");
                                                return null;
                                            });
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelable(true)
                                .show();
                    }
                }
            }
        });
        this.followInfo.set(followInfo);
        this.listType = listType;
    }

    public void followRequest(FollowInfo followInfo) {
        String followEvent = followInfo.getFollowEvent();
        // For example, listType 1 with fansId 42 submits the event with user id "42".
        long userId = listType == 1 ? followInfo.fansId : followInfo.followId;
        TaurusRepository.getInstance().followSubmit(followEvent, String.valueOf(userId), new ApiCallback<String>(viewModel) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The object is changed in place, so the field still holds the same reference and
                // set would not notify; notifyChange makes bound views read it again.
                followInfo.followStatus = data;
                FollowItemViewModel.this.followInfo.notifyChange();
            }
        });
    }

    public BindingCommand clickCommand;

    public int getDrawableEnd() {
        FollowInfo mUserInfo = followInfo.get();
        // Returns 0 when there is no info or RoleUtils has no icon for the roles.
        if (mUserInfo == null) {
            return 0;
        }
        Integer resId = RoleUtils.Companion.getRoleMipmapId(mUserInfo.roles);
        if (resId == null) {
            return 0;
        }
        return resId;
    }

    public void itemClick() {
        FollowInfo mUserInfo = followInfo.get();
        if (mUserInfo == null) {
            return;
        }
        long userId = listType == 1 ? mUserInfo.fansId : mUserInfo.followId;
        Activity ac = AppManager.getAppManager().currentActivity();
        if (ac != null) {
            // Navigation is skipped without a current activity, but the hand-off and tracking
            // below still run.
            RoleUtils.gotoPersonalHomePage(ac, mUserInfo.roles, String.valueOf(userId), false);
        }
        viewModel.setFollowInfo(followInfo);
        // Page and element names follow the static UserListActivity.CURRENT_TYPE: "FOLLOW" gives
        // the follow names, any other value the fan names.
        String pageName = UserListActivity.CURRENT_TYPE.equals("FOLLOW") ? "follow_detail" : "fan_detail";
        String elementName = UserListActivity.CURRENT_TYPE.equals("FOLLOW") ? "follow_user" : "fan_user";
        BuriedPointTracker.buriedPointV2(pageName, "click", map -> {
            map.put("element_name", elementName);
            if (mUserInfo != null) {
                map.put("account_id", userId + "");
                map.put("nickname", mUserInfo.userName + "");
                if (!CollectionUtils.isEmpty(mUserInfo.roles)) {
                    // Only the first role is reported.
                    map.put("user_role", mUserInfo.roles.get(0));
                }
            }
            return null;
        });
    }
}
