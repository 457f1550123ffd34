/*
 * Turns a JSON array of hot-aim entries into the home module's list and binds each entry to a
 * clickable card. `initData` replaces the contents of `itemsList` and wraps the factory in a
 * `HomeHotAimItem`; if parsing gives null, it falls back to `super.initData`. `itemBinding` ties
 * each entity to the `item_card_hot_aim` layout. The adapter then adds a press animation, display
 * logging and click routing to each card it binds.
 */
package com.sysato.taurus_main.datasource.data.hotAim

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.HomeHotAimEntity
import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.sysato.taurus_main.log.HomeLogger
import unnamed.AppManager
import unnamed.BR
import unnamed.BindingAdapter
import unnamed.HomeBaseFactory
import unnamed.HomeBaseItem
import unnamed.HomeHotAimItem
import unnamed.ItemBinding
import unnamed.ItemCardHotAimBinding
import unnamed.JsonUtils
import unnamed.LambdaClickListener
import unnamed.ViewAnimUtils

class HomeHotAimFactory : HomeBaseFactory() {

    val itemsList = ObservableArrayList<HomeHotAimEntity>()

    val adapter = object : BindingAdapter<HomeHotAimEntity>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: HomeHotAimEntity
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // This runs on every bind, so a card that is bound again while scrolling is logged
            // again.
            HomeLogger.displayHotAim()
            // The cast depends on `itemBinding` always using the `item_card_hot_aim` layout.
            val root = (binding as ItemCardHotAimBinding).root
            ViewAnimUtils.commonBtnStateListAnim(root)
            root.setOnClickListener(LambdaClickListener {
                HomeLogger.clickHotAim(item, position)
                // The link opens from the activity that is current at click time, not the one
                // present at bind time.
                TaurusRouter.open(AppManager.getAppManager().currentActivity(), item.url)
            })
        }
    }

    override fun initData(originJson: String?, module: HomeIndex.HomeModule?): HomeBaseItem? {
        // The sort value is stored before parsing, so it stays set even when the parse fails and
        // the super fallback is used.
        moduleSort = module?.sort
        return JsonUtils.getParser().fromJson(originJson, Array<HomeHotAimEntity>::class.java)
            ?.let { hotAimEntities ->
                itemsList.clear()
                itemsList.addAll(hotAimEntities)
                // The item holds the factory itself, which gives it access to `itemsList`,
                // `adapter` and `itemBinding`.
                HomeHotAimItem(this).apply { moduleName = module?.name }
            } ?: super.initData(originJson, module)
    }

    val itemBinding =
        ItemBinding.of<HomeHotAimEntity>(BR.hotAimEntity, R.layout.item_card_hot_aim)


}
