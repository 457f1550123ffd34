package unnamed;

import android.app.Application;

import com.sysato.taurus_base.base.BaseViewModel;

/**
 * Plain view model bound to the Application, with no state of its own.
 */
public class ApplicationViewModel2 extends BaseViewModel {

    public ApplicationViewModel2(@androidx.annotation.NonNull Application application) {
        super(application);
    }
}
