/*
 * Turns a home module's JSON content into a list of hot-aim entries, shows them in a RecyclerView
 * through data binding, and returns a HotAimItem that wraps this factory. initData has to run
 * first, because it stores moduleSort and mName, which the click handler and the display logging
 * read later. Each bound row gets a press animation and a click listener that logs the click and
 * opens the entry's url from the current activity. When parsing gives null, the base class's
 * result is returned and the list is left unchanged.
 */
package com.sysato.taurus.ui.main.datasource.data.hotAim

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.HomeHotAimEntity
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.log.HomeLogger
import com.sysato.taurus_common.router.TaurusRouter
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.AppManager
import unnamed.ButtonAnimUtils
import unnamed.HomeCourseCardBinder
import unnamed.HotAimItem
import unnamed.JsonParserHolder
import unnamed.ModuleInfo
import unnamed.SafeClickListener
import unnamed.ViewBindingBase

class HomeHotAimFactory : HomeCourseCardBinder() {

    /**
     * Set from the module name in initData. The click listener reads it when the row is tapped,
     * not when the row is bound, so a later initData changes what older rows log.
     */
    var mName: String? = null
    val itemsList = ObservableArrayList<HomeHotAimEntity>()
    val adapter: BindingRecyclerViewAdapter<HomeHotAimEntity> = object : BindingRecyclerViewAdapter<HomeHotAimEntity>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            @LayoutRes layoutRes: Int,
            position: Int,
            item: HomeHotAimEntity
        ) {
            // The super call binds the hotAimEntity variable first, and the animation and listener
            // are added after it.
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            (binding as ViewBindingBase).root.apply {
                ButtonAnimUtils.commonBtnStateListAnim(this)
                // Every rebind replaces the listener, so the listener always holds the item and
                // position from the latest bind.
                setOnClickListener(SafeClickListener {
                    HomeLogger.clickHotAim(item, position, mName, moduleSort)
                    val currentActivity = AppManager.getAppManager().currentActivity()
                    TaurusRouter.open(currentActivity, item.url)
                })
            }
        }
    }

    val itemBinding: ItemBinding<HomeHotAimEntity> = ItemBinding.of(BR.hotAimEntity, R.layout.item_card_hot_aim)

    override fun initData(content: String?, homeModule: HomeIndex.HomeModule?): ModuleInfo? {
        moduleSort = homeModule?.sort
        mName=homeModule?.name
        val fromJson =
            JsonParserHolder.parser.fromJson(content, Array<HomeHotAimEntity>::class.java)
        // An empty array still passes this check: the list is cleared and a module with no entries
        // is returned.
        if (fromJson != null) {
            itemsList.clear()
            itemsList.addAll(fromJson)
            // Every entry is logged as displayed as soon as the data loads, with a zero-based
            // index.
            logAinDisplay(moduleSort,mName)
            val moduleInfo = HotAimItem(this)
            moduleInfo.moduleName = homeModule?.name
            return moduleInfo
        }
        return super.initData(content, homeModule)
    }

    fun logAinDisplay(moduleSort: Long?,mName: String?){
        itemsList.forEachIndexed { index, e ->
            HomeLogger.displayHotAim(e,index,mName, moduleSort)
        }
    }
}
