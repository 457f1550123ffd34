/*
 * Base model for modular list items. roomResultInfo is read from the view model on every access.
 * modularId and order default to 0.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.entity.RoomResultInfo

/*
base模板
*/
abstract class ModularItem(viewModel: ListViewModel) : BaseItemViewModel<ListViewModel>(viewModel) {
    val roomResultInfo: RoomResultInfo?
        get() = viewModel.roomResultInfo
    var modularId: Long=0L
    var order: Int=0


    /**
     * The default does nothing; subclasses bind their own views.
     */
    open fun bindViewHolder(holder: RecyclerView.ViewHolder,position:Int) {}

}
