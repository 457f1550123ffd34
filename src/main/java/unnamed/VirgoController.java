package unnamed;

import android.os.Bundle;

import com.sysato.virgo.screensaver.ScreenSaverView;
import com.sysato.virgo.screensaver.entity.MedalData;

import java.util.ArrayList;
import java.util.List;

/**
 * Device-wide controls that socket commands use: the screen state and the medal screen saver.
 */
public class VirgoController {

    public static final VirgoController INSTANCE = new VirgoController();

    private VirgoController() {
    }

    public boolean isInteractive() {
        return PowerStateManager.getInstance().isInteractive();
    }

    /**
     * Queries the user's medals and shows them on the screen saver page. Unless forced, nothing
     * happens while the "longStandbyDisplayMedal" setting is off; a failed query or an empty list
     * shows nothing.
     */
    public void queryMedalData(String from, boolean force) {
        if (!force && !PlaybackConfig.isScreenSaverEnable()) {
            return;
        }
        LogUtil.logInfo("VirgoController", "[queryMedalData] from: " + from);
        VirgoRepository.getInstance().queryMedalData(new ApiObserver<List<MedalData>>() {
            @Override
            public void onSuccess(List<MedalData> medalDataList) {
                super.onSuccess(medalDataList);
                if (medalDataList == null || medalDataList.isEmpty()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pageName", ScreenSaverView.class.getName());
                bundle.putSerializable("data_extra", new ArrayList<>(medalDataList));
                Navigator.startActivityForOther(bundle);
            }
        });
    }
}
