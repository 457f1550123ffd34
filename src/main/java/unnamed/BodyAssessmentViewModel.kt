/*
 * Holds the measurements for a bound list, with each one shown through item_assessment_detail as
 * BR.item. initData appends rather than replaces, so calling it twice lists every entry twice.
 */
package unnamed

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.sysato.taurus.entity.BodySurvey
import com.sysato.taurus_base.base.BaseViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

class BodyAssessmentViewModel(application: Application) : BaseViewModel(application) {

    val assessments = ObservableArrayList<BodySurvey.Record.Measurement>()
    val assessmentBinding = ItemBinding.of<BodySurvey.Record.Measurement>(BR.item, R.layout.item_assessment_detail)

    fun initData(measurementData: List<BodySurvey.Record.Measurement>) {
        this.assessments.addAll(measurementData)
    }
}
