/*
 * Binds live course cards on a home tab. A class-keyed binding sends String items to an empty-tab
 * layout and week entries to a listener that picks a layout per entry. For each bound live card,
 * bindLiveItem sets the source text and decides whether the play button shows. A tap on that
 * button hands the card to the home player manager.
 */
package com.sysato.taurus.ui.main.datasource.data.tab

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.data.live.BaseHomeLiveItemFactory
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.datasource.entity.HomeLatestWeek
import com.sysato.taurus.ui.main.home.model.HomeModel
import unnamed.ButtonAnimUtils
import unnamed.SysatoLog
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.ItemBindListener
import unnamed.ModuleInfo
import unnamed.ResourceHelper
import unnamed.SafeClickListener2
import unnamed.gone
import unnamed.isNull
import unnamed.visible

class LiveItemFactory(homeModel: HomeModel? = null) : BaseHomeLiveItemFactory(homeModel) {

    // Picks the item layout by the kind of week entry.
    private val latestWeekItemBind: ItemBindListener<HomeLatestWeek> =
        ItemBindListener<HomeLatestWeek> { binding, _, data ->
            val layoutId = when {
                // Order matters: an entry flagged as both group fitness and rhythm gets the group
                // fitness layout.
                data.isGroupFitness -> R.layout.item_conflagration_course_item
                data.isRhythm -> R.layout.item_rhythm_course_item
                else -> R.layout.item_live_course_list_item
            }
            binding.set(30, layoutId)
        }

    override val livingItemBind: OnItemBindClass<Any> =
        OnItemBindClass<Any>().apply {
            map(String::class.java, BR.item, R.layout.item_home_tab_empty)
            map(HomeLatestWeek::class.java, latestWeekItemBind)
        }


    override fun initData(content: String?, homeModule: HomeIndex.HomeModule?): ModuleInfo? {
        return super.initData(content, homeModule)
    }

    override fun bindLiveItem(holder: RecyclerView.ViewHolder, position: Int, homeContent: HomeContent) {
        val recommend = homeContent.recommend
        val sourceDesc = recommend?.sourceDesc
        val liveInfo = homeContent.liveInfo
        
        val tvSource: TextView =
            holder.itemView.findViewById(R.id.tv_source)
        // Null or blank sourceDesc clears the text; otherwise sourceDesc fills a formatted string
        // resource.
        val source = if (sourceDesc.isNullOrBlank()) "" else {
            ResourceHelper.getString(2132018766, sourceDesc)
        }
        tvSource.text = source

        val startBtn = holder.itemView.findViewById<View>(R.id.tv_play_btn)
        val progress =
            holder.itemView.findViewById<View>(R.id.play_btn_container)
        // Holders are recycled, and the ended branch below disables the button, so each bind
        // enables it again first.
        startBtn.isEnabled = true

        if (!liveInfo.isNull()) {
            if (!liveInfo?.playStreamUrl.isNullOrBlank()) {
                val liveLayout = holder.itemView.findViewById<View>(R.id.clHomeLiveLayout)
                // While the live layout is visible, the button and progress views keep their
                // current visibility.
                if (liveLayout.visibility != View.VISIBLE) {
                    progress.gone()
                    startBtn.visible()
                }
                ButtonAnimUtils.commonBtnStateListAnim(startBtn)
                // The button hides itself before playback starts. If homeModel or any manager in
                // the chain is null, nothing plays.
                startBtn.setOnClickListener(SafeClickListener2 {
                    startBtn.gone()
                    homeModel?.homeModuleManager?.homePlayerManager?.startPlay(
                        position,
                        holder.itemView,
                        liveInfo,
                        homeContent.contentId
                    )
                })
            } else {
                // A live entry with no stream URL gets no play button.
                startBtn.gone()
            }
        } else {
            startBtn.gone()
        }

        // This check runs last, so an ended stream hides and disables the button and hides the
        // live layout, even after a listener was set above.
        if (liveInfo?.isEnded() == true) {
            SysatoLog.i(
                "HomePlayerManager",
                "onViewHolderBind isEnded  $liveInfo"
            )
            startBtn.gone()
            startBtn.isEnabled = false
            val liveLayout = holder.itemView.findViewById<View>(R.id.clHomeLiveLayout)
            liveLayout.gone()
        }
    }

}
