/*
 * Shows a live ranking list and a participant count during a training course, and shows or hides
 * itself based on shared interaction state and, when configured, on whether the current section is
 * scored. Callers pass a training view model to show(), which stores it, restarts the coroutine
 * jobs and renders once through showView(). After that, each property-change notification on
 * rankViewModel's mDataChange runs showView() again. showView() picks rows from
 * StadiumRankViewModel, gives them to StadiumRankAdapter, posts a RankChangeEvent and fills the
 * count from RoomUsersCache. clean() and detaching cancel showJob; detaching also unregisters the
 * callback and destroys rankViewModel.
 */
package com.sysato.virgo.training.continuous

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.extension.asFlow
import com.sysato.extension.asFragmentActivity
import com.sysato.extension.lifecycleScope
import com.sysato.extension.postByRx
import com.sysato.virgo.R
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.continuous.entity.RankChangeEvent
import com.sysato.virgo.training.continuous.viewmodel.StadiumRankViewModel
import com.sysato.virgo.training.model.CourseStageType
import com.sysato.virgo.training2.BaseTrainingViewModel
import kotlinx.android.synthetic.main.view_continuous_rank.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import unnamed.AppLog
import unnamed.InteractSharedViewModel
import unnamed.StadiumRankAdapter

class StadiumCourseRankView(context: Context , attrs : AttributeSet?) : ConstraintLayout(context , attrs){

    companion object{
        private const val TAG = "StadiumCourseRankView"
    }

    /**
     * Owned by this view: its mDataChange triggers redraws, and destroy() is called on it in
     * onDetachedFromWindow.
     */
    val rankViewModel = StadiumRankViewModel()

    /**
     * show() sets this together with currentViewModel, to linkedModel when present and otherwise
     * to the passed model, so the !! uses below only run after show().
     */
    var rootViewModel: BaseTrainingViewModel? = null

    /**
     * Resolved lazily from the hosting activity's ViewModelProvider, so every view in the same
     * activity shares one instance.
     */
    private val interactSharedViewModel: InteractSharedViewModel? by lazy {
        val activity = context.asFragmentActivity()
        AppLog.v("RealtimeRankSharedViewModel", javaClass.simpleName + " bind")
        ViewModelProvider(activity).get(InteractSharedViewModel::class.java)
    }
    private var adapter: StadiumRankAdapter? = null
    private var currentViewModel: BaseTrainingViewModel? = null

