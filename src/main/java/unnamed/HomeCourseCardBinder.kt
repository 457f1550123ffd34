/*
 * Base for home-page card binders: initData returns no ModuleInfo and cancelRequest does nothing
 * unless a subclass overrides them. handleCourseTag fills a course card's label row and equipment
 * row from a HomeContent. Label groups are added in a fixed order (ambient light, official tags,
 * specialty tags, then the challenge count and normal tags), each with its own color and
 * background pair. The label row is hidden when no label was added.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.datasource.entity.LableTag

open class HomeCourseCardBinder {
    var moduleSort: Long? = null

    open fun initData(content: String? = null, homeModule: HomeIndex.HomeModule? = null): ModuleInfo? {
        return null
    }

    fun handleCourseTag(
        homeContent: HomeContent, labelView: LinearLayout, equipmentView: LinearLayout,
        showChallengeTag: Boolean = false
    ) {
        //最前面显示“不支持自由运动”
        if (homeContent.isNonsupportFreeSport()) {
            // A course without free-sport support gets only this label; the equipment row is
            // cleared and hidden, and the early return skips every other tag.
            EquipmentIconHelper.addFreeSortsNotSupport(labelView)
            equipmentView.removeAllViews()
            gone(equipmentView)
            return
        }

        //机器
        if (homeContent.equipments != null) {
            // With null equipments the equipment row is left as it was.
            EquipmentIconHelper.createEquipmentList(homeContent.equipments, equipmentView)
        }

        //填充Label标签
        labelView.removeAllViews()
        // Needs both the course flag and a connected device that supports ambient light; the
        // background follows the challenge state, the same choice the official tags use.
        if (homeContent.atmosphereLamp == true && DeviceConnectHelper.getInstance()
                .isSupportAmbientLight()
        ) {
            val tag =
                LableTag(null, ResourceHelper.getString(R.string.course_tag_ambient_light))
            val labels: MutableList<LableTag> = ArrayList()
            labels.add(tag)
            EquipmentIconHelper.createLabels(
                labels,
                labelView,
                Pair(
                    2131099749,
                    if (homeContent.isChallenge()) R.drawable.main_shape_sfb7c65_r20 else R.drawable.main_shape_6797e4_r20
                )
            )
        }

        //官方标签
        val importLabels: MutableList<LableTag> = ArrayList()
        if (homeContent.importTags != null) {
            importLabels.addAll(homeContent.importTags)
        }
        val pair =
            Pair(2131099749, if (!homeContent.isChallenge()) R.drawable.main_shape_6797e4_r20 else R.drawable.main_shape_sfb7c65_r20)
        EquipmentIconHelper.createLabels(importLabels, labelView, pair)

        //专项训练标签
        val specialtyLabels: MutableList<LableTag> = ArrayList()
        if (homeContent.specialtyTags != null) {
            specialtyLabels.addAll(homeContent.specialtyTags)
        }
        EquipmentIconHelper.createLabels(
            specialtyLabels,
            labelView,
            Pair(2131099721, R.drawable.main_shape_special_r20)
        )

        //自定义标签
        val normalLabels: MutableList<LableTag> = ArrayList()
        // Needs caller opt-in, a challenge course and a trainer count above zero (null counts as
        // 0); it is added first, so it comes before the normal tags.
        if (showChallengeTag && homeContent.isChallenge() && (homeContent.trainingOverview?.trainerCount ?: 0) > 0
        ) {
            normalLabels.add(
                LableTag(
                    null,
                    String.format(
                        AppContext.getContext()
                            .getString(2132018844),
                        homeContent.trainingOverview?.trainerCount
                    )
                )
            )
        }
        if (homeContent.normalTags != null) {
            normalLabels.addAll(homeContent.normalTags)
        }
        EquipmentIconHelper.createLabels(
            normalLabels,
            labelView,
            Pair(2131099755, R.drawable.main_shape_ffffffff_r20)
        )
        // Judged by child count after all groups are added; e.g. with no tags of any kind there
        // are 0 children and the row becomes GONE.
        labelView.setVisibility(if (labelView.childCount <= 0) View.GONE else View.VISIBLE)
    }

    open fun cancelRequest() {}
}
