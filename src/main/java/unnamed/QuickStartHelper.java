package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.sysato.taurus.entity.CourseRecommend;
import com.sysato.taurus.ui.home.HomeViewModel;
import com.sysato.taurus.widget.CardRecommendView;
import com.sysato.taurus_common.datasource.entity.CourseParam;
import com.sysato.taurus_common.listen.CoursePlayManager;

/**
 * The recommended cards' quick start on the older home page: the course starts on the connected
 * mirror through the app's course play entry; with no mirror connected the device manager opens
 * first. quickStart() starts the last chosen course again (after the user's data page returns).
 * Written from HomeFragment's calls.
 */
public class QuickStartHelper implements CardRecommendView.OnQuickStartClick {
    private FragmentActivity activity;
    private CourseRecommend course;
    private OnCourseOfflineListener onCourseOffline;

    public QuickStartHelper(FragmentActivity activity, HomeViewModel viewModel) {
        this.activity = activity;
    }

    public void setOnCourseOffline(OnCourseOfflineListener listener) {
        onCourseOffline = listener;
    }

    @Override
    public void quickStart(CourseRecommend courseInfo) {
        course = courseInfo;
        quickStart();
    }

    public void quickStart() {
        if (activity == null || course == null) {
            return;
        }
        if (!DeviceConnectHelper.getInstance().isConnected()) {
            DeviceConnectHelper.getInstance().startDeviceManager(activity, false);
            return;
        }
        long contentId = Long.parseLong(course.contentId);
        CourseParam param = new CourseParam(contentId);
        param.setContentId(contentId);
        if (course.userPlanId > 0) {
            param.setUserPlanId(course.userPlanId);
        }
        CoursePlayManager.Companion.getInstance().intoCoursePlay(param);
    }

    public void clear() {
        activity = null;
        course = null;
        onCourseOffline = null;
    }

    public interface OnCourseOfflineListener {
        void offline();
    }
}
