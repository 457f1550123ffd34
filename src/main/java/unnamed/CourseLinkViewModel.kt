package unnamed

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The course's sections on the detail page, one row per section.
 */
class CourseLinkViewModel(application: Application) : NewCourseDetailViewModel(application) {
    val observableList = ObservableArrayList<CourseLinkItemViewModel>()
    val itemBinding: ItemBinding<CourseLinkItemViewModel> =
        ItemBinding.of(BR.viewModel, R.layout.item_course_detail_movement)
}
