/*
 * Shows group items in a horizontal carousel that seems endless because it jumps deep into a large
 * range of adapter positions and maps them back with modulo realSize. PagerSnapHelper settles one
 * item in place. When scrolling stops, the item's index is published through the index StateFlow.
 * setData hides the list, jumps to a deep position, steps forward once after a short delay, and
 * fades the list back in. Every scroll also rescales the children so items near the center look
 * larger.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.sysato.extension.lifecycleScope
import com.sysato.extension.setScale
import com.sysato.virgo.training.digital.model.DigitalClassGroupInfo
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.DigitalGroupAdapter
import unnamed.GroupPhotoListBinding

class MagicGroupPhotoListView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    private val binding: GroupPhotoListBinding = GroupPhotoListBinding.inflate(LayoutInflater.from(context), this)
    /**
     * With a value of 1, visibleCount / 2 is 0, so the centering offset in setCurrent and the idle
     * index calculation adds nothing.
     */
    private var visibleCount = 1


    private val adapter = DigitalGroupAdapter()
    private val mutableIndex = MutableStateFlow(0)
    val index: StateFlow<Int> = mutableIndex.asStateFlow()

    init {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = this@MagicGroupPhotoListView.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // For example, with realSize 5 and a settled first visible position of
                        // 500003, the published index is 3.
                        val index = (position + visibleCount / 2) % this@MagicGroupPhotoListView.adapter.realSize()
                        mutableIndex.value = index
                        updateIndexTip()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateItemScale()
                }

            })
        }
    }


    /**
     * This is the adapter position of the first visible child, not an index into the data.
     */
    private val position: Int
        get() {
            return (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }


    /**
     * Scale is 1.1 at the exact center and drops to 1.0 as dx reaches one item width. With width
     * 200 and dx 50, the scale is 1.1 - min(0.1, 0.025) = 1.075. The pivot is the top-center of
     * the item.
     */
    private fun updateItemScale() {
        val screenCenterX = binding.recyclerView.width / 2
        binding.recyclerView.children.forEach {
            var center = it.left + it.width / 2
            val dx = abs(center - screenCenterX)
            // Children that are not yet laid out are skipped before width is used as a divisor.
            if (it.width <= 0) return@forEach

            // Items near the center are enlarged up to 1.1x
            val scale = if (dx < it.width) {
                1.1f - min(0.1f, dx * 0.1f / it.width)
            } else {
                1f
            }
            it.setScale(
                scale, scale, it.width / 2f, 0f
            )
        }

    }

    /**
     * The target is one past the last fully visible item; currentPosition is only logged.
     */
    fun next() {
        val currentPosition = position
        val nextPosition =
            (binding.recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() + 1

        AppLog.debug3(TAG, "currentPosition=${currentPosition} nextPosition=$nextPosition")
        binding.recyclerView.smoothScrollToPosition(nextPosition)
    }

    /**
     * The target is one before the first fully visible item.
     */
    fun pre() {
        binding.recyclerView.smoothScrollToPosition(
            (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() - 1
        )
    }


    /**
     * The stored index is reduced modulo realSize, but the scroll target uses the raw index. With
     * realSize 5 and index 4999, the stored index is 4 and the scroll goes to position 504999.
     */
    fun setCurrent(index: Int) {
        mutableIndex.value = if (adapter.realSize() > 0) index % adapter.realSize() else index
        if (adapter.realSize() > 0) {
            // Start far into the looping list so it can be scrolled in both directions
            (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                adapter.realSize() * 100000 + index - visibleCount / 2, 0
            )
        }
        updateItemScale()
        updateIndexTip()
    }


    fun setData(list: List<DigitalClassGroupInfo>?) {
        AppLog.debug3(TAG, "设置表情列表数据:$list")
        binding.recyclerView.alpha = 0f
        adapter.setData(list)
        // With realSize 5 this stores index 4. The next() call that follows moves to position
        // 505000, which settles on index 0, the first item.
        setCurrent(adapter.realSize() * 1000 - 1)
        // The 50 ms delay lets the jump from setCurrent lay out before next() reads visible
        // positions. The fade then starts at 0.5 opacity about 350 ms later, since the list was
        // set to 0 above.
        lifecycleScope.launch {
            delay(50)
            next()
            delay(300)

            ObjectAnimator.ofFloat(binding.recyclerView, "alpha", 0.5f, 1f).apply {
                duration = 300L
            }.start()
        }
    }

    private fun updateIndexTip() {
    }

    companion object {
        private const val TAG = "MagicGroupPhotoListView"

    }
}
