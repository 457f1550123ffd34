/*
 * Builds the screen shown when a group training ends: it plays a congratulation animation and end
 * audio, then fills the room statistics from the TogetherCompleteViewModel state and posts
 * barrages. show must run first. It sets finishWholeTraining, starts collecting uiState into bind,
 * and picks either the AI gesture layout or the quit-midway layout. bind fills the statistics,
 * posts coach or default barrages, and stores the body barrage texts. A gesture pick later draws
 * its text from those stored texts, posts it locally, sends it to the server and plays a short
 * Lottie animation. release unregisters the page and stops the collection.
 */
package com.sysato.virgo.training.together.complete

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.sysato.extension.argViewModels
import com.sysato.extension.getString
import com.sysato.extension.launchRepeatOnLifecycleStarted
import com.sysato.extension.postByRx
import com.sysato.extension.viewModels
import com.sysato.virgo.R
import com.sysato.virgo.barrage.BarrageInfo
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import com.dortenia.gpadc.ssddemo.AiController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.SysatoLog
import unnamed.Page
import unnamed.PageManager
import unnamed.UserInfoRepository

class TogetherCompleteView(
    val togetherViewModel: TogetherTrainingViewModel,
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs), Page {

    /**
     * The factory comes from argViewModels(togetherViewModel), so this view model is created from
     * the shared training view model.
     */
    private val viewModel by viewModels<TogetherCompleteViewModel>(
        factoryProducer = argViewModels(togetherViewModel)
    )
    /**
     * Holds the coroutine that collects uiState. It is replaced on each show and cancelled in
     * release.
     */
    private var collectJob: Job? = null
    /**
     * show overwrites this flag. It then picks the gesture or midway layout in show, and the
     * default or coach texts in sendCoachBarrage.
     */
    private var finishWholeTraining = true

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflate must
     * stay above the findViewById fields or their lookups would find nothing.
     */
    init {
        inflate(context, R.layout.view_together_training_complete, this)
    }

    private val congratulationAnim: FontDelegateLottieAnimationView =
        findViewById(R.id.lottie_congratulation)
    private val subtitleView: TextView = findViewById(R.id.tv_subtitle)
    private val infoLayout: LinearLayout = findViewById(R.id.ll_info)
    private val playersView: TextView = findViewById(R.id.tv_players)
    private val calorieView: TextView = findViewById(R.id.tv_calorie)
    private val upvoteView: TextView = findViewById(R.id.tv_upvote)
    private val upvoteLayout: LinearLayout = findViewById(R.id.ll_upvote)
    private val titleView: TextView = findViewById(R.id.tv_title)

    /**
     * The barrage view gets the shared training view model as soon as this page is constructed,
     * before show is called.
     */
    private val barrageView: TogetherCompleteBarrageView =
        findViewById<TogetherCompleteBarrageView>(R.id.view_barrage).apply {
            init(togetherViewModel)
        }
    private val aiGestureView: TogetherCompleteAiGestureView =
        findViewById(R.id.view_ai_gesture)

    /**
     * bind fills these lists from the server entity. onBodyBarragePicked falls back to local
     * string arrays when a list is empty.
     */
    private val bodyBarrage = TogetherBodyBarrage()

    /**
     * Registers this view with PageManager. release removes it again.
     */
    fun addPage() {
        PageManager.getInstance().addPage(this)
    }

    @CallSuper
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    @CallSuper
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Reports each visibility change to PageManager with a tag such as
     * "onVisibilityAggregated-true".
     */
    @CallSuper
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        PageManager.getInstance().updatePageState("onVisibilityAggregated-${isVisible}", this)
    }

    /**
     * Unregisters the page and stops uiState collection, so later state emissions no longer reach
     * bind.
     */
    fun release() {
        PageManager.getInstance().removePage(this)
        collectJob?.cancel()
    }

    fun show(controller: AiController, finishWholeTraining: Boolean = true) {
        SysatoLog.i(TAG, "[show] finishWholeTraining: %s", finishWholeTraining)
        this.finishWholeTraining = finishWholeTraining
        congratulationAnim.playAnimation()

        // End audio plays only when the room resource and its virgoEndAudio are both non-null.
        togetherViewModel.timelineController
            .initialCourseInfo
            .roomDetailEntity
            .resource
            ?.virgoEndAudio?.let {
                togetherViewModel.audioPlayer.play(it.toUri(), 300, true)
            }

        // Cancelling the previous collector first means repeated show calls leave only one
        // collector running bind.
        collectJob?.cancel()
        collectJob = launchRepeatOnLifecycleStarted {
            SysatoLog.i(TAG, "collect uiState")
            viewModel.uiState.collectLatest {
                bind(it)
            }
        }
        SysatoLog.i(TAG, "show launch getRoomResultsInfo")
        // The request is made after the collector starts. Its result arrives through uiState and
        // reaches bind.
        viewModel.getRoomResultsInfo()

        // The picked listener is set before init(controller), so any gesture reported during
        // initialization already has a handler.
        if (finishWholeTraining) {
            aiGestureView.isVisible = true
            aiGestureView.setOnBodyBarragePickedListener {
                onBodyBarragePicked(it)
            }
            aiGestureView.init(controller)
        } else {
            // for user quit training midway
            barrageView.layoutParams = (barrageView.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    // Reassigning layoutParams, rather than only mutating them, makes the view
                    // request a new layout with its bottom pinned to the parent.
                    bottomToBottom = LayoutParams.PARENT_ID
                }
            aiGestureView.isVisible = false
            // show bg gradient only, cause there's no ai gesture view
            addView(ImageView(context).apply {
                setImageResource(R.drawable.bg_together_training_complete_shadow)
            }, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // The shadow image spans the full width at its natural height, pinned to the
                // bottom edge.
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
            })
        }
        // Official group classes get their own title string. Every other room uses the generic
        // title.
        if (togetherViewModel.initialCourseInfo.isOfficialGroupClass()) {
            titleView.text =
                getString(R.string.together_training_complete_title_official_group_class)
        } else {
            titleView.text = getString(R.string.together_training_complete_title)
        }
    }

    /**
     * Called for each uiState emission, so statistics are rewritten and coach or default barrages
     * are posted again every time.
     */
    private fun bind(entity: TogetherCompleteEntity) {
        SysatoLog.i(TAG, "bind TogetherCompleteEntity=${entity}")

        // For official group classes the subtitle is formatted with the room name. Otherwise it is
        // formatted with the completed item count.
        subtitleView.text = if (
            togetherViewModel.initialCourseInfo.isOfficialGroupClass()
        ) {
            String.format(
                getString(R.string.together_training_complete_subtitle_official_group_class),
                togetherViewModel.initialCourseInfo.roomDetailEntity.name
            )
        } else {
            String.format(
                getString(R.string.together_training_complete_subtitle),
                entity.roomStatistics.completeItemNum
            )
        }
        playersView.text = entity.roomStatistics.totalPlayers.toString()
        calorieView.text = entity.roomStatistics.totalCalories.toString()
        upvoteView.text = entity.roomStatistics.totalUpvote.toString()
        // The upvote block is hidden when there are no upvotes, for example totalUpvote 0 hides it
        // and 3 shows it.
        upvoteLayout.isVisible = entity.roomStatistics.totalUpvote != 0
        infoLayout.isVisible = true

        sendCoachBarrage(entity.coachBarrage.coaches, entity.coachBarrage.barrages)
        // Stored for later gesture picks, which read these lists instead of the entity.
        bodyBarrage.handHeartList = entity.bodyBarrage.handHeartList
        bodyBarrage.namasteList = entity.bodyBarrage.namasteList
        bodyBarrage.wipeSweatList = entity.bodyBarrage.wipeSweatList
    }

    /**
     * Type 0 is hand heart, 1 is namaste and any other value is wipe sweat. Each case sets the
     * remote label string, the local label and a random text, taken from the server list or from a
     * string array when that list is empty. random() throws on an empty list, so the fallback
     * arrays must have items.
     */
    @Suppress("NON_EXHAUSTIVE_WHEN")
    private fun onBodyBarragePicked(@TogetherCompleteAiGestureView.BodyBarrageType type: Int) {
        SysatoLog.i(TAG, "onBodyBarragePicked index=${type}")
        val labelType: String
        val localText: String

        // local send
        val localBarrage = BarrageInfo()
        when (type) {
            // hand heart
            0 -> {
                labelType = "body_hand_heart"
                localBarrage.label = BarrageInfo.LabelType.body_hand_heart
                localBarrage.type = BarrageInfo.Type.body_language
                // Official group classes use separate fallback arrays for hand heart and wipe
                // sweat, but namaste has a single array.
                val handHeartRes = if (togetherViewModel.initialCourseInfo.isOfficialGroupClass()) {
                    R.array.together_training_complete_array_heart_official_group_class
                } else {
                    R.array.together_training_complete_array_heart
                }
                localText = bodyBarrage.handHeartList.ifEmpty {
                    context.resources.getStringArray(handHeartRes)
                        .asList()
                }.random()
            }

            // namaste
            1 -> {
                labelType = "body_namaste"
                localBarrage.label = BarrageInfo.LabelType.body_namaste
                localBarrage.type = BarrageInfo.Type.body_language
                localText = bodyBarrage.namasteList.ifEmpty {
                    context.resources.getStringArray(R.array.together_training_complete_array_namaste)
                        .asList()
                }.random()

            }

            // wipe sweat
            else -> {
                labelType = "body_wipe_sweat"
                localBarrage.label = BarrageInfo.LabelType.body_wipe_sweat
                localBarrage.type = BarrageInfo.Type.body_language

                val handHeartRes = if (togetherViewModel.initialCourseInfo.isOfficialGroupClass()) {
                    R.array.together_training_complete_array_shower_official_group_class
                } else {
                    R.array.together_training_complete_array_shower
                }
                localText = bodyBarrage.wipeSweatList.ifEmpty {
                    context.resources.getStringArray(handHeartRes)
                        .asList()
                }.random()
            }
        }
        // The local copy is attributed to the signed-in user. It is stamped with the current time
        // and flagged local before it is posted through postByRx.
        val userInfo = UserInfoRepository.getInstance().userInfo
        localBarrage.send =
            BarrageInfo.BarrageUserInfo().apply {
                avatar = userInfo.avatarUrl
                uname = userInfo.username
            }
        localBarrage.ts = System.currentTimeMillis()
        localBarrage.send.uid = userInfo.accountId
        localBarrage.text = localText
        localBarrage.isLocalMsg = true
        localBarrage.postByRx()

        // remote send
        viewModel.sendBodyBarrage(labelType, localText)
        onBodyBarragePickedLottieAnim(type)
    }

    /**
     * A new Lottie view is created for every pick. The default square size is 125dp, but hand
     * heart shadows it with a 250x175dp box anchored bottom-start. Namaste sits bottom-end in this
     * view with a 162dp right margin. Wipe sweat goes into aiGestureView with a 34dp right margin.
     * All three use a 106dp bottom margin.
     */
    @Suppress("NON_EXHAUSTIVE_WHEN")
    private fun onBodyBarragePickedLottieAnim(@TogetherCompleteAiGestureView.BodyBarrageType type: Int) {
        val animView = FontDelegateLottieAnimationView(context)
        val remotesSize = AutoSizeUtils.dp2px(context, 125f)
        when (type) {
            // hand heart
            0 -> {
                val anchorSize = AutoSizeUtils.dp2px(context, 250f)
                val remotesSize = AutoSizeUtils.dp2px(context, 175f)
                animView.setAnimation(R.raw.lottie_bb_complete_hands_to_heart)
                addView(animView, LayoutParams(anchorSize, remotesSize).apply {
                    bottomToBottom = LayoutParams.PARENT_ID
                    startToStart = LayoutParams.PARENT_ID
                    bottomMargin = AutoSizeUtils.dp2px(context, 106f)
                })
            }

            // namaste
            1 -> {
                animView.setAnimation(R.raw.lottie_bb_complete_namaste)
                addView(animView, LayoutParams(remotesSize, remotesSize).apply {
                    bottomToBottom = LayoutParams.PARENT_ID
                    endToEnd = LayoutParams.PARENT_ID
                    bottomMargin = AutoSizeUtils.dp2px(context, 106f)
                    rightMargin = AutoSizeUtils.dp2px(context, 162f)
                })
            }

            // wipe sweat
            else -> {
                animView.setAnimation(R.raw.lottie_bb_complete_bath)
                // This animation is added to aiGestureView, not this view; the listener below
                // removes it from whichever parent holds it.
                aiGestureView.addView(animView, LayoutParams(remotesSize, remotesSize).apply {
                    bottomToBottom = LayoutParams.PARENT_ID
                    endToEnd = LayoutParams.PARENT_ID
                    bottomMargin = AutoSizeUtils.dp2px(context, 106f)
                    rightMargin = AutoSizeUtils.dp2px(context, 34f)
                })
            }
        }
        // The listener removes the view once playback ends, so repeated picks do not pile up
        // finished animation views.
        animView.addAnimatorListener(ViewRemovingAnimatorListener(animView, this))
        animView.playAnimation()
    }

    /**
     * remove view after the animation ends.
     *
     */
    private class ViewRemovingAnimatorListener(
        private val animView: FontDelegateLottieAnimationView,
        private val parentView: TogetherCompleteView
    ) : AnimatorListenerAdapter() {
        /**
         * Removes the view from whatever parent actually holds it. It falls back to the page when
         * the parent is not a ViewGroup.
         */
        override fun onAnimationEnd(animation: Animator) {
            animView.clearAnimation()
            (animView.parent as? ViewGroup ?: parentView).removeView(animView)
        }
    }

    /**
     * After a full finish the coach data is ignored. Each default string is posted, labelled by
     * position: 0 is hand heart, 1 is namaste and the rest are wipe sweat. After quitting midway
     * each text is credited to a coach in turn. For example, 5 texts and 2 coaches give coaches
     * 0,1,0,1,0. If either list is empty, only a log line is written.
     */
    private fun sendCoachBarrage(
        coaches: List<TogetherCoachBarrage.Coach>,
        barrages: List<String>
    ) {
        if (finishWholeTraining) {
            val defaultList =
                context.resources.getStringArray(R.array.together_training_complete_default)
            defaultList.forEachIndexed { index, text ->
                val textBarrage = BarrageInfo()
                when (index) {
                    0 -> {
                        textBarrage.label = BarrageInfo.LabelType.body_hand_heart
                        textBarrage.type = BarrageInfo.Type.body_language
                    }

                    1 -> {
                        textBarrage.label = BarrageInfo.LabelType.body_namaste
                        textBarrage.type = BarrageInfo.Type.body_language
                    }

                    else -> {
                        textBarrage.label = BarrageInfo.LabelType.body_wipe_sweat
                        textBarrage.type = BarrageInfo.Type.body_language
                    }
                }
                textBarrage.ts = System.currentTimeMillis()
                textBarrage.text = text
                textBarrage.isLocalMsg = true
                textBarrage.postByRx()
            }
        } else if (coaches.isNotEmpty() && barrages.isNotEmpty()) {
            barrages.forEachIndexed { index, text ->
                val coach = coaches[index % coaches.size]
                val barrage = BarrageInfo()
                barrage.label = BarrageInfo.LabelType.ugc_word
                barrage.type = BarrageInfo.Type.body_language
                barrage.send = BarrageInfo.BarrageUserInfo().apply {
                    avatar = coach.coachAvatar
                    uname = coach.coachName
                    uid = coach.coachId.toString()
                }
                barrage.ts = System.currentTimeMillis()
                barrage.text = text
                barrage.isLocalMsg = true
                barrage.postByRx()
            }
        } else {
            SysatoLog.i(TAG,
                "sendCoachBarrage coaches.isEmpty=${coaches.isEmpty()} barrages.isEmpty=${barrages.isEmpty()}")
        }
    }

    /**
     * Partial Fisher-Yates shuffle that picks count coaches without repeats. It swaps a random
     * earlier element into each slot from the end and mutates the input list in place. For size 4
     * and count 2, slot 3 is filled from indices 0..3 and slot 2 from 0..2, then the loop stops.
     * count must not exceed list.size, or the range reaches 0..-1 and random() throws.
     */
    private fun shuffle(list: MutableList<TogetherCoachBarrage.Coach>, count: Int): List<TogetherCoachBarrage.Coach> {
        val newList = mutableListOf<TogetherCoachBarrage.Coach>()
        var curIndex = list.size - 1
        while (curIndex >= list.size - count) {
            val randomIndex = (0..curIndex).random()
            val temp = list[randomIndex]
            list[randomIndex] = list[curIndex]
            list[curIndex] = temp
            newList.add(list[curIndex])
            curIndex--
        }
        return newList
    }

    companion object {
        /**
         * Log tag shared by every SysatoLog call in this view.
         */
        private const val TAG = "TogetherCompleteView"
    }
}
