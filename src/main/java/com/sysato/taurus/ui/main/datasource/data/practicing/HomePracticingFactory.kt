/*
 * Builds a practicing-card model from a home module: it stores the sort, server time, jump URL and
 * an optional render entity, and parses the content into a practicing entity. initView later picks
 * one of three card states from that entity, fills the title, count, caption and avatars, and logs
 * the display. A click logs the same status and opens the stored jumpUrl. initData must come
 * first, since initView returns early without an entity and reads serverTime and jumpUrl set
 * there.
 */
package com.sysato.taurus.ui.main.datasource.data.practicing

import androidx.databinding.ObservableField
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.datasource.entity.HomePracticingEntity
import com.sysato.taurus.ui.main.datasource.entity.HomeRenderEntity
import com.sysato.taurus.ui.main.log.HomeLogger
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.HomeCourseCardBinder
import unnamed.HomePracticingViewModel
import unnamed.ItemHomePracticingViewBinding
import unnamed.JsonParserHolder
import unnamed.JsonUtils
import unnamed.ModuleInfo
import unnamed.ResourceHelper
import unnamed.SafeClickListener2
import unnamed.dp
import unnamed.gone
import unnamed.setCommonBtnStateAnim
import unnamed.visible

class HomePracticingFactory : HomeCourseCardBinder() {
    val practicingEntity = ObservableField<HomePracticingEntity>()
    val practicingRenderEntity = ObservableField<HomeRenderEntity>()
    /**
     * Stays 0 until initData runs. It is only read for the running-time title in the state that is
     * neither active nor look-forward.
     */
    private var serverTime: Long = 0
    /**
     * Starts as an empty string and may be replaced with null by initData. The click handler opens
     * it.
     */
    private var jumpUrl: String? = ""

    /**
     * With no users the whole root layout is hidden, not just the avatars.
     */
    private fun initUsers(fj: ItemHomePracticingViewBinding, list: List<String>?) {
        if (list.isNullOrEmpty()) {
            fj.rootLayout.gone()
        } else {
            fj.rootLayout.visible()
            fj.avatarOverlap.run {
                removeAllAvatar()
                addAvatar(list, 8.dp)
            }
        }
    }

    /**
     * Returns the render entity's background when there is one. If the render is absent or its
     * background is null, it returns a bundled mipmap resource id, which is why the return type is
     * Any.
     */
    fun getBackground(): Any {
        return practicingRenderEntity.get()?.getBackground() ?: R.mipmap.ic_home_course_compelete_image
    }

    /**
     * moduleSort, serverTime and jumpUrl are set before parsing, so they keep their new values
     * even when the content fails to parse and super's result is returned.
     */
    override fun initData(content: String?, homeModule: HomeIndex.HomeModule?): ModuleInfo? {
        if (homeModule != null) {
            moduleSort = homeModule.sort
            serverTime = homeModule.serverTime
            jumpUrl = homeModule.jumpUrl
            // The render object is converted by serializing it to JSON and reading it back as
            // HomeRenderEntity. If any step yields null, the previously stored render is left in
            // place.
            homeModule.render?.let {
                JsonUtils.toJson(it)?.let { json ->
                    JsonUtils.fromJson<HomeRenderEntity>(json, HomeRenderEntity::class.java)?.let { render ->
                        practicingRenderEntity.set(render)
                    }
                }
            }
            val entity = JsonParserHolder.getParser().fromJson(content, HomePracticingEntity::class.java)
            if (entity != null) {
                practicingEntity.set(entity)
                return HomePracticingViewModel(this).apply {
                    moduleName = homeModule.name
                }
            }
        }
        return super.initData(content, homeModule)
    }

    fun initView(binding: ItemHomePracticingViewBinding) {
        val contentEntity = practicingEntity.get() ?: return
        var applyUser: List<String>?
        // Card status reported to the logger: 0 active, 1 otherwise, 2 look forward
        val status: Int
        val data1: String?
        val data2: Long?
        if (contentEntity.isActive()) {
            status = 0
            binding.frameContainer.visible()
            binding.titleText.text = contentEntity.musicName()
            applyUser = contentEntity.applyUser
            // Example: applyUser empty and subscribeCount "30" gives valueText "30" with the
            // join_member caption and subscriber avatars. A non-empty applyUser instead shows
            // applyCount with the join_people caption.
            if (applyUser.isNullOrEmpty()) {
                data1 = contentEntity.subscribeCount
                binding.captionText.setText(R.string.home_practicing_join_member)
                applyUser = contentEntity.subscribeUsers
            } else {
                data1 = contentEntity.applyCount
                binding.captionText.setText(R.string.home_practicing_join_people)
            }
            binding.valueText.text = data1
        } else if (contentEntity.isLookForward()) {
            status = 2
            binding.frameContainer.gone()
            binding.titleText.text = ResourceHelper.getString(R.string.home_coming_soon)
            applyUser = contentEntity.subscribeUsers
            binding.valueText.text = contentEntity.subscribeCount
            binding.captionText.setText(R.string.home_practicing_join_member)
        } else {
            status = 1
            binding.frameContainer.gone()
            // Running time is computed against the server time taken from the module, not the
            // device clock.
            binding.titleText.text = contentEntity.getRunningTime(serverTime)
            applyUser = contentEntity.subscribeUsers
            binding.valueText.text = contentEntity.subscribeCount
            binding.captionText.setText(R.string.home_practicing_join_member)
        }
        // The content id is null whenever seriesStadiumInfo or stadiumInfo is missing, and null is
        // logged as is.
        data2 = contentEntity.seriesStadiumInfo?.stadiumInfo?.contentId
        HomeLogger.displayPracticingCard(data2, moduleSort, status)
        binding.cardContainer.run {
            setCommonBtnStateAnim()
            // The listener captures the status from this bind, so a click reports the state the
            // card was displayed in.
            setOnClickListener(SafeClickListener2 { view ->
                HomeLogger.clickPracticingCard(contentEntity.seriesStadiumInfo?.stadiumInfo?.contentId, moduleSort, status)
                TaurusRouter.open(view.context, jumpUrl)
            })
        }
        // This runs last, after the state branch has chosen the list. An empty list hides the
        // whole root layout.
        initUsers(binding, applyUser)
    }
}
