/*
 * Turns a module's JSON content into a practicing entity, keeps it in an observable field and
 * later fills a card from it: the footer count, overlapping avatars, and two click targets with
 * fixed routes. initData must run before initView, because initView does nothing while the field
 * is empty.
 */
package com.sysato.taurus.ui.main.datasource.data.practicing

import androidx.databinding.ObservableField
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.datasource.entity.HomePracticingEntity
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.CardItem
import unnamed.HomeCardBinding
import unnamed.HomeCourseCardBinder
import unnamed.JsonParserHolder
import unnamed.ModuleInfo
import unnamed.ResourceHelper
import unnamed.SafeClickListener2
import unnamed.dp
import unnamed.gone
import unnamed.visible

class HomeMultiplayerFactory : HomeCourseCardBinder() {
    val practicingEntity = ObservableField<HomePracticingEntity>()

    /**
     * An empty or null list hides the footer text as well as the avatars, so the count set in
     * initView is hidden too. Otherwise existing avatars are removed before the new ones are
     * added.
     */
    private fun initUsers(dj: HomeCardBinding, list: List<String>?) {
        if (list.isNullOrEmpty()) {
            dj.avatarOverlap.gone()
            dj.footerText.gone()
        } else {
            dj.avatarOverlap.visible()
            dj.footerText.visible()
            dj.avatarOverlap.run {
                removeAllAvatar()
                addAvatar(list, 8.dp)
            }
        }
    }

    /**
     * A CardItem wrapping this binder is returned only when homeModule is non-null and the content
     * parses. Every other case falls back to super. moduleSort is assigned before parsing, so it
     * is kept even when parsing fails.
     */
    override fun initData(content: String?, homeModule: HomeIndex.HomeModule?): ModuleInfo? {
        if (homeModule != null) {
            moduleSort = homeModule.sort
            val entity = JsonParserHolder.getParser().fromJson(content, HomePracticingEntity::class.java)
            if (entity != null) {
                practicingEntity.set(entity)
                return CardItem(this).apply {
                    moduleName = homeModule.name
                }
            }
        }
        return super.initData(content, homeModule)
    }

    fun initView(binding: HomeCardBinding) {
        val entity = practicingEntity.get() ?: return
        var applyUser = entity.applyUser
        // When there are no applicants, the subscriber count and subscriber avatars are shown
        // instead. For example, subscribeCount "12" becomes "12" followed by the join_member
        // string, with no space between them.
        if (applyUser == null || applyUser.isEmpty()) {
            binding.footerText.text = "${entity.subscribeCount}${ResourceHelper.getString(R.string.home_practicing_join_member)}"
            applyUser = entity.subscribeUsers
        } else {
            binding.footerText.text = "${entity.applyCount}${ResourceHelper.getString(R.string.home_practicing_join_people)}"
        }
        initUsers(binding, applyUser)
        // Both routes are fixed strings and do not depend on the entity.
        binding.firstCard.setOnClickListener(SafeClickListener2 { v ->
            TaurusRouter.open(v.context, "sysato://flutter/together_room_list")
        })
        binding.secondCard.setOnClickListener(SafeClickListener2 { v ->
            TaurusRouter.open(v.context, "sysato://flutter/playground_detail")
        })

    }
}
