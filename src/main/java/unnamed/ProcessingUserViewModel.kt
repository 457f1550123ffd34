/*
 * Holds a plan's processing users for RecyclerView data binding. Each user is bound into
 * item_processing_user through BR.item, and UserItemAdapter renders the list.
 */
package unnamed

import androidx.databinding.ObservableArrayList
import com.sysato.taurus.ui.main.datasource.entity.PlanProcessingUser
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class ProcessingUserViewModel(val processingUser: PlanProcessingUser?) {
    val userList: ObservableArrayList<PlanProcessingUser.User> = ObservableArrayList()
    val userBinding: ItemBinding<PlanProcessingUser.User> = ItemBinding.of(BR.item, R.layout.item_processing_user)

    init {
        // Copied once at construction; a null plan or null user list leaves the list empty.
        processingUser?.users?.let { userList.addAll(it) }
    }

    val userAdapter: BindingRecyclerViewAdapter<PlanProcessingUser.User> = UserItemAdapter()
}
