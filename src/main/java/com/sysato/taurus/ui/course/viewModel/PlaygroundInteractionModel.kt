/*
 * Builds the list behind a playground interaction screen and keeps its title, subtitle and AI flag
 * in step with the current stadium node. refreshStadium stores the stadium and takes one of two
 * paths. A train room (roomDetailEntity set) fetches a course rank. Otherwise it fetches an
 * overall or verse rank. Either path fills the rank and friend item models, which share itemList
 * with the stage model. initData and initRoomData run an init request and call refreshStadium
 * without waiting for its reply. notifyInteractionTitle ends each path with a full adapter
 * refresh.
 */
package com.sysato.taurus.ui.course.viewModel

import android.annotation.SuppressLint
import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView

import com.sysato.taurus.R
import com.sysato.taurus.entity.ChallengeRank
import com.sysato.taurus.entity.ClassroomType
import com.sysato.taurus.entity.LiveInteraction
import com.sysato.taurus.entity.RankRecordTraining
import com.sysato.taurus.entity.Stadium
import com.sysato.taurus.entity.TrainRoomInfo
import com.sysato.taurus.entity.TrainingStageShow
import com.sysato.taurus.ui.course.listen.IPlaygroundListener
import com.sysato.taurus.ui.course.model.PlaygroundFriendItemModel
import com.sysato.taurus.ui.course.model.PlaygroundRankItemModel
import com.sysato.taurus.ui.course.model.PlaygroundRobMirrorItemModel
import com.sysato.taurus.ui.main.widget.PlanHorizontalRecycler
import com.sysato.taurus_common.datasource.entity.AiMode

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

import unnamed.ApiCallback
import unnamed.DensityUtils
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.setItemHDecoration
import unnamed.ResourceHelper
import unnamed.TaurusRepository
import unnamed.getSafeOrNull

