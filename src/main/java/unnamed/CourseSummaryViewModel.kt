/*
 * Holds a course summary for data-bound views and fetches a course result by history id,
 * publishing it through responseEvent.
 */
package unnamed

import android.app.Application
import androidx.databinding.ObservableField
import com.sysato.taurus.entity.CourseSummary
import com.sysato.taurus.entity.SummaryModular
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils

class CourseSummaryViewModel(application: Application) : BaseViewModel(application) {
    val completePictureField = ObservableField<Boolean>(false)
    val responseField = ObservableField<CourseSummary>()
    val responseEvent = EventLiveData<CourseSummary>()

    fun initData(data: CourseSummary?) {
        responseField.set(data)
    }

    fun loadResultData(courseHistoryId: Long) {
        TaurusRepository.getInstance().getCourseResult(courseHistoryId, object : ApiCallback<SummaryModular> (this@CourseSummaryViewModel) {
            override fun onError(requestId: String?, errorMessage: String?) {
                super.onError(requestId, errorMessage)
                ToastUtils.showToast(errorMessage)
                // On failure the error message is toasted and null is posted, so observers must
                // treat null as a failed load.
                responseEvent.value = null
            }

            override fun onSuccess(data: SummaryModular?) {
                super.onSuccess(data)
                // A SummaryModular is posted to a CourseSummary event, so SummaryModular must be a
                // subtype of it; a null body shows a reload toast and also posts null.
                if (null != data) {
                    responseEvent.value = data
                } else {
                    ToastUtils.showToast(R.string.data_error_reload)
                    responseEvent.value = data
                }
            }

        })
    }

}
