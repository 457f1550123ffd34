/*
 * View model for the sub-accounts screen of a membership. loadSubAccount fetches the data from the
 * repository and publishes it as LiveData, and it keeps the main account for the home-page
 * command. removeSubAccount reloads the list quietly after a successful removal.
 * setChildAccountData rebuilds the bound item list that the adapter shows. withdrawMemberGroup
 * shows a toast and closes the screen on success.
 */
package unnamed;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.dialog.duetdance.MemberChildAccountInfo;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MemberSubAccountViewModel extends BaseViewModel {

    /**
     * Bound list that setChildAccountData clears and refills; the item binding uses the
     * item_member_child_account layout.
     */
    public ObservableList<SubAccountItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<SubAccountItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_member_child_account);
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<SubAccountItemViewModel> adapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();

    private final MutableLiveData<MemberChildAccountInfo> memberChildAccountLiveData = new MutableLiveData<>();
    private final MutableLiveData<MemberChildAccountInfo.AccountInfo> deleteChildAccountLiveData = new MutableLiveData<>();

    private final ObservableField<MemberChildAccountInfo.AccountInfo> accountInfoField = new ObservableField<>();

    public MemberSubAccountViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<MemberChildAccountInfo> getMemberChildAccountLiveData() {
        return memberChildAccountLiveData;
    }

    public MutableLiveData<MemberChildAccountInfo.AccountInfo> getDeleteChildAccountLiveData() {
        return deleteChildAccountLiveData;
    }

    public ObservableField<MemberChildAccountInfo.AccountInfo> getAccountInfoField() {
        return accountInfoField;
    }

    public void loadSubAccount(boolean isShowDialog) {
        TaurusRepository.getInstance().getMemberSubAccount(new ApiCallback<MemberChildAccountInfo>(this) {
            @Override
            public boolean isShowDialog() {
                return isShowDialog;
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                // On error, observers receive null, which is distinct from the empty info sent on
                // a success without data.
                memberChildAccountLiveData.setValue(null);
            }

            @Override
            public void onSuccess(MemberChildAccountInfo data) {
                super.onSuccess(data);
                // A null success body becomes an empty info object, so observers get null only on
                // error.
                if (data == null) data = new MemberChildAccountInfo();
                memberChildAccountLiveData.setValue(data);
                // When there is no main account, the previous value stays, so gotoHomeCommand can
                // still open that account.
                if (data.mainAccount != null) {
                    accountInfoField.set(data.mainAccount);
                }
            }
        });
    }

    public void removeSubAccount(String targetAccountId, String removeMemberId) {
        TaurusRepository.getInstance().removeMemberSubAccount(targetAccountId, removeMemberId, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Reloads without a dialog, so observers receive the updated list.
                loadSubAccount(false);
            }
        });
    }

    /**
     * Every item gets the same arrow flag: shown for any position above 0, hidden for 0.
     */
    public void setChildAccountData(int position, List<MemberChildAccountInfo.AccountInfo> data) {
        items.clear();
        for (MemberChildAccountInfo.AccountInfo childDTO : data) {
            items.add(new SubAccountItemViewModel(this, childDTO, showArrow(position)));
        }
    }

    public void withdrawMemberGroup() {
        TaurusRepository.getInstance().withdrawMemberGroup(new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ToastUtils.showToast(2132018351);
                finish();
            }
        });
    }

    private boolean showArrow(int pos) {
        return pos > 0;
    }

    public boolean isMainAccount() {
        return UserManager.getInstance().getPersonalInfo().userMember.isMainAccount;
    }

    public boolean isNotMemberOrFrozenMember() {
        // Mini accounts always count as members; other users count as non-members when they are
        // not members or their membership is frozen.
        if (UserManager.getInstance().getPersonalInfo().isMini()) return false;
        return !UserManager.getInstance().getPersonalInfo().isUserMember()
                || UserManager.getInstance().getPersonalInfo().isFrozenMember();
    }

    // 进入所有人的个人资料详情
    public BindingCommand gotoHomeCommand = new BindingCommand(new CommandAction() {
        @Override
        public void call() {
            MemberChildAccountInfo.AccountInfo accountInfo = accountInfoField.get();
            // Does nothing until loadSubAccount has stored a main account.
            if (accountInfo == null) return;
            RoleUtils.gotoPersonalHomePage(AppManager.getAppManager().currentActivity(),
                    null, accountInfo.accountId, false);
        }
    });
}