class PlaygroundInteractionModel(application: Application) :

    AbstractInteractionModel(application), IPlaygroundListener {

    /**
     * Latest stadium passed to refreshStadium; the rank paths also write segId and nodeT back into
     * it.
     */
    var stadium: Stadium? = null

    /**
     * Starts true; handleTrainRoom replaces it with whether the chosen course's aiMode is
     * AiMode.AI.
     */
    val AIFiled = ObservableField(true)
    /**
     * True only after notifyInteractionTitle runs with isInitCourse set, which happens on the
     * follower-rank path.
     */
    val trainingFollowerField = ObservableBoolean(false)
    /**
     * First is the title and second the subtitle, both built in notifyInteractionTitle.
     */
    val titleField = ObservableField<Pair<String, String>>()


    /**
     * Item models are built on first use and get this model as their listener, so each exists once
     * and the itemList contains checks can find it.
     */
    val stageItemModel by lazy {
        PlaygroundRobMirrorItemModel(this)
    }
    internal val rankItemModel by lazy {
        PlaygroundRankItemModel(this)
    }
    private val friendItemModel by lazy {
        PlaygroundFriendItemModel(this)
    }

    /**
     * Display order: the stage model is inserted at index 0 when initData succeeds, and the rank
     * and friend models are appended.
     */
    val itemList = arrayListOf<Any>()

    /**
     * Maps each item model class to its layout; all three bind under the same variable id, 46.
     */
    val itemBinding = OnItemBindClass<Any>().apply {
        map(
            PlaygroundRobMirrorItemModel::class.java,
            46,
            R.layout.layout_playground_rob_mirror_view
        )

        map(
            PlaygroundRankItemModel::class.java,
            46,
            R.layout.layout_playground_rank_view
        )

        map(
            PlaygroundFriendItemModel::class.java,
            46,
            R.layout.layout_playground_friend_view
        )
    }

    val adapter = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // The base binding runs first, then item spacing is applied to the nested horizontal
            // list. This assumes the adapter's items match itemList position for position.
            super.onBindViewHolder(holder, position, payloads)

            when (itemList[position]) {
                is PlaygroundRobMirrorItemModel -> {
                    holder.itemView.findViewById<PlanHorizontalRecycler>(R.id.rv_rob_mirror)
                        .apply {
                            // Runs on every bind of this row, with spacings of 16dp and 12dp
                            // converted to pixels.
                            setItemHDecoration(
                                this,
                                DensityUtils.dp2px(context, 16),
                                DensityUtils.dp2px(context, 12)
                            )
                        }
                }
                is PlaygroundFriendItemModel -> {
                    holder.itemView.findViewById<RecyclerView>(R.id.rv_friend_list)
                        .apply {
                            setItemHDecoration(
                                this,
                                DensityUtils.dp2px(context, 16),
                                DensityUtils.dp2px(context, 12)
                            )
                        }
                }
            }
        }
    }

    /**
     * Applies a stadium rank result. If world rank has entries, the friend row uses the result's
     * followRank. Otherwise it requests the training followers, sets nodeT to 800 and redraws the
     * title in follower mode.
     */
    private fun doStadiumNode(stadium: Stadium) {
        handleStadium(stadium) {
            stadium.segId = it.currentVerseId.toString()

            rankItemModel.apply {
                addRankList(it.worldRank)
                reportDisplayPoint()
            }
            // The contains check keeps repeated refreshes from adding the rank row twice.
            if (!itemList.contains(rankItemModel)) itemList.add(rankItemModel)

            if (it.worldRank.isNotEmpty()) {
                handleFriendItem(it.followRank)
            } else {
                requestTrainingFollower(stadium.contentId) { followRank ->
                    stadium.nodeT = 800
                    handleFriendItem(followRank as MutableList<ChallengeRank>?)
                    notifyInteractionTitle(stadium, true)
                }
            }

            // Runs with default arguments. If the follower request answers later, its title call
            // replaces this one.
            notifyInteractionTitle(stadium)
        }
    }

    /**
     * Applies a train-room course rank and fills the friend row from the room's players. Their
     * count goes into the subtitle.
     */
    private fun doTrainRoomNode(stadium: Stadium) {
        handleTrainRoom(stadium) {
            if (!itemList.contains(rankItemModel)) itemList.add(rankItemModel)

            if (roomDetailEntity?.isMagic() == true) {
                rankItemModel.addRankList(it.worldRank)
            } else {
                // Outside magic rooms, a first node (rndIdx 0) at nodeT 200 or below shows an
                // empty rank. Example: rndIdx 0, nodeT 150 clears worldRank before it is added.
                if (stadium.rndIdx == 0 && stadium.nodeT <= 200) {
                    it.worldRank.clear()
                }
                rankItemModel.addRankList(it.worldRank)
            }

            handleTrainRoomFriendItem(it.roomPlayers, stadium)
            notifyInteractionTitle(stadium, roomPlayers = it.roomPlayers.size)
        }
    }

    /**
     * A non-empty list refreshes the friend row and adds it once. A null or empty list removes the
     * row.
     */
    internal fun handleFriendItem(friendList: MutableList<ChallengeRank>?) {
        if (!friendList.isNullOrEmpty()) {
            friendItemModel.apply {
                addFriendList(friendList)
            }
            if (!itemList.contains(friendItemModel)) itemList.add(friendItemModel)
        } else {
            itemList.remove(friendItemModel)
        }
    }

    /**
     * Picks the rank source. nodeT 800 asks for the overall rank. rndIdx 0 with nodeT below 500
     * answers at once with an empty record and sends no request. Anything else asks for the verse
     * rank. Example: rndIdx 2, nodeT 300 sends the flag as true; rndIdx 0, nodeT 600 sends false.
     */
    private fun handleStadium(stadium: Stadium, mp: (RankRecordTraining) -> Unit) {
        if (stadium.nodeT == 800) {
            requestOverallRank(stadium.roomId, stadium.contentId) {
                mp.invoke(it)
            }
            return
        }

        if (stadium.rndIdx == 0 && stadium.nodeT < 500) {
            mp.invoke(RankRecordTraining())
            return
        }

        requestVerseRank(
            stadium.roomId,
            stadium.contentId,
            stadium.segId,
            stadium.rndIdx > 0 && stadium.nodeT < 500
        ) {
            mp.invoke(it)
        }
    }

    private fun handleTrainRoom(stadium: Stadium, mp: (RankRecordTraining) -> Unit) {
        // 全内容房
        val isFullContent = roomDetailEntity?.isMagic() == true || roomDetailEntity?.isOffic() == true

        // a numbered lesson node takes the course before it, otherwise the room's own item
        val isCourseNode = stadium.rndIdx >= 1 && (stadium.nodeT <= 400 || stadium.nodeT == 510)

        // Course node example: rndIdx 2, nodeT 300 reads itemCourseList[1]. AIFiled changes only
        // if that entry exists. For other nodes, AIFiled is read from itemCourseList[rndIdx] and
        // the room's own item id is used. A missing entry there gives false.
        val courseId =
            if (isCourseNode) {
                roomDetailEntity
                    ?.itemCourseList
                    ?.getSafeOrNull(stadium.rndIdx - 1)
                    ?.let {
                        AIFiled.set(AiMode.AI == it.contentCardDTO?.aiMode)
                        it.id
                    }
            } else {
                AIFiled.set(
                    roomDetailEntity
                        ?.itemCourseList
                        ?.getSafeOrNull(stadium.rndIdx)
                        ?.contentCardDTO
                        ?.aiMode.let {
                            AiMode.AI == it
                        }
                )

                stadium.roomItemId
            }

        // notifyChange makes observers redraw even when set received the same value.
        AIFiled.notifyChange()

        requestCourseRank(
            stadium.roomId,
            courseId.toString()
        ) {
            mp.invoke(it)
        }
    }

    private fun handleTrainRoomFriendItem(
        roomPlayers: MutableList<ChallengeRank>?, stadium: Stadium
    ) {
        // Very early nodes (nodeT 10 or below) hide the friend row entirely.
        if (stadium.nodeT <= 10) {
            itemList.remove(friendItemModel)
            return
        }

        if (!roomPlayers.isNullOrEmpty()) {
            roomPlayers.forEach {
                // Copies userName into username, the field the friend list reads for ChallengeRank
                // entries.
                it.username = it.userName
            }
            friendItemModel.apply {
                addFriendList(roomPlayers, true)
            }

            if (!itemList.contains(friendItemModel)) itemList.add(friendItemModel)
        } else {
            // An empty player list still shows the row, but its existing friend list is left
            // unchanged.
            if (!itemList.contains(friendItemModel)) itemList.add(friendItemModel)
        }
    }

    /**
     * Branch order matters: when roomDetailEntity is set, isInitCourse and nodeT 800 are ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun notifyInteractionTitle(
        stadium: Stadium, isInitCourse: Boolean = false, roomPlayers: Int = 0
    ) {
        val pair = when {
            roomDetailEntity != null -> {
                // Numbered lesson nodes show their own number, and other nodes show the next one.
                // Example: rndIdx 2, nodeT 300 gives lesson 2; rndIdx 2, nodeT 600 gives lesson 3.
                // The subtitle gives how many people are practising together.
                if (stadium.rndIdx > 0 && (stadium.nodeT < 500 || stadium.nodeT == 510)) {
                    Pair("第 ${stadium.rndIdx} 节课程排名", "${roomPlayers}人在一起练")
                } else {
                    Pair(
                        "第 ${stadium.rndIdx + 1} 节课程排名",
                        "${roomPlayers}人在一起练"
                    )
                }
            }
            isInitCourse -> {
                Pair("", ResourceHelper.getString(2132018492))
            }
            stadium.nodeT == 800 -> {
                Pair(
                    ResourceHelper.getString(2132019151),
                    ResourceHelper.getString(2132019152)
                )
            }
            // Needs rndIdx above 1, so rndIdx 1 with nodeT 300 falls through to the default pair.
            stadium.rndIdx > 1 && stadium.nodeT < 500 -> {
                Pair(
                    ResourceHelper.getString(2132018729),
                    ResourceHelper.getString(2132018730)
                )
            }
            else -> {
                Pair(
                    ResourceHelper.getString(2132019533),
                    ResourceHelper.getString(2132019534)
                )
            }
        }
        titleField.set(pair)
        titleField.notifyChange()

        trainingFollowerField.set(isInitCourse)
        trainingFollowerField.notifyChange()

        // A full refresh is needed because the rank and friend rows may have been added or removed
        // without item-level notifications.
        adapter.notifyDataSetChanged()
    }

    /**
     * The stage request and refreshStadium run independently, so the rank rows can appear before
     * the stage row.
     */
    fun initData(stadium: Stadium) {
        TaurusRepository.getInstance().trainingStageShowInit(
            contentId,
            object : ApiCallback<TrainingStageShow>() {
                override fun onError(error: String?, message: String?) {
                    super.onError(error, message)
                    isShowErrorPage().postValue(true)
                }

                override fun onSuccess(data: TrainingStageShow?) {
                    super.onSuccess(data)
                    data?.also {
                        stageItemModel.apply {
                            seriesId = it.seriesId
                            addStageList(it.latestStageShowUsers)
                        }
                        // The stage row is inserted at the top only once, with a matching insert
                        // notification so earlier rows shift down.
                        if (!itemList.contains(stageItemModel)) {
                            itemList.add(0, stageItemModel)
                            adapter.notifyItemInserted(0)
                        }

                        // The stadium channel token, when present, subscribes this model to live
                        // updates.
                        it.stadiumChannel?.token?.let {
                            registerMqttTopic(it)
                        }
                    }
                    // Any successful reply clears the error page, even a null one.
                    isShowErrorPage().postValue(false)
                }
            }
        )

        refreshStadium(stadium)
    }

    /**
     * A magic group room uses the interaction init call, with "0" and the classroom type as text.
     * Every other room uses the train room init call. Both then refresh the stadium without
     * waiting.
     */
    fun initRoomData(roomId: Long, stadium: Stadium, classroomType: ClassroomType? = null) {
        if (classroomType == ClassroomType.MAGIC_GROUP) {
            TaurusRepository.getInstance().trainingInteractInit(roomId.toString(), "0",
                classroomType.toString(),
                object : ApiCallback<LiveInteraction>() {
                    override fun onError(error: String?, message: String?) {
                        super.onError(error, message)
                        isShowErrorPage().postValue(true)
                    }

                    override fun onSuccess(data: LiveInteraction?) {
                        super.onSuccess(data)
                        data?.also {
                            // Fills the reply's userInfo, barrage switch and room type locally
                            // before its channel is registered.
                            it.userInfo = it.user
                            it.barrageSwitch = true
                            it.roomType = roomDetailEntity?.classroomType
                            it.channel?.let { channel ->
                                registerMqtt2Topic(
                                    channel.bizId!!,
                                    channel.bizType!!,
                                    classroomType.toString()
                                )
                            }
                        }
                        isShowErrorPage().postValue(false)
                    }
                }
            )
        } else {
            TaurusRepository.getInstance().initTrainRoom(
                roomId.toString(),
                object : ApiCallback<TrainRoomInfo>() {
                    override fun onError(error: String?, message: String?) {
                        super.onError(error, message)
                        isShowErrorPage().postValue(true)
                    }

                    override fun onSuccess(data: TrainRoomInfo?) {
                        super.onSuccess(data)

                        data?.also {
                            // The barrage channel token, when present, is the topic registered for
                            // this room.
                            it.barrageChannel?.token?.let {
                                registerMqttTopic(it)
                            }
                        }
                        isShowErrorPage().postValue(false)
                    }
                }
            )
        }

        refreshStadium(stadium)
    }

    /**
     * The stored stadium is replaced before branching, and roomDetailEntity decides which rank
     * path runs.
     */
    fun refreshStadium(stadium: Stadium) {
        this@PlaygroundInteractionModel.stadium = stadium

        if (roomDetailEntity != null) {
            doTrainRoomNode(stadium)
        } else {
            doStadiumNode(stadium)
        }
    }

    /**
     * The same like is applied to the rank list, the friend list and the popup's rank list, so a
     * user shown in several places stays consistent.
     */
    fun syncLike(target: ChallengeRank) {
        syncLikeData(rankItemModel.rankList, target)
        syncLikeData(friendItemModel.friendList, target)
        syncLikeData(friendItemModel.popModel.rankList, target)
    }
}
