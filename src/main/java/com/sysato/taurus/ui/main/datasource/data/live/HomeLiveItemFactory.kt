/*
 * Fills the home live schedule list and binds each live row. A row shows a source label, a play
 * button that starts playback through the home player manager, and an ended overlay. initData
 * parses the module JSON when the first entry has liveInfo. It then replaces livingList with the
 * entries plus a trailing empty string, refreshes the adapter and returns a HomeLiveItemModel
 * wrapping this factory. All other content goes to the parent implementation.
 */
package com.sysato.taurus.ui.main.datasource.data.live

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.home.model.HomeModel
import com.google.gson.reflect.TypeToken
import unnamed.AppLog
import unnamed.ButtonAnimUtils
import unnamed.HomeLiveItemModel
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.JsonParserHolder
import unnamed.ModuleInfo
import unnamed.ResourceHelper
import unnamed.SafeClickListener2
import unnamed.gone
import unnamed.isNull
import unnamed.visible

/**
 * 主页直播计划信息
 */
class HomeLiveItemFactory(homeModel: HomeModel? = null) : BaseHomeLiveItemFactory(homeModel) {
    /**
     * Chooses the layout by item class: String items, meaning the trailing "" row, use the empty
     * layout, and HomeContent rows use the left item layout.
     */
    override val livingItemBind: OnItemBindClass<Any> = OnItemBindClass<Any>().apply {
                map(String::class.java, BR.vmHomeFitnessEmpty, R.layout.item_home_fitness_empty)
                map(
                    HomeContent::class.java,
                    BR.vmHomeFitnessLeft,
                    R.layout.item_home_fitness_left
                )
            }


    override fun bindLiveItem(holder: RecyclerView.ViewHolder, position: Int, homeContent: HomeContent) {
        //含直播
        val recommend = homeContent.recommend
        val contentLabel = recommend?.sourceDesc

        val liveInfo = homeContent.liveInfo

        holder.itemView.apply {
            val tvContentLabel: TextView = findViewById(R.id.tv_content_label)
            // The label is shown only for a non-blank sourceDesc, formatted through a string
            // resource. Otherwise it is set to empty so a recycled view does not keep old text.
            tvContentLabel.text = if (contentLabel.isNullOrBlank().not()) {
                ResourceHelper.getString(R.string.share_content_with_auth_name, contentLabel)
            } else {
                ""
            }
            //直播播放
            val startBtn: View = findViewById(R.id.layout_play)
            val progress: View = findViewById(R.id.layout_playing)

            // Enabled again on every bind, because the ended branch below disables it on recycled
            // views.
            startBtn.isEnabled = true
            // The play button is offered only when liveInfo exists and has a non-blank stream URL.
            if (!liveInfo.isNull() && !(liveInfo?.playStreamUrl.isNullOrBlank())) {
                val vPlaying: View = this.findViewById(R.id.clHomeLiveLayout)
                // If the player layout is already visible in this row, the button and progress
                // views are left as they are.
                if (vPlaying.visibility != View.VISIBLE) {
                    progress.gone()
                    startBtn.visible()
                }
                ButtonAnimUtils.commonBtnStateListAnim(startBtn)
                // Hides the button, then asks the player manager to play this item's stream in
                // this item view at this position.
                startBtn.setOnClickListener(SafeClickListener2 {
                    startBtn.gone()
                    homeModel?.homeModuleManager?.homePlayerManager?.startPlay(
                        position, this, liveInfo, homeContent.contentId
                    )
                })
            } else {
                startBtn.gone()
            }
            // The ended state wins over the play setup above: it hides and disables the button,
            // shows the end layout and hides the player layout. In every other case the end layout
            // is hidden.
            if (liveInfo?.isEnded() == true) {
                AppLog.i("HomePlayerManager", "onViewHolderBind isEnded  $liveInfo")
                startBtn.gone()
                startBtn.isEnabled = false
                val eLayout: View = holder.itemView.findViewById(R.id.rlEndLayout)
                eLayout.visible()
                val playLayout: View = holder.itemView.findViewById(R.id.clHomeLiveLayout)
                playLayout.gone()
            } else {
                val eLayout: View = holder.itemView.findViewById(R.id.rlEndLayout)
                eLayout.gone()
            }
        }

    }


    override fun initData(content: String?, homeModule: HomeIndex.HomeModule?): ModuleInfo? {
        moduleSort = homeModule?.sort
        val organizeContent = JsonParserHolder.parser.fromJson<List<HomeContent>>(
            content,
            object : TypeToken<List<HomeContent>>() {}.type
        )

        // Only content whose first entry has liveInfo is handled here.
        if (!organizeContent.isNullOrEmpty() && organizeContent[0].liveInfo != null) {
            moduleSort = homeModule?.sort
            resetLiveDataCallback = null
            livingList.clear()
            livingList.addAll(organizeContent)
            // The trailing "" maps to the empty layout, so the list always has one extra row; for
            // example, 3 entries give 4 rows.
            livingList.add("")
            // A full data change is notified, since the new size may differ from the old list.
            livingAdapter.notifyDataSetChanged()

            return HomeLiveItemModel(this).apply {
                moduleName = homeModule?.name
            }
        }
        // Empty content, or content without liveInfo, falls back to the parent implementation.
        return super.initData(content, homeModule)
    }
}
