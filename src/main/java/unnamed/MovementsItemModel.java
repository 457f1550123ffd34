/*
 * Holds one TrainingMovements entry in an observable field for a bound list row, with the parent
 * view model kept by BaseItemViewModel.
 */
package unnamed;

import androidx.databinding.ObservableField;

import com.sysato.taurus.entity.TrainingMovements;
import com.sysato.taurus_base.base.BaseViewModel;

public class MovementsItemModel extends BaseItemViewModel<BaseViewModel> {

    public ObservableField<TrainingMovements> movements = new ObservableField<>();

    public MovementsItemModel(BaseViewModel viewModel, TrainingMovements item) {
        super(viewModel);
        movements.set(item);
    }
}
