/*
 * A practicing room item for home content that adds nothing to HomeContentViewModel.
 */
package unnamed

import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus_base.base.BaseViewModel

class PracticingRoomItem(viewModel: BaseViewModel, contentEntity: PracticingRoomDetailEntity.ItemContentEntity) : HomeContentViewModel(viewModel, contentEntity)
