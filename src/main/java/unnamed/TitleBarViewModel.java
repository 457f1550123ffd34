package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sysato.taurus_base.base.BaseViewModel;

/**
 * The view model a title-bar screen layout binds as its viewModel variable.
 */
public class TitleBarViewModel extends BaseViewModel {

    public TitleBarViewModel(@NonNull Application application) {
        super(application);
    }
}
