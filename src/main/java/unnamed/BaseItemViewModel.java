package unnamed;

import com.sysato.taurus_base.base.BaseViewModel;

/**
 * Base of the list item models: holds the page's view model so an item can reach its data and
 * events.
 */
public class BaseItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    public BaseItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
