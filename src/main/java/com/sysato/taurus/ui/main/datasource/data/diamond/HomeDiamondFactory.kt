/*
 * Turns the render section of a home module into a grid of diamond entries, shown through a
 * data-binding RecyclerView adapter, and records click and display tracking events. initData
 * round-trips homeModule.render through JSON into HomeRenderEntity, replaces diamondList with its
 * items and returns a HomeDiamondHolder named after the module. Without a module or items, it
 * defers to the parent. initView attaches the shared spacing decoration and logs a display event.
 */
package com.sysato.taurus.ui.main.datasource.data.diamond

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.datasource.entity.HomeRenderEntity
import com.sysato.taurus.widget.GridSpacingItemDecoration
import com.sysato.taurus_common.router.TaurusRouter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.BuriedPointTracker
import unnamed.DisplayUtils
import unnamed.HomeDiamondHolder
import unnamed.ItemHomeDiamondViewBinding
import unnamed.HomeCourseCardBinder
import unnamed.ModuleInfo
import unnamed.HomeRenderItemBinding
import unnamed.SafeClickListener2
import unnamed.fromJson
import unnamed.toJson

class HomeDiamondFactory : HomeCourseCardBinder() {

    /**
     * A single instance is created lazily, so initView can remove it and add it back again.
     */
    private val itemDecoration by lazy {
        GridSpacingItemDecoration(
            DisplayUtils.getDp(12),
            4
        )
    }

    /**
     * An observable list, so bound views follow the clear and addAll done in initData.
     */
    val diamondList = ObservableArrayList<HomeRenderEntity.Item>()
    /**
     * Each item is bound to the item variable of item_diamond_view.
     */
    val diamondBinding: ItemBinding<HomeRenderEntity.Item> = ItemBinding.of(BR.item, R.layout.item_diamond_view)
    val diamondAdapter =
        object : BindingRecyclerViewAdapter<HomeRenderEntity.Item>() {
            override fun onBindBinding(
                binding: ViewDataBinding,
                variableId: Int,
                layoutRes: Int,
                position: Int,
                item: HomeRenderEntity.Item?
            ) {
                super.onBindBinding(binding, variableId, layoutRes, position, item)
                // Only bindings of type HomeRenderItemBinding with a non-null item get the click
                // handler.
                if (binding is HomeRenderItemBinding && item != null) {
                    binding.root.setOnClickListener(SafeClickListener2 {
                        // Read before cacheMarkTime, so the logged highlight flag is the one shown
                        // when the user clicked.
                        val isMarkNew = item.isMarkNew
                        item.cacheMarkTime()
                        TaurusRouter.open(it.context, item.jumpUrl)
                        BuriedPointTracker.buriedPointV2(
                            "tab_main", "click"
                        ) { map ->
                            map.put("element_name", "vajra_position")
                            // The sequence number is 1-based. Adapter position 0 is logged as "1".
                            map.put("seq_num", (position + 1).toString())
                            map.put("is_highlighted", if (isMarkNew) "1" else "0")
                        }
                    })
                }
            }
        }

    override fun initData(
        content: String?,
        homeModule: HomeIndex.HomeModule?
    ): ModuleInfo? {
        homeModule ?: return super.initData(content, homeModule)
        moduleSort = homeModule.sort
        // Serialising render and parsing it again converts its untyped form into HomeRenderEntity.
        val json = homeModule.render?.toJson()
        val bean = json?.fromJson(HomeRenderEntity::class.java)
        bean?.let {
            // A null items list leaves the previous diamondList untouched. An empty list clears it
            // and still returns a holder.
            it.items?.let { list ->
                diamondList.clear()
                diamondList.addAll(list)
                return HomeDiamondHolder(this).apply {
                    moduleName = homeModule.name
                }
            }
        }
        return super.initData(content, homeModule)
    }

    fun initView(binding : ItemHomeDiamondViewBinding) {
        // Removing the decoration first keeps repeated initView calls on the same RecyclerView
        // from stacking duplicate spacing.
        binding.recyclerView.removeItemDecoration(itemDecoration)
        binding.recyclerView.addItemDecoration(itemDecoration)
        // A display event is sent on every initView call.
        BuriedPointTracker.buriedPointV2("tab_main", "display") {
            it.put("element_name", "vajra_position")
        }
    }
}
