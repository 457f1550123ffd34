/*
 * Builds the ordered set of result tabs for a finished course from a CourseSummary, and supplies
 * the class-to-layout map and RecyclerView adapter that render them. The init block decides which
 * tab models apply. Each time it appends a model to summaryTabs it also appends the matching
 * SummaryTabType to tabTypeList, so the two lists stay index-aligned. When a row is bound, the
 * adapter wires the tappable parts and chart data for that model's type, then hands the row's view
 * to the listener. Ranking taps go through locationRank.
 */
package com.sysato.taurus.entity

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.ui.challenge.PowerLineView
import com.sysato.taurus.ui.summary.SummaryTabType
import com.sysato.taurus.ui.summary.model.item.VerseInfoItemModel
import com.sysato.taurus.widget.HeartRateChartView
import com.sysato.taurus_common.dialog.TaurusSheetDialog
import com.github.mikephil.charting.data.Entry
import java.io.Serializable
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.ConvolutionUtils
import unnamed.ItemBindListener
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.Router
import unnamed.SafeClickListener
import unnamed.isNotNull

data class SummaryTab(val courseSummary: CourseSummary? = null) : Serializable {

    /**
     * Lets the owner reach every bound row's view; it is called once per bind, after the
     * type-specific setup.
     */
    interface SummaryTabListener {
        fun summaryTab(view: View)
    }

    companion object {

        /**
         * Keys matched against each keyFramePerformance.key to fill the four fixed slots of the
         * dance result.
         */
        private const val GOOD = "GOOD"
        private const val PERFECT = "PERFECT"
        private const val COME_ON = "COME_ON"
        private const val AWESOME = "AWESOME"

    }

    var listener: SummaryTabListener? = null

