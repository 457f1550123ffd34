package unnamed

import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus_base.base.BaseViewModel

/**
 * One course of a room with several courses; all handling comes from HomeContentViewModel, the
 * class only picks the course-item layout.
 */
class PracticingCourseItem(viewModel: BaseViewModel, contentEntity: PracticingRoomDetailEntity.ItemContentEntity) : HomeContentViewModel(viewModel, contentEntity)
