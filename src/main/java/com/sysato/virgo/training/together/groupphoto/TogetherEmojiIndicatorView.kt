/*
 * Shows emoji thumbnails in a horizontal strip that loops without end and reports which emoji sits
 * in the centre slot. The adapter claims Int.MAX_VALUE items and maps each raw position onto the
 * real list by modulo, and setCurrent jumps deep into that range so the strip can scroll either
 * way. A PagerSnapHelper snaps each fling to an item. When scrolling goes idle, the listener turns
 * the first visible position into the centred real index, pushes it to the index StateFlow and
 * redraws the "n of total" tip. While scrolling, each visible child is scaled by its distance from
 * the centre, and its focused and unfocused layers cross-fade. Call setData to load items; it
 * resets the strip to index 0.
 */
package com.sysato.virgo.training.together.groupphoto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.sysato.extension.setScale
import com.sysato.extension.viewModels
import com.sysato.virgo.R
import com.sysato.virgo.widgets.LinearLayoutManagerEx
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.EmptyViewModel
import unnamed.ImageViewLoader
import unnamed.LogUtils
import unnamed.SpanUtils
import unnamed.ViewTogetherEmojiIndicatorBinding
import unnamed.dp2px
import kotlin.math.abs
import kotlin.math.min

/**
 * 指示器
 */
class TogetherEmojiIndicatorView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: ViewTogetherEmojiIndicatorBinding =
        ViewTogetherEmojiIndicatorBinding.inflate(LayoutInflater.from(context), this)

    private val viewModel: EmptyViewModel by viewModels()

    /**
     * This is a raw adapter position in the huge looping range, not an index into the emoji list.
     */
    private val position: Int
        get() {
            return (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }

    /**
     * The strip is assumed to show five slots, so adding visibleCount / 2 (2) to the first visible
     * position gives the centre item.
     */
    private var visibleCount: Int = 5

    private val adapter: EmojiAdapter = EmojiAdapter()

    private val mutableIndex = MutableStateFlow<Int>(0)

    val index: StateFlow<Int> = mutableIndex.asStateFlow()

    init {
        //初始化列表
        binding.recyclerView.run {
            layoutManager = LinearLayoutManagerEx(context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
        }
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // For example, with 8 emojis and first visible position 800002, (800002 + 2) %
                    // 8 gives index 4.
                    mutableIndex.value = (position + visibleCount / 2) % (adapter.realSize())
                    updateIndexTip()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateItemScale()
            }
        })
    }

    private fun updateIndexTip() {
        val index = mutableIndex.value + 1
        // The tip is 1-based. The span colours only the first index.toString().length characters,
        // so for index 12 the first two characters are coloured, which assumes the string resource
        // starts with the index.
        val t = context.getString(R.string.indicator_index, index, adapter.realSize())
        binding.tvIndex.text = SpanUtils.setColor(
            text = t,
            color = context.getColor(R.color.color_585CFA),
            startIndex = 0,
            endIndex = index.toString().length
        )
    }

    private fun updateItemScale() {
        //遍历所有可见范围内的 item，计算它离中点的距离，并据此处理 item 的缩放
        val midPoint = binding.recyclerView.width / 2
        for (child in binding.recyclerView.children) {
            val childMidPoint = (child.left + child.width / 2)
            val d = abs(childMidPoint - midPoint)
            //如果距离不超过范围
            val percent: Float
            // scale = 1.2 - 0.2 * d / width while d < width. With width 100, d 0 gives 1.2, d 50
            // gives 1.1, and d of 100 or more gives 1.0. Children not yet laid out (width 0) are
            // skipped.
            val sacle = if (child.width > 0) {
                child.run {
                    if (d < width) {
                        percent = (d * 0.2f) / width
                        1.2f - min(0.2f, percent)
                    } else {
                        1f
                    }
                }

            } else
                continue

            // The item layout root must be a ViewGroup whose children are the icon, the focus
            // layer and the non-focus layer, in that order.
            val group = child as ViewGroup
            //icon 缩放
            val icon = group.getChildAt(0)
            // The pivot sits at the bottom centre, so items grow upward from a shared baseline.
            icon.setScale(
                scaleX = sacle,
                scaleY = sacle,
                pivotX = icon.width / 2f,
                pivotY = icon.height / 1f
            )
            //获取聚焦图标
            val vFocus = group.getChildAt(1)
            vFocus.setScale(
                sacle, sacle,
                vFocus.width / 2f,
                vFocus.height / 1f
            )
            // Maps scale 1.0 to 1.2 onto alpha 0 to 1, so scale 1.1 gives alpha 0.5.
            vFocus.alpha = (sacle - 1) / 0.2f
            //非聚焦
            group.getChildAt(2).run {
                setScale(
                    sacle, sacle,
                    width / 2f,
                    height / 1f
                )
                alpha = 1 - vFocus.alpha
            }
        }
    }

    fun next() {
        //滚动到下一个 item
        binding.recyclerView.run {
            val layoutManager = this.layoutManager as LinearLayoutManager
            // Targets the item just past the last fully visible one, moving the strip by one slot;
            // the idle callback then updates index.
            this.smoothScrollToPosition(layoutManager.findLastCompletelyVisibleItemPosition() + 1)

        }
    }

    fun pre() {
        binding.recyclerView.run {
            val layoutManager = this.layoutManager as LinearLayoutManager
            this.smoothScrollToPosition(layoutManager.findFirstCompletelyVisibleItemPosition() - 1)
        }
    }

    /**
     * The flow is set at once, while the jump has no animation and fires no idle scroll state.
     */
    fun setCurrent(index: Int) {
        mutableIndex.value = index
        if (adapter.realSize() > 0) {
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            // With 8 emojis and index 3, the first visible position becomes 3 + 800000 - 2 =
            // 800001, which puts 800003 (800003 % 8 = 3) in the centre slot. realSize * 100000
            // must fit in an Int.
            layoutManager.scrollToPositionWithOffset(
                index + adapter.realSize() * 100000 - visibleCount / 2,
                0
            )
        }
        updateItemScale()
        updateIndexTip()
    }

    fun setData(data: List<TogetherEmoji>?) {
        LogUtils.d(
            "TogetherEmojiIndicatorV",
            "设置表情列表数据:${data?.size}"
        )
        adapter.setData(data)
        setCurrent(0)
    }

    companion object

    private class EmojiAdapter : RecyclerView.Adapter<EmojiViewHolder>() {

        private val items = mutableListOf<TogetherEmoji>()

        override fun getItemCount(): Int {
            if (items.isEmpty()) return 0 //有数据时无限循环
            return Int.MAX_VALUE
        }

        fun realSize(): Int {
            return items.size
        }

        fun setData(data: List<TogetherEmoji>?) {
            items.clear()
            data?.run { items.addAll(this) }
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
            // Position 800003 with 8 items reads items[3].
            val data = items[position % items.size]
            holder.bind(data, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
            return EmojiViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_together_emoji_indicator, parent, false)
            )
        }
    }

    class EmojiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: TogetherEmoji, position: Int) {
            val smallIcon = data.smallIcon
            (itemView.findViewById<View>(R.id.iv) as ImageView).run {
                ImageViewLoader.loadRoundCorners(this, smallIcon, dp2px(4.5))
            }
        }
    }

}
