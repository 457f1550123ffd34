package unnamed

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.sysato.taurus.entity.BodySurvey
import com.sysato.taurus_base.base.BaseViewModel
import java.net.URLEncoder
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The user's body assessments, loaded page by page, one item_assessment_physical row each.
 */
class AssessmentPhysicalViewModel(application: Application) : BaseViewModel(application) {

    val records = ObservableArrayList<BodySurvey.Record>()
    val recordBinding = ItemBinding.of<BodySurvey.Record>(BR.item, R.layout.item_assessment_physical)

    /**
     * Posted after every load: true while more pages remain.
     */
    val loadMoreField = MutableLiveData<Boolean>()

    /**
     * Number of assessments the server counts for the user.
     */
    var total = 0L

    private var pageNum = 1

    fun refreshData() {
        load(1)
    }

    fun loadMore() {
        load(pageNum + 1)
    }

    private fun load(page: Int) {
        TaurusRepository.getInstance().getBodySurveying(page, object : ApiCallback<BodySurvey>(this) {
            override fun onSuccess(t: BodySurvey?) {
                super.onSuccess(t)
                pageNum = page
                if (page == 1) {
                    records.clear()
                }
                t?.records?.let { records.addAll(it) }
                total = t?.total ?: total
                loadMoreField.value = records.size < total
            }

            override fun onError(code: String?, msg: String?) {
                super.onError(code, msg)
                loadMoreField.value = records.size < total
            }
        })
    }

    /**
     * Task name of the number-th assessment, URL-encoded for the evaluation page's query.
     */
    fun createTitle(number: Long): String = URLEncoder.encode("第${number}次体测", "UTF-8")
}
