/*
 * Adds a MagicGroupPhotoBodyView for each room player once the group photo view model reports
 * users ready, and sets it up with the AI template at the same index. init must be called first:
 * it stores the training view model and starts the collector, whose job is cancelled on detach.
 * setGroupPhotoInfo passes data to the shared view model. setAiBodyNormal and drawPhotoSkeleton
 * act only on bodies already added.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.extension.lifecycleScope
import com.sysato.extension.viewModels
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import com.sysato.virgo.training.together.groupphoto.GroupPhotoInfo
import com.sysato.virgo.training.together.groupphoto.GroupPhotoSkeleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import unnamed.GroupPhotoViewModel
import com.sysato.utils.Logger

/**
 * 魔法合照小人布局视图
 */
class MagicGroupPhotoBodyLayoutView(
    context: Context,
    val attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        private const val TAG = "MagicGroupPhotoBodyLayoutView"
    }

    private var job: Job? = null

    private val viewModel: GroupPhotoViewModel by viewModels()

    private var trainingViewModel: TogetherTrainingViewModel? = null

    /**
     * Filled only by the collector in init, in player order.
     */
    private val bodyViews = mutableListOf<MagicGroupPhotoBodyView>()

    fun init(magicGroupTrainingViewModel: TogetherTrainingViewModel) {
        trainingViewModel = magicGroupTrainingViewModel
        //监听数据回来创建小人数量
        job = lifecycleScope.launch {
            // Only true emissions get through, and each one adds bodies again without removing
            // earlier ones.
            viewModel.initUserComplete.filter {
                it
            }.collect {
                if (viewModel.playerList != null) {
                    for ((i, v) in viewModel.playerList!!.withIndex()) {
                        // Players past the end of the AI template list get no body. With 5 players
                        // and 3 templates, indices 0–2 get bodies and 3 and 4 are logged and
                        // skipped. If the list is null, every player is skipped.
                        if (viewModel.aiBodyList == null || i > viewModel.aiBodyList!!.size - 1) {
                            Logger.d(TAG, "房间用户人数和AI模板站位人数不匹配:${viewModel.aiBodyList}")
                            continue
                        }
                        val bodyView = MagicGroupPhotoBodyView(context, attrs)
                        bodyView.init(magicGroupTrainingViewModel)
                        addView(bodyView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                        bodyView.onlinePlayer(v).update(viewModel.aiBodyList!![i])
                        Logger.d(TAG, "添加Ai小人")
                        bodyViews.add(bodyView)
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once cancelled, no more bodies are added after the view leaves the window.
        job?.cancel()
    }

    fun setGroupPhotoInfo(groupPhotoInfo: GroupPhotoInfo) {
        viewModel.setGroupPhotoInfo(groupPhotoInfo)
    }

    fun setAiBodyNormal() {
        // Restores full opacity on every body.
        bodyViews.forEach { it.alpha = 1f }
    }

    fun drawPhotoSkeleton(skeletons: List<GroupPhotoSkeleton>?) {
        bodyViews.forEach { view ->
            val player = view.onlinePlayer
            val accountId = player?.accountId
            // A body whose player has no accountId never matches, so it gets the fallback
            // skeleton.
            val s = skeletons?.find { accountId != null && it.accountId == accountId }
            // Set on every body, whether or not a skeleton matched.
            view.drawPhotoing = true
            var skeleton = "\u01de\u0259\u0212\u0259\u01d1\u0212\u021e\u0216\u01d1\u01c4\u0215\u01c5\u0179\u01b8\u026c\u01bb\u019d\u018c\u0253\u018f\u01b6\u0158\u022d\u015c\u01f8\u01c5\u01f2\u015b\u01f7\u0145"

            if (s == null) {
                Logger.d(TAG, "skeleton is empty,draw default skeleton")
            } else {
                // A null decode result becomes empty, so it takes the same fallback path as an
                // empty result.
                skeleton = viewModel.getSingleEncodeBoneData(s.bonesData) ?: ""
                if (skeleton.isEmpty()) {
                    Logger.d(TAG, "single skeleton is empty ,draw default skeleton,[${s.bonesData}]")
                    skeleton = "\u01de\u0259\u0212\u0259\u01d1\u0212\u021e\u0216\u01d1\u01c4\u0215\u01c5\u0179\u01b8\u026c\u01bb\u019d\u018c\u0253\u018f\u01b6\u0158\u022d\u015c\u01f8\u01c5\u01f2\u015b\u01f7\u0145"
                }
            }
            Logger.d(TAG, "drawSingleEncodeBody:${view.onlinePlayer?.accountId},$skeleton")
            view.binding.viewBody.apply {
                // The environment flag is set on each body view before it draws.
                setEnvironment(true)
                drawSingleEncodeBody(skeleton)
            }
        }
    }
}
