/*
 * Binding adapter for plan users: after the default binding it resizes the avatar image to 24 dp
 * for the user whose isMine() is true and 16 dp for everyone else.
 */
package unnamed

import androidx.databinding.ViewDataBinding
import com.sysato.taurus.ui.main.datasource.entity.PlanProcessingUser
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class UserItemAdapter : BindingRecyclerViewAdapter<PlanProcessingUser.User>() {

    override fun onBindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: PlanProcessingUser.User?) {
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        // Other binding types and null items keep their default layout.
        if (binding is PlanUserItemBinding && item != null) {
            val layoutParams = binding.avatarImage.layoutParams
            // Both branches set a size because bound views are reused, so a size left from an
            // earlier item must be overwritten.
            if (item.isMine()) {
                layoutParams.width = DimensionUtils.getDp(24)
                layoutParams.height = DimensionUtils.getDp(24)
            } else {
                layoutParams.width = DimensionUtils.getDp(16)
                layoutParams.height = DimensionUtils.getDp(16)
            }
            // Assigning the params back makes the view apply the new size.
            binding.avatarImage.layoutParams = layoutParams
        }
    }

}
