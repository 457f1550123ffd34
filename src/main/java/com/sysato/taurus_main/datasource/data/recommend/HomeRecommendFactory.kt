/*
 * Builds the home page recommendation module, in which initData parses a JSON array of HomeContent
 * into recommendList, appends an empty string as a footer entry and refreshes the adapter. The
 * init block maps String entries to a text footer layout and HomeContent entries to a course card
 * layout. The adapter fills each card's label and tags and logs a display event. It also sets a
 * click that logs a click event and opens course detail by contentId. moduleSort is set in
 * initData and read at bind and click time, so cards log the sort of the latest loaded module.
 */
package com.sysato.taurus_main.datasource.data.recommend

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.HomeContent
import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.sysato.taurus_main.log.HomeLogger
import com.google.gson.reflect.TypeToken
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.BindingAdapter
import unnamed.CardInfoHelper
import unnamed.DeviceConnectManager
import unnamed.HomeBaseFactory
import unnamed.HomeBaseItem
import unnamed.HomeItemBinding
import unnamed.HomeRecommendItem
import unnamed.ItemType
import unnamed.JsonUtils
import unnamed.LambdaClickListener

class HomeRecommendFactory : HomeBaseFactory() {
    /**
     * Subclassing TypeToken keeps the generic List<HomeContent?> type at runtime, so Gson can
     * parse the JSON into HomeContent objects.
     */
    private class HomeContentListType : TypeToken<List<HomeContent?>?>()

    /**
     * onBindViewHolder reads entries by adapter position, so this order must match the adapter's
     * rows: course entries first, then one String footer.
     */
    val recommendList = ArrayList<Any>()

    val recommendItemBind: HomeItemBinding<Any>
    val recommendAdapter: BindingAdapter<Any>

    init {
        recommendItemBind = HomeItemBinding()
        /**
         * The empty string that initData appends resolves here to the TEXT type and the footer
         * layout.
         */
        recommendItemBind.map(String::class.java, ItemType.TEXT, R.layout.item_rebounce_sticky_footer)
        recommendItemBind.map(HomeContent::class.java, ItemType.COURSE, R.layout.main_recommended_course_card_view)

        recommendAdapter = object : BindingAdapter<Any>() {
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
                super.onBindViewHolder(holder, position, payloads)
                // Marks each holder as non-recyclable, so its views are not reused for other
                // positions.
                holder.setIsRecyclable(false)
                // Only HomeContent gets extra binding; the String footer gets only the super call.
                when (val itemData = recommendList[position]) {
                    is HomeContent -> {
                        CardInfoHelper.setUpCommonCardInfo(holder.itemView.findViewById<TextView>(R.id.tvLabel), itemData.period, itemData.coachName(), itemData.intensity)
                        handleCourseTag(itemData, holder.itemView.findViewById(R.id.llLabelTag), holder.itemView.findViewById(R.id.llLabelEquipment))
                        // Logs a 1-based slot, so position 0 is reported as "1".
                        HomeLogger.displayRecommend(
                            itemData.contentId.toString(),
                            "multi_column", "content_card", (position + 1).toString(), itemData.recommend?.sourceDesc, DeviceConnectManager.getInstance().isConnected, moduleSort
                        )
                        // The listener captures this bind's itemData and position, while
                        // moduleSort is read at click time.
                        holder.itemView.setOnClickListener(LambdaClickListener {
                            HomeLogger.clickRecommend(
                                itemData.contentId.toString(),
                                "multi_column",
                                "content_card",
                                (position + 1).toString(),
                                itemData.recommend?.sourceDesc,
                                DeviceConnectManager.getInstance().isConnected,
                                moduleSort
                            )
                            ARouter.getInstance().build("/taurus/NewCourseDetailActivity").withString("contentId", itemData.contentId.toString()).navigation()
                        })
                    }
                }
            }
        }
    }

    override fun initData(data: String?, module: HomeIndex.HomeModule?): HomeBaseItem? {
        // Stored before parsing, so it is also set when the base fallback runs.
        this.moduleSort = module?.sort
        val listData = JsonUtils.parser.fromJson<List<Any>?>(data, HomeContentListType().type)
        // On a null or empty parse, the previous list and adapter state stay untouched.
        return if (listData.isNullOrEmpty()) {
            super.initData(data, module)
        } else {
            recommendList.clear()
            recommendList.addAll(listData)
            // Makes the footer the final row, so three courses give four entries.
            recommendList.add("")
            // The whole list is refreshed, since its size may differ from the previous load.
            recommendAdapter.notifyDataSetChanged()
            // Returns an item wrapping this factory and carrying the module name.
            HomeRecommendItem(this).apply { moduleName = module?.name }
        }
    }

}
