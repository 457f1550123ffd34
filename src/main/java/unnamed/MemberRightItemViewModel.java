package unnamed;

import androidx.databinding.ObservableField;

import com.sysato.taurus.entity.VipRightItem;

/**
 * One benefit of the membership detail screen's benefit list.
 */
public class MemberRightItemViewModel extends BaseItemViewModel<MemberDetailViewModel> {

    public final ObservableField<VipRightItem> item = new ObservableField<>();

    public MemberRightItemViewModel(MemberDetailViewModel viewModel, VipRightItem item) {
        super(viewModel);
        this.item.set(item);
    }
}
