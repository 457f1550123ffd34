package unnamed;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.login.datasource.entity.DeleteTag;
import com.sysato.taurus.ui.login.datasource.entity.DevRouteEntity;
import com.sysato.taurus_base.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * View model of the debug route page (layout activity_dev_route_test); the page reads the route
 * and request code from its inputs. The rows are the route's parameters: each row with a key adds
 * key=value to the route; rows marked for deletion go with deleteItem.
 */
public class DevRouteViewModel extends BaseViewModel {

    public final ObservableList<DevRouteEntity> items = new ObservableArrayList<>();

    public final ItemBinding<DevRouteEntity> itemBinding = ItemBinding.of(BR.item, R.layout.item_dev_test_route);

    public DevRouteViewModel(@NonNull Application application) {
        super(application);
    }

    /** Adds an empty parameter row. */
    public void addItem() {
        items.add(new DevRouteEntity(DeleteTag.UN_CHECKED, "", ""));
    }

    /** Removes the rows marked for deletion. */
    public void deleteItem() {
        List<DevRouteEntity> marked = new ArrayList<>();
        for (DevRouteEntity item : items) {
            if (item.getDeleteTag() == DeleteTag.CHECKED) {
                marked.add(item);
            }
        }
        items.removeAll(marked);
    }

    /**
     * The route with each row that has a key appended as a query parameter, in row order.
     * unLogined is the page's "not logged in" box; no file says how it changes the route, so the
     * route is the same either way.
     */
    public String getRoutePath(String url, boolean unLogined) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (DevRouteEntity item : items) {
            String key = item.getRouteKey().trim();
            if (!TextUtils.isEmpty(key)) {
                builder.appendQueryParameter(key, item.getRouteValue().trim());
            }
        }
        return builder.build().toString();
    }
}
