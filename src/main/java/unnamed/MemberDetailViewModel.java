package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.sysato.taurus_base.base.BaseViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * View model of the membership detail screen (MemberDetailActivity): the benefits it lists.
 */
public class MemberDetailViewModel extends BaseViewModel {

    public final ObservableList<MemberRightItemViewModel> rightItemList = new ObservableArrayList<>();
    public final ItemBinding<MemberRightItemViewModel> rightItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_member_right);

    public MemberDetailViewModel(@NonNull Application application) {
        super(application);
    }
}
