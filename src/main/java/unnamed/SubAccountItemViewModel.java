package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.sysato.taurus_common.dialog.duetdance.MemberChildAccountInfo;

/**
 * Row of the member sub-account list: the account shown, whether its "more" arrow shows, and the
 * row's two taps.
 */
public class SubAccountItemViewModel extends BaseItemViewModel<MemberSubAccountViewModel> {
    public ObservableField<MemberChildAccountInfo.AccountInfo> accountInfo = new ObservableField<>();
    public ObservableBoolean canShowMore = new ObservableBoolean();

    public SubAccountItemViewModel(MemberSubAccountViewModel viewModel, MemberChildAccountInfo.AccountInfo accountInfo, boolean canShowMore) {
        super(viewModel);
        this.accountInfo.set(accountInfo);
        this.canShowMore.set(canShowMore);
    }

    /**
     * The arrow asks the screen to offer removing this account.
     */
    public void clickMore() {
        MemberChildAccountInfo.AccountInfo info = accountInfo.get();
        if (info == null) return;
        viewModel.getDeleteChildAccountLiveData().setValue(info);
    }

    /**
     * Opens the account's profile page.
     */
    public void clickItem() {
        MemberChildAccountInfo.AccountInfo info = accountInfo.get();
        if (info == null) return;
        RoleUtils.gotoPersonalHomePage(AppManager.getAppManager().currentActivity(), null, info.accountId, false);
    }
}