    /**
     * Holds models of mixed classes; the entry at index i belongs to the tab type at
     * tabTypeList[i].
     */
    val summaryTabs = ObservableArrayList<Any>()
    val tabTypeList = mutableListOf<SummaryTabType>()
    /**
     * Picks the SummaryPerformance layout when the item is bound. A challenge record is checked
     * first, then AI, then stadium, else normal. A summary that is both a challenge and AI
     * therefore gets the ranking layout.
     */
    private val summaryPerformanceBind = ItemBindListener<SummaryPerformance> { itemBinding, positon, item ->
        val isChallenge = item.courseSummary != null && item.courseSummary?.trainingRecord != null && item.courseSummary?.trainingRecord!!.isChallenge
        itemBinding.set(75, if (isChallenge) {
            R.layout.layout_course_summary_tab_ranking
        } else {
            if (item.courseSummary != null && item.courseSummary!!.isAI()) {
                R.layout.layout_course_summary_tab_ai_score
            } else if (item.courseSummary != null && item.courseSummary!!.isStadium()) {
                R.layout.layout_course_summary_tab_dance
            } else {
                R.layout.layout_course_summary_tab_normal
            }
        })


    }
    /**
     * Routes each model class to its binding variable and layout. SummaryPerformance instead goes
     * through summaryPerformanceBind, because its layout depends on the summary.
     */
    val summaryTabBind = OnItemBindClass<Any>().apply {
        map(ChallengeFriends::class.java, BR.challengeFriends, R.layout.layout_course_summary_challenge_friends)
        map(SummaryPerformance::class.java, summaryPerformanceBind)
        map(DanceResultEntity::class.java, BR.danceTab, R.layout.layout_course_dance_tab)
        map(HeartRateChart::class.java, BR.heartRateChart, R.layout.layout_course_summary_heart_rate)
        map(TrainingRecord.ChallengeResultChart::class.java, BR.challengeResultChart, R.layout.layout_course_summary_explosive)
        map(DoubleDance::class.java, BR.doubleDance, R.layout.layout_course_summary_double_dance)
        map(KongFu::class.java, BR.kongFu, R.layout.layout_course_summary_ai_kong_fu_tab)
        map(VerseInfoItemModel::class.java, BR.itemModel, R.layout.layout_course_summary_tab_verse)
    }
    /**
     * Reads summaryTabs[position] directly, so the items given to this adapter must be summaryTabs
     * itself or a list in the same order.
     */
    val summaryAdapter = object : BindingRecyclerViewAdapter<Any>() {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            // Runs the data binding first, so the views looked up below already show the item's
            // values.
            super.onBindViewHolder(holder, position, payloads)
            val item = summaryTabs[position]
            if (item is SummaryPerformance) {
                holder.itemView.findViewById<TextView>(R.id.tv_grade_instructions)?.setOnClickListener(SafeClickListener {
                    TaurusSheetDialog(holder.itemView.context)
                            .withTitle(2132018063)
                            .withContentView(View.inflate(holder.itemView.context, R.layout.layout_ai_level_that_view, null))
                            .show()
                })
                holder.itemView.findViewById<TextView>(R.id.tv_into_ranking)?.setOnClickListener(SafeClickListener {
                    item.courseSummary?.let { locationRank(it) }
                })

                // Visibility is set in both branches because holders are recycled. A score of 0
                // hides the rank link even when showRanking() is true.
                if (item.score() <= 0 || !item.showRanking()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_check_rank)?.visibility = View.GONE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_check_rank)?.run {
                        visibility = View.VISIBLE
                        setOnClickListener(SafeClickListener {
                            item.courseSummary?.let { locationRank(it) }
                        })
                    }
                }

            } else if (item is HeartRateChart) {
                // Chart data is pushed only when the row's root view is a HeartRateChartView;
                // other roots get no data.
                holder.itemView.let { itemView ->
                    if (itemView is HeartRateChartView) {
                        itemView.setNewData(item)
                    }
                }
            } else if (item is TrainingRecord.ChallengeResultChart) {
                // The raw challenge points are passed through ConvolutionUtils before the power
                // line is drawn.
                val convolutionPowerList: ArrayList<Entry> = ConvolutionUtils.getConvolutionPointList(item.points)
                holder.itemView.findViewById<PowerLineView>(R.id.line_chart).showPower(
                        convolutionPowerList
                )

                holder.itemView.setOnClickListener(SafeClickListener {

                    TaurusSheetDialog(holder.itemView.context)
                            .withTitle(2132018081)
                            .withContentView(View.inflate(holder.itemView.context, R.layout.layout_explosive_content_describe, null))
                            .show()
                })
            } else if (item is DoubleDance) {
                // Clearing the container first stops a recycled holder from stacking a second
                // score layout on top of the old one.
                holder.itemView.findViewById<FrameLayout>(R.id.flNum).removeAllViews()
                holder.itemView.findViewById<FrameLayout>(R.id.flNum).addView(item.getAllScoreLayout(holder.itemView.context))
            }
            listener?.summaryTab(holder.itemView)
        }
    }

    init {



            // A friend battle tab needs both a summary and a friendBattle, and when present it is
            // always the first tab.
            if(courseSummary!=null){

            if (courseSummary.friendBattle != null) {
                tabTypeList.add(SummaryTabType.FRIEND_BATTLE)
                summaryTabs.add(ChallengeFriends(courseSummary.friendBattle, courseSummary.trainingRecord))
            }
        }
        // The overall performance tab is added even for a null summary, so summaryTabs never ends
        // up empty.
        tabTypeList.add(SummaryTabType.OVERALL_PERFORMANCE)
        summaryTabs.add(SummaryPerformance(courseSummary))
        if (courseSummary!=null){
            // The verse tab needs a training team, a stadium module and at least one verse entry.
            if(courseSummary.trainingTeam != null && null !=courseSummary.stadiumModule && courseSummary.stadiumModule.verseInfoList !=null && courseSummary.stadiumModule.verseInfoList.size >0){
                tabTypeList.add(SummaryTabType.STADIUM_VERSE)
                summaryTabs.add(VerseInfoItemModel((courseSummary)))
            }
        }

        val trainingRecord = courseSummary?.trainingRecord
        val keyFramePerformance = trainingRecord?.keyFramePerformance
        if (isNotNull(keyFramePerformance)) {

            //自由训练不显示鼓点模式结果
            if(!courseSummary!!.isModeless()){

                // Builds key-to-name and key-to-repeats lookups; a repeated key keeps its last
                // value. A slot whose key never appears gets null name and null count.
                val names = HashMap<String, String>()
                val nums = HashMap<String, Int>()
                keyFramePerformance?.forEach { keyFramePerformance ->
                    names[keyFramePerformance.key] = keyFramePerformance.name
                    nums[keyFramePerformance.key] = keyFramePerformance.repeats

                }
                // The same DanceResultEntity is added either way; only the tab type differs,
                // chosen by isAiBarre().
                tabTypeList.add(if (courseSummary.isAiBarre()) SummaryTabType.FRAME_RHYTHM else SummaryTabType.FRAME_BOILING)
                summaryTabs.add(
                        DanceResultEntity(DanceResultEntity.NameAndNum(names[AWESOME], nums[AWESOME]),
                                DanceResultEntity.NameAndNum(names[PERFECT], nums[PERFECT]),
                                DanceResultEntity.NameAndNum(names[GOOD], nums[GOOD]),
                                DanceResultEntity.NameAndNum(names[COME_ON], nums[COME_ON])
                        ))
            }
        }
        // Double dance and kung fu are checked independently, so a summary can add both tabs.
        if (null != courseSummary?.trainingRecord) {
            if (courseSummary.isDoubleDance()) {
                tabTypeList.add(SummaryTabType.DOUBLE_DANCE)
                summaryTabs.add(
                        courseSummary.doubleDance)
            }

            if(courseSummary.isAiKongFu()){
                tabTypeList.add(SummaryTabType.KONG_FU)
                summaryTabs.add(courseSummary.kongfu)
            }
            courseSummary.trainingRecord.run {
                // Challenge records can only get the power chart; the heart-rate chart is
                // considered only for non-challenge records.
                if (isChallenge) {
                    if (challengeResultChart?.points != null && challengeResultChart.points.size > 0) {
                        tabTypeList.add(SummaryTabType.CHALLENGE_CHART)
                        summaryTabs.add(challengeResultChart)
                    }
                } else if (null != courseSummary.trainingHeartRate?.heartRateChart && courseSummary.trainingHeartRate.heartRateChart?.points != null && courseSummary.trainingHeartRate.heartRateChart.points.size > 0) {
                    // Counts positive readings and stops at the second one, so the chart is added
                    // at most once. For y values [0, 72, 0, 80] the count reaches 2 at the fourth
                    // point.
                    var num = 0
                    // the chart is shown only when more than one point has a positive heart rate
                    for (point in courseSummary.trainingHeartRate.heartRateChart.points) {
                        if (point.y > 0f) {
                            num += 1
                        }
                        if (num > 1) {
                            tabTypeList.add(SummaryTabType.HEART_CHART)
                            // Copies the summary-level average, record id and user maximum onto
                            // the chart model, so the chart view has them when it is bound.
                            courseSummary.trainingHeartRate.heartRateChart.avgHeartRate = courseSummary.trainingHeartRate.avgHeartRate
                            courseSummary.trainingHeartRate.heartRateChart.recordId = courseSummary.trainingRecord.trainingRecordId
                            courseSummary.trainingHeartRate.heartRateChart.userMaxHeartRate = courseSummary.trainingHeartRate.userMaxHeartRate
                            summaryTabs.add(
                                    courseSummary.trainingHeartRate.heartRateChart)
                            break

                        }
                    }

                }
            }
        }
    }

    /**
     * Sends the user to the course detail screen with key_location "3". contentId is the
     * playbackContentId when that is positive, otherwise the record's contentId, or null when
     * neither exists.
     */
    fun locationRank(courseSummary: CourseSummary) {
        Router.getInstance().build("/taurus/NewCourseDetailActivity")
                .withString("contentId", if (courseSummary.trainingContent != null && courseSummary.trainingContent.playbackContentId > 0) courseSummary.trainingContent.playbackContentId.toString() else if (null != courseSummary.trainingRecord) courseSummary.trainingRecord.contentId.toString() else null)
                .withString("key_location", "3").navigation()
    }

}
