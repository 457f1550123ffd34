package unnamed

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sysato.taurus.R
import com.sysato.taurus.ui.login.datasource.entity.AreaSelectEntity
import com.sysato.taurus_base.base.BaseViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The area code screen: loads the calling codes, marks the one in use and hands on the one the
 * user picks.
 */
class AreaSelectListViewModel(application: Application) : BaseViewModel(application) {

    /** The code chosen before the screen opened; its row shows as selected. */
    @JvmField
    var currentAreaCode: String? = null

    val items = ObservableArrayList<AreaSelectViewModel>()

    val itemBinding: ItemBinding<AreaSelectViewModel> =
        ItemBinding.of(BR.viewModel, R.layout.item_area_select)

    private val areaCodeLiveData = MutableLiveData<String>()

    fun getAreaCodeLiveData(): LiveData<String> = areaCodeLiveData

    fun getAreaCode() {
        AuthApi.getAreaCodeInfo(object : ApiCallback<List<AreaSelectEntity>>(this) {
            override fun onSuccess(data: List<AreaSelectEntity>?) {
                items.clear()
                data?.forEach {
                    it.isSelected = it.value == currentAreaCode
                    items.add(AreaSelectViewModel(this@AreaSelectListViewModel, it))
                }
            }
        })
    }

    fun choose(code: String?) {
        if (code != null) {
            areaCodeLiveData.value = code
        }
    }
}
