/*
 * Holds search results for a data-bound RecyclerView and signals when a search finds nobody.
 * loadData asks the repository, clears the list, then fills it with one ObservableItemList per
 * user. The adapter binds each row through the item binding, sets the row's end drawable from its
 * item and sends a display tracking event for it.
 */
package unnamed;

import android.app.Application;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.SearchUserInfo;
import com.sysato.taurus_base.base.BaseViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SearchUserViewModel extends BaseViewModel {

    /**
     * Fires true when a search returns null or no users, and false whenever the list is cleared.
     */
    private final EventLiveData<Boolean> emptyEvent = new EventLiveData<>();

    public ObservableList<ObservableItemList> items = new ObservableArrayList<>();
    /**
     * Rows inflate item_search_user_info with the item bound to ITEM_VARIABLE_ID.
     */
    public ItemBinding<ObservableItemList> itemBinding = ItemBinding.of(BindingVariables.ITEM_VARIABLE_ID, R.layout.item_search_user_info);

    public final BindingRecyclerViewAdapter<ObservableItemList> viewBinder = new BindingRecyclerViewAdapter<ObservableItemList>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            TextView tv = holder.itemView.findViewById(R.id.iv_pri);
            // Reads the row's item from items by adapter position, so items must match what the
            // adapter shows.
            ObservableItemList pq = SearchUserViewModel.this.items.get(position);
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, (pq).getDrawableEnd(), 0);

            // Every bind, rebinds of the same row included, sends a search_result display event
            // with the user's account id and nickname, plus the first role when the list has one.
            BuriedPointTracker.buriedPointV2("search_result", "display", (jsonObject -> {
                jsonObject.put("element_name", "search_user");
                if (pq != null) {
                    SearchUserInfo info = pq.userInfo.get();
                    if (info != null) {
                        // Concatenating with an empty string sends these values as strings.
                        jsonObject.put("account_id", "" + info.accountId);
                        jsonObject.put("nickname", "" + info.username);
                        if (!CollectionUtils.isEmpty(info.userRoles)) {
                            jsonObject.put("user_role", (String) info.userRoles.get(0));
                        }
                    }
                }
                return null;
            }));
        }
    };

    public ObservableField<SearchUserInfo> getSearchUserInfo() {
        return searchUserInfo;
    }

    public void setSearchUserInfo(ObservableField<SearchUserInfo> searchUserInfo) {
        this.searchUserInfo = searchUserInfo;
    }

    private ObservableField<SearchUserInfo> searchUserInfo;

    public SearchUserViewModel(Application application) {
        super(application);
    }

    public EventLiveData<Boolean> getIsEmptyEvent() {
        return emptyEvent;
    }

    public void cancel() {
        // Delegates to the inherited finish().
        finish();
    }

    public void loadData(String searchContent) {
        TaurusRepository.getInstance().search(searchContent, new ApiCallback<List<SearchUserInfo>>(this) {
            @Override
            public void onSuccess(List<SearchUserInfo> searchUserInfos) {
                super.onSuccess(searchUserInfos);
                // Clearing first replaces old results and sends false; the next setValue then
                // gives the real state, so an empty result sends false then true.
                SearchUserViewModel.this.clearData();
                boolean b = searchUserInfos != null && searchUserInfos.size() > 0;
                emptyEvent.setValue(!b);
                if (!b) return;
                for (int i = 0; i < searchUserInfos.size(); i++) {
                    items.add(new ObservableItemList(SearchUserViewModel.this, searchUserInfos.get(i)));
                }
            }
        });
    }

    public void clearData() {
        items.clear();
        // A cleared list is reported as not empty.
        emptyEvent.setValue(false);
    }
}
