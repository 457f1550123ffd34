package unnamed;

import androidx.databinding.ObservableField;

import com.sysato.taurus.entity.SearchUserInfo;

/**
 * Row of the user search result list: holds the found user for the row's layout.
 */
public class ObservableItemList extends BaseItemViewModel<SearchUserViewModel> {
    public ObservableField<SearchUserInfo> userInfo = new ObservableField<>();

    public ObservableItemList(SearchUserViewModel viewModel, SearchUserInfo userInfo) {
        super(viewModel);
        this.userInfo.set(userInfo);
    }

    /**
     * The role icon shown after the name; 0 when there is no user or no role icon.
     */
    public int getDrawableEnd() {
        SearchUserInfo info = userInfo.get();
        if (info == null) {
            return 0;
        }
        Integer resId = RoleUtils.Companion.getRoleMipmapId(info.userRoles);
        if (resId == null) {
            return 0;
        }
        return resId;
    }
}
