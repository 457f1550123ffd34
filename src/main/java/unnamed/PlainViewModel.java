/*
 * Adds no state or behavior; it only passes the Application to the base class.
 */
package unnamed;

import android.app.Application;

import com.sysato.taurus_base.base.BaseViewModel;

public class PlainViewModel extends BaseViewModel {

    public PlainViewModel(@androidx.annotation.NonNull Application application) {
        super(application);
    }
}