    /**
     * Kept in a field so the same callback instance can be removed in onDetachedFromWindow.
     */
    private val dataChangeCallback = object : Observable.OnPropertyChangedCallback(){
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            showView()
        }
    }

    init {
        inflate(context , R.layout.view_continuous_rank , this)
        recycler_view.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        adapter = StadiumRankAdapter(context)
        recycler_view.adapter = adapter
        // Gives row move animations 500 ms when rank positions change.
        recycler_view.itemAnimator?.moveDuration = 500
        rankViewModel.mDataChange.addOnPropertyChangedCallback(dataChangeCallback)
    }

    /**
     * The showInstantUserCount flag chooses between the instantaneous count and
     * RoomUsersCache.getUserCount().
     */
    private fun getPersonCount():String{
        return if (currentViewModel?.courseInfo?.courseUIConfig?.showInstantUserCount == true) {
            RoomUsersCache.instantUserCount.toString()
        } else {
            RoomUsersCache.getUserCount().toString()
        }
    }

    private fun showView(){
        // Does nothing until show() has supplied a model.
        val viewModel = currentViewModel?: return
        // Together-mode modeless content shows only the tips and the count, never the rank list.
        if(viewModel.isTogether() && rootViewModel!!.courseInfo.contentType == "MODELESS" ){
            tv_course_tips.visibility = View.VISIBLE
            tv_person_count_label.setText(R.string.together_sport_label)

            if (RoomUsersCache.instantUserCount == 0) {
                tv_person_count_label.visibility = View.GONE
                tv_person_count.visibility = View.GONE
            } else {
                tv_person_count.visibility = View.VISIBLE
                tv_person_count_label.visibility = View.VISIBLE
                tv_person_count.text = RoomUsersCache.instantUserCount.toString()
            }
            recycler_view.visibility = View.GONE
        } else {
            // Outside that mode, an instant count of zero hides the label, the count and the list
            // all at once.
            if (RoomUsersCache.instantUserCount == 0) {
                tv_person_count_label.visibility = View.GONE
                tv_person_count.visibility = View.GONE
                recycler_view.visibility = View.GONE
            } else {
                tv_course_tips.visibility = View.GONE
                val teamId = viewModel.courseInfo.trainingTeamId
                // Team courses rank against trainingTeamId and others rank overall, both from
                // totalInterval as a Float (null if stats are missing). The pair's second is the
                // row list, and its first replaces the count when non-zero.
                val rankPair = if (teamId != null){
                    rankViewModel.selectDisplayDataTeam(viewModel.trainingStats?.totalInterval?.get()?.toFloat() , viewModel.courseInfo.trainingTeamId)
                }else{
                    rankViewModel.selectDisplayData(viewModel.trainingStats?.totalInterval?.get()?.toFloat())
                }

                recycler_view.visibility = View.VISIBLE
                tv_course_tips.visibility = View.GONE
                adapter?.setData(rankPair.second , context)

                // Posted on every redraw, even when the rows are unchanged, and tagged with the
                // current stage id (null after clean()).
                RankChangeEvent(rankPair.second , rankViewModel.mCourseRankInfo?.stageId).postByRx()

                val showData = rankPair.second.isNotEmpty()

                if (showData) {
                    tv_person_count_label.visibility = View.VISIBLE
                    tv_person_count.visibility = View.VISIBLE

                    // Example: first = 3 shows the teammate label with "3", while first = 0 falls
                    // back to the participant count chosen by showTogetherSportLabel.
                    if(rankPair.first == 0) {
                        val isShowTogetherSportLabel = currentViewModel?.courseInfo?.courseUIConfig?.showTogetherSportLabel?:false

                        if (isShowTogetherSportLabel) {
                            tv_person_count_label.setText(R.string.together_sport_label)
                            tv_person_count.text = getPersonCount()
                        } else {
                            tv_person_count_label.setText(R.string.continuous_sport_label)
                            tv_person_count.text = RoomUsersCache.instantUserCount.toString()
                        }
                    }else {
                        tv_person_count_label.setText(R.string.continuous_sport_teammate_label)
                        tv_person_count.text = (rankPair.first).toString()
                    }

                } else {
                    tv_person_count_label.visibility = View.GONE
                    tv_person_count.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Stops the interaction collector and clears the rank info while leaving the view attached.
     */
    fun clean(){
        showJob?.cancel()
        rankViewModel.mCourseRankInfo = null
    }

    /**
     * Each cleanup step is tied to this view's lifetime: cancelling the job stops visibility
     * updates, and removing the callback stops redraws before the model is destroyed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        showJob?.cancel()

        rankViewModel.mDataChange.removeOnPropertyChangedCallback(dataChangeCallback)
        rankViewModel.destroy()
    }

    private var showJob: Job? = null
    private var sectionJob: Job? = null
    /**
     * Max item count and stage type are set before showView() so that the first render already
     * uses them.
     */
    fun show(continuousTrainingViewModel: BaseTrainingViewModel, maxItemCount : Int = 4 , rankStageType : CourseStageType = CourseStageType.COURSE){
        rankViewModel.setMaxItemCount(maxItemCount)
        rankViewModel.rankStageType = rankStageType
        currentViewModel = continuousTrainingViewModel
        rootViewModel = continuousTrainingViewModel.linkedModel ?: continuousTrainingViewModel
        // Cancelling the previous jobs keeps repeated show() calls from stacking collectors that
        // all write visibility.
        showJob?.cancel()
        sectionJob?.cancel()

        interactSharedViewModel?.reset()
        // Runs in a new main-thread scope that is not tied to any lifecycle, so only cancelling
        // showJob stops it.
        showJob = CoroutineScope(Dispatchers.Main).launch {
            interactSharedViewModel?.interactState?.collectLatest {
                AppLog.i(TAG, "collectLatest state=$it")
                visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        showView()
        if (currentViewModel?.courseInfo?.courseUIConfig?.observeSectionChange == true) {
            // This job and showJob both set visibility, so whichever emits last decides whether
            // the view shows.
            sectionJob = lifecycleScope.launch {

                // collectLatest cancels the inner segment collection whenever a new training
                // instance is emitted.
                BaseTrainingViewModel.INSTANCE_OBSERVER.asFlow(true).collectLatest {
                    if (it == null) return@collectLatest

                    // Modeless content does not follow section changes
                    if (rootViewModel!!.courseInfo.contentType == "MODELESS") return@collectLatest

                    it.segmentPair.asFlow(true).collectLatest {
                        // Visible only when the pair's second element has at least one raw
                        // subsection with isEnableScore; a null pair or an empty subsection list
                        // hides the view.
                        val isCurSectionScoreEnable = it?.second?.rawSubSections?.find { it.isEnableScore } != null
                        AppLog.d(TAG, "isCurSectionScoreEnable:$isCurSectionScoreEnable")
                        visibility = if (isCurSectionScoreEnable) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }
}
