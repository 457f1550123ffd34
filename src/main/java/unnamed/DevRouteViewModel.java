package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sysato.taurus_base.base.BaseViewModel;

/**
 * View model of the debug route page (layout activity_dev_route_test); the page reads the route
 * and request code from its inputs.
 */
public class DevRouteViewModel extends BaseViewModel {

    public DevRouteViewModel(@NonNull Application application) {
        super(application);
    }
}
