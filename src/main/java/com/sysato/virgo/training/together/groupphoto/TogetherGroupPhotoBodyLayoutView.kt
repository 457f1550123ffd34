/*
 * Builds one body view per room player for a group photo and later draws skeleton data into those
 * views. init must be called first: it waits until the view model reports its users as
 * initialized, then creates a child view for each player that has a matching AI template slot and
 * records it in bodyViews. drawPhotoSkeleton then matches incoming skeletons to those views by
 * account id, and setAiBodyNormal resets their opacity. The collecting job is cancelled when the
 * layout leaves the window.
 */
package com.sysato.virgo.training.together.groupphoto

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.extension.lifecycleScope
import com.sysato.extension.viewModels
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import unnamed.LogUtil
import unnamed.GroupPhotoBodyViewModel

class TogetherGroupPhotoBodyLayoutView(
    context: Context,
    val attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val viewModel: GroupPhotoBodyViewModel by viewModels()
    /**
     * Assigned in init; reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var trainingViewModel: TogetherTrainingViewModel

    /**
     * Holds the created views in player order, skipping players beyond the template size.
     */
    private val bodyViews: MutableList<TogetherGroupPhotoBodyView> = mutableListOf()

    private var launchJob: Job? = null


    fun init(trainingViewModel: TogetherTrainingViewModel) {
        this.trainingViewModel = trainingViewModel

        launchJob = lifecycleScope.launch {
            // Only true values pass the filter, so the views are built once users are initialized.
            viewModel.initUserComplete.filter { it }.collect {
                // One body view per player, as long as the AI template has a slot for that index
                viewModel.playerList?.forEachIndexed { index, onlinePlayer ->

                    if (viewModel.aiBodyList != null && index <= viewModel.aiBodyList!!.size - 1) {
                        val bodyView = TogetherGroupPhotoBodyView(context, attrs)
                        bodyView.init(trainingViewModel)
                        addView(bodyView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                        // Each player is paired with the template slot at its own index, and the
                        // MVP account id is passed along.
                        bodyView.onlinePlayer(onlinePlayer).update(viewModel.aiBodyList!![index], viewModel.mvpAccountId)
                        LogUtil.d(TAG, "添加Ai小人")
                        bodyViews.add(bodyView)
                    } else {
                        // Example: with 4 players and 3 template slots, indices 0 to 2 get views
                        // and index 3 ends up here.
                        LogUtil.d(TAG, "房间用户人数和AI模板站位人数不匹配:${viewModel.aiBodyList}")
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the collection so no views are added after the layout is detached.
        launchJob?.cancel()
    }

    fun setGroupPhotoInfo(groupPhotoInfo: GroupPhotoInfo) {
        viewModel.setGroupPhotoInfo(groupPhotoInfo)
    }

    fun drawPhotoSkeleton(skeletons: List<GroupPhotoSkeleton>) {
        bodyViews.forEach { bodyView ->
            //绑定skeletonData
            val accountId = bodyView.onlinePlayer?.accountId
            // Takes the first skeleton with the same account id; a view with no player matches a
            // skeleton whose accountId is also null.
            val singleSkeleton = skeletons.firstOrNull { it.accountId == accountId }

            if (singleSkeleton == null) {
                // Views with no matching skeleton are hidden rather than removed.
                bodyView.visibility = View.GONE
                LogUtil.d(TAG, "single skeleton is empty,hide bodyView")
            } else {
                //绘制骨骼进bodyView
                bodyView.drawPhotoing = true
                // The encoded result is nullable and is logged before drawing.
                val singleEncodeBoneData = viewModel.getSingleEncodeBoneData(singleSkeleton.bonesData)
                LogUtil.d(TAG, "drawSingleEncodeBody:${bodyView.onlinePlayer?.accountId},$singleEncodeBoneData")

                //在照片中绘制为有环境的骨骼
                bodyView.binding.skeletonView.setEnvironment(true)

                drawSingleEncodeBody(singleEncodeBoneData)
            }
        }
    }

    fun setAiBodyNormal() {
        // Restores full opacity on every created body view.
        bodyViews.forEach {
            it.alpha = 1.0f
        }
    }

    private fun drawSingleEncodeBody(encodeBoneData: String?) {}

    private fun setEnvironment(environment: Boolean) {}

    companion object {
        private const val TAG = "TogetherGroupPhotoBodyL"
    }

}
