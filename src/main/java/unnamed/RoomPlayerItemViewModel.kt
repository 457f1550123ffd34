/*
 * List item model wrapping one room player, opening the player's personal page on tap and deciding
 * whether a coach view is visible.
 */
package unnamed

import android.view.View
import androidx.databinding.ObservableField
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils

class RoomPlayerItemViewModel(viewModel: BaseViewModel, data: PracticingRoomDetailEntity.RoomPlayerEntity,private val onClick: (data: PracticingRoomDetailEntity.RoomPlayerEntity)->Unit) :
    BaseItemViewModel<BaseViewModel>(viewModel) {
    val content = ObservableField<PracticingRoomDetailEntity.RoomPlayerEntity>()
    init {
        content.set(data)
    }
    fun gotoPersonalDetail() {
        val data = content.get()
        data?.let {
            // Anonymous players other than the current user only get a toast; their page is not
            // opened, and a null anonymous flag counts as not anonymous.
            if(it.anonymous == true && !it.isOwn()){
                ToastUtils.showToast(R.string.virgo_anonymous_user)
            }else {
                // Without a current activity nothing happens, and the onClick callback is not run
                // either.
                val context = AppManager.getAppManager().currentActivity() ?: return
                onClick(data)
                RoleUtils.gotoPersonalHomePage(
                    context, it.userRoles,
                    it.accountId.toString()
                )
            }
        }
    }

    fun showCoach():Int {
        val data = content.get()
        // INVISIBLE rather than GONE keeps the layout space; a missing entity or a room owner
        // hides it.
        if (data != null && RoleUtils.isCoachRole(data.userRoles) && !data.isRoomOwner()) {
            return View.VISIBLE
        } else {
            return View.INVISIBLE
        }
    }
}
