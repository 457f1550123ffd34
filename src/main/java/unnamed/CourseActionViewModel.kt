package unnamed

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The course's movements on the detail page, one row per movement.
 */
class CourseActionViewModel(application: Application) : NewCourseDetailViewModel(application) {
    val observableList = ObservableArrayList<ActionItemViewModel>()
    val itemBinding: ItemBinding<ActionItemViewModel> =
        ItemBinding.of(BR.viewModel, R.layout.item_course_detail_action)
}
