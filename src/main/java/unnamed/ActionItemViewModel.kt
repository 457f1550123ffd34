package unnamed

import androidx.databinding.ObservableField
import com.sysato.taurus.entity.TrainingMovements

/**
 * One movement row; a rest that follows the movement is recorded on the movement itself.
 */
class ActionItemViewModel(viewModel: CourseActionViewModel, item: TrainingMovements) :
    BaseItemViewModel<CourseActionViewModel>(viewModel) {
    val movement = ObservableField(item)
}
