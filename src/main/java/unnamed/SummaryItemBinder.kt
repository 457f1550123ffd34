/*
 * Tells the summary list which layout to inflate for each item model, and always binds the item to
 * the itemModel variable. Most model classes get one fixed layout. The head, general and subscribe
 * models go through listeners that choose a layout for each item from its data.
 */
package unnamed

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import com.sysato.taurus.ui.summary.model.item.AppraisalItemModel
import com.sysato.taurus.ui.summary.model.item.CommentItemModel
import com.sysato.taurus.ui.summary.model.item.DynamicItemModel
import com.sysato.taurus.ui.summary.model.item.GeneraItemModel
import com.sysato.taurus.ui.summary.model.item.IntensityItemModel
import com.sysato.taurus.ui.summary.model.item.MedalInfoItemModel
import com.sysato.taurus.ui.summary.model.item.PubInfoItemModel
import com.sysato.taurus.ui.summary.model.item.RankRecommendItemModel
import com.sysato.taurus.ui.summary.model.item.ScreenRecordItemModel
import com.sysato.taurus.ui.summary.model.item.SubscribeItemModel
import com.sysato.taurus.ui.summary.model.item.SummaryHeadItemModel
import com.sysato.taurus.ui.summary.model.item.SummaryTabItemModel
import com.sysato.taurus.ui.summary.model.item.TeamPerformanceItemModel
import com.sysato.taurus.ui.summary.model.item.TrainingPlanItemModel
import com.sysato.taurus.ui.summary.model.item.TrainingUserLevelItemModel

class SummaryItemBinder : OnItemBindClass<Any>() {

    init {
        // Branches are tried in order, so a live course wins over an experience course, which wins
        // over a stadium summary. A null trainingContent skips the first two checks because null
        // == true is false.
        val headItemBinder = ItemBindListener<SummaryHeadItemModel> { itemBinding, position, item ->
            val bindRes = when {
                item.trainingContent?.liveCourse == true -> {
                    R.layout.item_training_summary_head_live_layout
                }

                item.trainingContent?.isExperienceContent == true -> {
                    R.layout.item_training_summary_head_exp_layout
                }

                item.summary.isStadium() -> {
                    R.layout.item_training_summary_head_vir_layout
                }

                else -> {
                    // Any head item matching none of the three cases uses the plain course head
                    // layout.
                    R.layout.layout_course_summary_head_view
                }
            }
            itemBinding.set(BR.itemModel, bindRes)
        }

        // Only the keys General_ModuleB to General_ModuleF get their own layouts; every other key,
        // including unknown ones, falls back to the base general layout.
        val generaBinder = ItemBindListener<GeneraItemModel> { itemBinding, position, item ->
            val bindRes = when (item.genera.moduleKey) {
                "General_ModuleB" -> R.layout.item_summary_general_layout_b
                "General_ModuleC" -> R.layout.item_summary_general_layout_c
                "General_ModuleD" -> R.layout.item_summary_general_layout_d
                "General_ModuleE" -> R.layout.item_summary_general_layout_e
                "General_ModuleF" -> R.layout.item_summary_general_layout_f
                else -> R.layout.item_summary_general_layout
            }
            itemBinding.set(BR.itemModel, bindRes)
        }

        // The match is exact and case-sensitive: only "SUBJECT" gets the alternate layout, and
        // every other subscription type uses the default.
        val subscribeBinder = ItemBindListener<SubscribeItemModel> { itemBinding, position, item ->
            val bindRes = when (item.subscribe.subscribeType) {
                "SUBJECT" -> R.layout.item_summary_subscribe_layout_b
                else -> R.layout.item_summary_subscribe_layout
            }
            itemBinding.set(BR.itemModel, bindRes)
        }

        // Each class is registered once here. The head, subscribe and general models pass their
        // listener in place of a fixed variable and layout pair.
        map(SummaryHeadItemModel::class.java, headItemBinder)
        map(SummaryTabItemModel::class.java, BR.itemModel, R.layout.layout_course_summary_tab)
        map(MedalInfoItemModel::class.java, BR.itemModel, R.layout.item_summary_medal_layout)
        map(SubscribeItemModel::class.java, subscribeBinder)
        map(TrainingUserLevelItemModel::class.java, BR.itemModel, R.layout.item_summary_training_user_level)
        map(CommentItemModel::class.java, BR.itemModel, R.layout.item_summary_comment_layout)
        map(TrainingPlanItemModel::class.java, BR.itemModel, R.layout.item_summary_train_plan_layout)
        map(AppraisalItemModel::class.java, BR.itemModel, R.layout.item_summary_appraisal_layout)
        map(GeneraItemModel::class.java, generaBinder)
        map(RankRecommendItemModel::class.java, BR.itemModel, R.layout.item_summary_rank_recommend_layout)
        map(DynamicItemModel::class.java, BR.itemModel, R.layout.item_summary_dynamic_layout)
        map(PubInfoItemModel::class.java, BR.itemModel, R.layout.item_summary_pub_info_layout)
        map(IntensityItemModel::class.java, BR.itemModel, R.layout.item_summary_intensity_layout)
        map(ScreenRecordItemModel::class.java, BR.itemModel, R.layout.item_training_summary_other_layout)
        map(TeamPerformanceItemModel::class.java, BR.itemModel, R.layout.item_training_summary_team_performance_layout)

    }
}
