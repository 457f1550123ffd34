package unnamed;

import android.util.ArrayMap;

import com.sysato.virgo.training2.model.RxCommandEvent;

import java.util.Map;

/**
 * Posts the commands that change a running training page; TrainingActivity takes them from
 * RxEventBus as RxCommandEvent.
 */
public class EventPoster {

    private EventPoster() {
    }

    /**
     * The focus state goes in the payload under "bundle", where TrainingActivity reads it.
     */
    public static void focusStatusChange(boolean focusStatus) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("bundle", focusStatus);
        RxEventBus.getDefault().post(new RxCommandEvent("focusStatus/set", "focus_status_change", map));
    }
}
