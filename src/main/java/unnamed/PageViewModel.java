/*
 * ViewModel for the training settings page that mirrors the stored free sport mode flag into
 * checkedState and flips it on click. initData copies the flag from UserSettingsStore, and the
 * click listener set in the constructor calls switchSkeleton. switchSkeleton sends the opposite
 * value to the server as a one-item field and value list. On success the local flag is updated and
 * reloaded, a toast is shown and the new value is posted on "event_free_sport_change". On error
 * only a reload happens, so the switch returns to the stored value.
 */
package unnamed;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.CommonRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 运动数据设置界面ViewModel
 *
 */
public class PageViewModel extends BaseViewModel {
    private final ObservableField<Boolean> checkedState = new ObservableField<>();

    public final ObservableField<View.OnClickListener> clickListener = new ObservableField<>();

    public PageViewModel(Application application) {
        super(application);

        clickListener.set(v -> switchSkeleton());
    }

    public ObservableField<Boolean> getCheckedEvent() {
        return checkedState;
    }

    /**
     * 初始化数据
     */
    public void initData() {
        UserSettingsStore labSettingManager = UserSettingsStore.getInstance();
        checkedState.set(labSettingManager.getEnableFreeSportModel());
    }

    /**
     * 切换自由模式
     */
    public void switchSkeleton() {
        Boolean value = checkedState.get();
        // Before initData runs the state is null and counts as off, so a first click asks to turn
        // the mode on.
        boolean currentEnabled = null != value ? value : false;
        final ArrayList<HashMap<?, ?>> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("field", "workoutWithoutSlim");
        map.put("value", !currentEnabled);
        list.add(map);

        CommonRepository.INSTANCE.updateTrainInfo(list, new ApiCallback<Void>(this) {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                initData();
            }

            @Override
            public void onSuccess(Void data) {
                UserSettingsStore.getInstance().setEnableFreeSportModel(!currentEnabled);
                initData();
                // currentEnabled is the state before the click, so true shows the turned off text.
                ToastUtils.showToast(currentEnabled ? R.string.workout_setting_turned_off_free_sport_model_label: R.string.workout_setting_turned_on_free_sport_model_label);
                RouterFacade.get("event_free_sport_change").post(!currentEnabled);
            }
        });

        // Connection state is read when the click happens, not when the server answers, and the
        // tracking event is sent whatever the request's outcome.
        boolean connected = DeviceConnectHelper.getInstance().isConnected();
        BuriedPointTracker.buriedPointV2("mobile_training_setting", "click", params -> {
            // toggle_state records the old state, "1" when the mode was on before this click.
            params.put("toggle_state", currentEnabled ? "1" : "0");
            params.put("element_name", "mobile_training_toggle");
            params.put("connect_state", connected ? "connected" : "disconnected");

            return null;
        });
    }
}
