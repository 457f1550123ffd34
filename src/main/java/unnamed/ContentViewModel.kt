/*
 * Holds one CourseSummary in an observable field for data binding and publishes the selected pose
 * index as LiveData; initData and selectPose only store values.
 */
package unnamed

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.sysato.taurus.entity.CourseSummary
import com.sysato.taurus_base.base.BaseViewModel

class ContentViewModel(application: Application) : BaseViewModel(application){

    val responseField = ObservableField<CourseSummary>()

    val mSelectPoseData = MutableLiveData<Int>()

    fun initData(response: CourseSummary) {
        responseField.set(response)
    }

    fun selectPose(pose:Int) {
        // LiveData's value setter must run on the main thread.
        mSelectPoseData.value=pose
    }

}
