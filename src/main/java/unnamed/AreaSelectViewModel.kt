package unnamed

import androidx.databinding.ObservableField
import com.sysato.taurus.ui.login.datasource.entity.AreaSelectEntity

/**
 * One row of the area list; a click chooses its code.
 */
class AreaSelectViewModel(
    private val parent: AreaSelectListViewModel,
    entity: AreaSelectEntity
) {
    @JvmField
    val mAreaSelectEntity = ObservableField(entity)

    fun onClickItem() {
        parent.choose(mAreaSelectEntity.get()?.value)
    }
}
