/*
 * Backs a followers or following user list. It pages through the fans or follow records of the
 * account in userPageInfo and turns each record into a FollowItemViewModel in the observable items
 * list, which a RecyclerView shows through itemBinding and itemBindingAdapter. getFansList and
 * getFollowList replace the list, while loadFans and loadFollow append the next page and report
 * through loadMoreEvent whether more pages may follow. All four share pageNumber and pageSize,
 * publish results and failures as EventLiveData, and need setUserPageInfo to have been called with
 * a numeric account id first.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import android.app.Application;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.FollowAndFansInfo;
import com.sysato.taurus.entity.FollowFanProtectEntity;
import com.sysato.taurus.entity.FollowInfo;
import com.sysato.taurus.entity.UserPageInfo;
import com.sysato.taurus.ui.challenge.UserListActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ToastUtils;

import java.util.List;

public class FollowFanViewModel extends BaseViewModel {
    /**
     * Account whose lists are loaded. accountId must parse as a long, and setUserPageInfo must run
     * before any load, or the request line throws before any call is made.
     */
    private UserPageInfo userPageInfo;
    private ObservableField<FollowInfo> followInfo;
    /**
     * Cap on shown entries when viewing another user's lists: once items holds 100 or more rows,
     * loading stops and a protect placeholder row is appended.
     */
    private final int maxListSize = 100;
    public ObservableList<Object> items = new ObservableArrayList<>();
    /**
     * Maps each item class to its layout and binding variable, so the list can mix user rows with
     * the single trailing placeholder row.
     */
    public OnItemBindClass<Object> itemBinding = new OnItemBindClass<Object>()
            .map(FollowItemViewModel.class, 81, R.layout.item_user_follow)
            .map(FollowFanProtectEntity.class, 24, R.layout.item_follow_fan_protect);

    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<Object> itemBindingAdapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<Object>() {
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // Lets the base adapter bind the row first; the extra work below only touches the
            // bound view and sends a tracking event.
            super.onBindViewHolder(holder, position, payloads);
            Object item = items.get(position);
            if (item instanceof FollowItemViewModel) {
                TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                FollowItemViewModel model = ((FollowItemViewModel) item);
                // Set on every bind so that a recycled row never keeps the previous user's
                // drawable. The zeros leave the start, top and bottom sides empty.
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, model.getDrawableEnd(), 0);
                String event = "follow_detail";
                String name = "follow_user";
                // Any value other than the exact string FOLLOW reports as the fans list.
                if (!UserListActivity.CURRENT_TYPE.equals("FOLLOW")) {
                    event = "fan_detail";
                    name = "fan_user";
                }
                // Copied into a final local because the lambda below can only capture effectively
                // final variables, and name may be reassigned above.
                String finalName = name;
                // Fires a display event each time a row is bound, so scrolling back over a row
                // reports it again.
                BuriedPointTracker.buriedPointV2(
                        event,
                        "display",
                        parameters -> {
                            parameters.put("element_name", finalName);
                            if (model != null) {
                                FollowInfo followInfo = model.followInfo.get();
                                if (followInfo != null) {
                                    // Fans rows are built with listType 1 and report fansId;
                                    // follow rows use 2 and report followId. Appending "" converts
                                    // the id to a string.
                                    parameters.put("account_id", (model.listType == 1 ? followInfo.fansId : followInfo.followId) + "");
                                    // String concatenation turns a null userName into the text
                                    // "null" instead of omitting the key.
                                    parameters.put("nickname", followInfo.userName + "");
                                    if (!CollectionUtils.isEmpty(followInfo.roles)) {
                                        // Only the first role is reported; an empty or null role
                                        // list leaves user_role out.
                                        parameters.put("user_role", followInfo.roles.get(0));
                                    }
                                }

                            }
                            return null;
                        });
            }
        }
    };
    /**
     * No loader advances this counter. Callers set it through setPageNumber, and every failed
     * request decrements it.
     */
    private int pageNumber = 1;
    /**
     * Sent with each request, and also the threshold for loadMoreEvent: a page with fewer than 30
     * records ends paging.
     */
    private final int pageSize = 30;
    private EventLiveData<FollowAndFansInfo> followListEvent = new EventLiveData<>();
    private EventLiveData<List<FollowInfo>> reFreshFollowEvent = new EventLiveData<>();
    private EventLiveData<FollowAndFansInfo> fansListEvent = new EventLiveData<>();
    private EventLiveData<List<FollowInfo>> reFreshFansEvent = new EventLiveData<>();
    private EventLiveData<Boolean> loadMoreEvent = new EventLiveData<>();
    private EventLiveData<Boolean> errorEvent = new EventLiveData<>();

    public FollowFanViewModel(@NonNull Application application) {
        super(application);
    }

    public EventLiveData<Boolean> getErrorEvent() {
        return errorEvent;
    }

    /**
     * Refreshes the fans list for the current pageNumber; on success the visible list is replaced
     * rather than extended.
     */
    public void getFansList() {
        TaurusRepository.getInstance().getUserFansList(Long.parseLong(userPageInfo.accountId), pageNumber, pageSize, new ApiCallback<FollowAndFansInfo>(this) {
            @Override
            public void onSuccess(FollowAndFansInfo fansAndFollowList) {
                // A null body sends no event and leaves items untouched, so observers waiting on a
                // refresh receive nothing.
                if (fansAndFollowList == null) {
                    return;
                }
                fansListEvent.setValue(fansAndFollowList);
                // Cleared only after a non-null response, so a failed refresh keeps the old rows
                // on screen.
                items.clear();
                List<FollowInfo> followList = fansAndFollowList.records;
                if (!CollectionUtils.isEmpty(followList)) {
                    for (FollowInfo followInfo : followList) {
                        // Fans records carry the display name in fansUserName; copying it into
                        // userName lets rows read one field for both list types.
                        followInfo.userName = followInfo.fansUserName;
                        FollowItemViewModel followItemViewModel = new FollowItemViewModel(FollowFanViewModel.this, followInfo, 1);
                        items.add(followItemViewModel);
                    }
                }
                // Posted with the raw record list, which may be null or empty; the full response
                // was already posted on fansListEvent.
                reFreshFansEvent.setValue(followList);

            }

            @Override
            public boolean isShowDialog() {
                return false;
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                errorEvent.setValue(true);
                // Steps the page back by one, e.g. 3 becomes 2. A failure on page 1 leaves it at
                // 0, so callers must set it again before retrying a refresh.
                pageNumber--;
                ToastUtils.showToast(R.string.network_error_tips);
            }
        });
    }

    public EventLiveData<FollowAndFansInfo> getFansListEvent() {
        return fansListEvent;
    }

    /**
     * Same flow as getFansList but for followed accounts: records become listType 2 rows named
     * from followUserName, and results go to followListEvent and reFreshFollowEvent.
     */
    public void getFollowList() {
        TaurusRepository.getInstance().getUserFollowList(Long.parseLong(userPageInfo.accountId), pageNumber, pageSize, new ApiCallback<FollowAndFansInfo>(this) {
            @Override
            public void onSuccess(FollowAndFansInfo fansAndFollowList) {
                if (fansAndFollowList == null) {
                    return;
                }
                followListEvent.setValue(fansAndFollowList);
                items.clear();
                List<FollowInfo> followList = fansAndFollowList.records;
                if (!CollectionUtils.isEmpty(followList)) {
                    for (FollowInfo followInfo : followList) {
                        followInfo.userName = followInfo.followUserName;
                        FollowItemViewModel followItemViewModel = new FollowItemViewModel(FollowFanViewModel.this, followInfo, 2);
                        items.add(followItemViewModel);
                    }
                }
                reFreshFollowEvent.setValue(followList);
            }

            @Override
            public boolean isShowDialog() {
                return false;
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                errorEvent.setValue(true);
                pageNumber--;
                ToastUtils.showToast(R.string.network_error_tips);
            }
        });
    }

    public EventLiveData<FollowAndFansInfo> getFollowListEvent() {
        return followListEvent;
    }

    public ObservableField<FollowInfo> getInfo() {
        return followInfo;
    }

    public EventLiveData<Boolean> getLoadMoreEvent() {
        return loadMoreEvent;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public EventLiveData<List<FollowInfo>> getReFreshFansEvent() {
        return reFreshFansEvent;
    }

    public EventLiveData<List<FollowInfo>> getReFreshFollowEvent() {
        return reFreshFollowEvent;
    }

    public UserPageInfo getUserPageInfo() {
        return userPageInfo;
    }

    /**
     * Appends the fans page for the current pageNumber to items without clearing them, for
     * scroll-to-load.
     */
    public void loadFans() {
        TaurusRepository.getInstance().getUserFansList(Long.parseLong(userPageInfo.accountId), pageNumber, pageSize, new ApiCallback<FollowAndFansInfo>(this) {
            @Override
            public void onSuccess(FollowAndFansInfo followAndFansListEntity) {
                if (followAndFansListEntity == null) {
                    return;
                }
                fansListEvent.setValue(followAndFansListEntity);
                List<FollowInfo> followInfoList = followAndFansListEntity.records;
                if (followInfoList != null && followInfoList.size() > 0) {
                    for (FollowInfo followInfo : followInfoList) {
                        // The cap is checked before each add and applies only when the viewed
                        // account differs from the signed-in user's. Example: with 90 rows and a
                        // 30-record page, 10 rows are added; when the row count reaches 100, the
                        // placeholder is appended and the remaining 20 records are dropped.
                        if (items.size() > (maxListSize - 1) &&
                                userPageInfo.accountId != null &&
                                !UserManager.getInstance().getPersonalInfo().accountId.equals(userPageInfo.accountId)) {
                            items.add(new FollowFanProtectEntity());
                            loadMoreEvent.setValue(false);
                            // Returning here skips the loadMoreEvent update after the loop, so
                            // false stays the final value.
                            return;
                        }
                        followInfo.userName = followInfo.fansUserName;
                        FollowItemViewModel followItemViewModel = new FollowItemViewModel(FollowFanViewModel.this, followInfo, 1);
                        items.add(followItemViewModel);
                    }
                    // True only for a full page: 30 records gives true, and 12 gives false.
                    loadMoreEvent.setValue(followInfoList.size() < pageSize ? false : true);
                } else {
                    // A null or empty page always ends paging.
                    loadMoreEvent.setValue(false);
                }
            }

            @Override
            public boolean isShowDialog() {
                return false;
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                errorEvent.setValue(true);
                pageNumber--;
                // Shows a different message from the network-error text used by the refresh path.
                ToastUtils.showToast(R.string.get_data_error);
            }
        });
    }

    /**
     * Follow-list counterpart of loadFans, using listType 2 and followUserName, with the same
     * 100-row cap and the same full-page test.
     */
    public void loadFollow() {
        TaurusRepository.getInstance().getUserFollowList(Long.parseLong(userPageInfo.accountId), pageNumber, pageSize, new ApiCallback<FollowAndFansInfo>(this) {
            @Override
            public void onSuccess(FollowAndFansInfo followAndFansListEntity) {
                if (followAndFansListEntity == null) {
                    return;
                }
                followListEvent.setValue(followAndFansListEntity);
                List<FollowInfo> followInfoList = followAndFansListEntity.records;
                if (followInfoList != null && followInfoList.size() > 0) {
                    for (FollowInfo followInfo : followInfoList) {
                        if (items.size() > (maxListSize - 1) &&
                                userPageInfo.accountId != null && !UserManager.getInstance().getPersonalInfo().accountId.equals(userPageInfo.accountId)) {
                            items.add(new FollowFanProtectEntity());
                            loadMoreEvent.setValue(false);
                            return;
                        }
                        followInfo.userName = followInfo.followUserName;
                        FollowItemViewModel followItemViewModel = new FollowItemViewModel(FollowFanViewModel.this, followInfo, 2);
                        items.add(followItemViewModel);
                    }
                    loadMoreEvent.setValue(followInfoList.size() >= pageSize ? true : false);
                } else {
                    loadMoreEvent.setValue(false);
                }
            }

            @Override
            public boolean isShowDialog() {
                return false;
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                errorEvent.setValue(true);
                pageNumber--;
                ToastUtils.showToast(R.string.get_data_error);
            }
        });
    }

    public void setFollowInfo(ObservableField<FollowInfo> followInfo) {
        this.followInfo = followInfo;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setUserPageInfo(UserPageInfo userPageInfo) {
        this.userPageInfo = userPageInfo;
    }
}
