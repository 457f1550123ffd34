/*
 * Fills the live-course card list from a module's JSON and binds the start, recommend and ended
 * states of each course row. initData replaces livingList with the parsed items plus a trailing
 * empty string, and livingItemBind maps that string to the footer layout. A card item is returned
 * only when the first entry has liveInfo. bindLiveItem runs for each bound row and hands playback
 * to the home player manager when the start button is tapped.
 */
package com.sysato.taurus_main.datasource.data.live

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.HomeContent
import com.sysato.taurus_main.datasource.entity.HomeIndex.HomeModule
import com.sysato.taurus_main.home.model.HomeModel
import unnamed.BR
import unnamed.ButtonAnim
import unnamed.GsonUtils
import unnamed.HomeItemBinding
import unnamed.HomeLiveCardItem
import unnamed.HomeBaseItem
import com.sysato.utils.Logger
import unnamed.OnViewClickListener
import unnamed.ResourceUtils
import unnamed.gone
import unnamed.isNull
import unnamed.visible

class HomeLiveItemFactory(model: HomeModel? = null) : BaseHomeLiveItemFactory(model) {

    override fun initData(data: String, module: HomeModule?): HomeBaseItem {
        this.moduleSort = module?.sort
        return GsonUtils.parser.fromJson<List<HomeContent>>(data, LiveContentListToken().type).let { list ->
            if (list?.isNotEmpty() == true && list[0].liveInfo != null) {
                this.moduleSort = module?.sort
                resetLiveDataCallback = null
                livingList.clear()
                livingList.addAll(list)
                // trailing footer item
                livingList.add("")
                // A full data change is notified, since the new size may differ from the old list.
                livingAdapter.notifyDataSetChanged()
                return@let HomeLiveCardItem(this).also {
                    it.moduleName = module?.name
                }
            }
            // An empty or null list, or a first entry without liveInfo, falls back to the base
            // item and leaves livingList unchanged.
            super.initData(data, module)
        }
    }

    /**
     * The layout is chosen by item class: the String footer and the HomeContent rows each get
     * their own binding variable and layout.
     */
    override val livingItemBind: HomeItemBinding<Any> =
        HomeItemBinding<Any>().apply {
            map(String::class.java, BR.footer, R.layout.item_rebounce_sticky_footer)
            map(HomeContent::class.java, BR.homeContent, R.layout.main_live_booking_course_view)
        }

    override fun bindLiveItem(holder: RecyclerView.ViewHolder, position: Int, homeContent: HomeContent) {
        val recommendDesc = homeContent.recommend?.sourceDesc
        val liveInfo = homeContent.liveInfo
        val tvRecommend = holder.itemView.findViewById<TextView>(R.id.tvRecommend)
        // A blank or missing source description leaves the label empty instead of showing the
        // format text.
        tvRecommend.text = recommendDesc?.takeIf { !it.isBlank() }?.let {
            ResourceUtils.getString(R.string.live_card_recommend_format, recommendDesc)
        } ?: ""
        val ivHomeLiveStartBtn = holder.itemView.findViewById<View>(R.id.ivHomeLiveStartBtn)
        val loadingAni = holder.itemView.findViewById<View>(R.id.loading_ani)
        // Rows are recycled, so the button is re-enabled on every bind; otherwise a row last bound
        // to an ended course would stay disabled.
        ivHomeLiveStartBtn.isEnabled = true
        // Without live info or a stream URL there is nothing to play, so the button is hidden.
        if (isNull(liveInfo) || liveInfo?.playStreamUrl.isNullOrBlank()) {
            gone(ivHomeLiveStartBtn)
        } else {
            // The loading animation and button are reset only while clHomeLiveLayout is hidden;
            // while it is visible, their current state is left as it is.
            if (!holder.itemView.findViewById<View>(R.id.clHomeLiveLayout).isVisible) {
                gone(loadingAni)
                visible(ivHomeLiveStartBtn)
            }
            ButtonAnim.commonBtnStateListAnim(ivHomeLiveStartBtn)
            ivHomeLiveStartBtn.setOnClickListener(OnViewClickListener {
                // The button hides on tap, and startPlay receives this row's position, view, live
                // info and content id.
                gone(ivHomeLiveStartBtn)
                homeModel?.homeModuleManager?.homePlayerManager?.startPlay(position = position, itemView = holder.itemView, playItem = liveInfo, contentId = homeContent.contentId)
            })
        }
        // An ended course overrides the branch above: the button is hidden and disabled, the end
        // layout is shown and the live layout is hidden. A row that has not ended only hides the
        // end layout.
        if (liveInfo?.isEnded == true) {
            Logger.i("HomePlayerManager", "onViewHolderBind isEnded  $liveInfo")
            gone(ivHomeLiveStartBtn)
            ivHomeLiveStartBtn.isEnabled = false
            visible(holder.itemView.findViewById<View>(R.id.rlEndLayout))
            gone(holder.itemView.findViewById<View>(R.id.clHomeLiveLayout))
        } else {
            gone(holder.itemView.findViewById<View>(R.id.rlEndLayout))
        }
    }
}
