package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.sysato.taurus.entity.CourseInfo
import com.sysato.taurus.entity.DownloadInfo
import com.sysato.taurus_base.base.BaseViewModel

/**
 * State of the downloading screen: the cids already listed, the rows marked for deletion and the
 * course whose detail page should open.
 */
class DownLoadingManageViewModel(application: Application) : BaseViewModel(application) {
    val mDisplayedData = HashSet<Long>()
    val mUpdateDeleteTxtData = MutableLiveData<Boolean>()
    val mDeleteLiveData = MutableLiveData<List<DownloadInfo>>()
    val mRouteCourseDetailData = MutableLiveData<CourseInfo>()

    /**
     * 跳转课程详情页面
     */
    fun routeCourseDetail(courseInfo: CourseInfo) {
        CourseDownloadRepository.stopPoll()
        mRouteCourseDetailData.value = courseInfo
    }
}
