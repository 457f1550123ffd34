/*
 * Renders one dynamic post: avatar, name, time, optional badge, highlighted text with a see-all
 * marker, either one sized picture or a three-column picture grid, a notice for non-image media,
 * and optional like and comment counts. The binding is built as a property and the grid adapter is
 * installed in init. Callers then call setContentData per post, which hides or shows each section
 * again. The listener setters and the picture code all reach the same grid adapter through casts,
 * so that adapter must stay a DynamicMultiGraphAdapter.
 */
package com.sysato.taurus_main.widget.dynamic

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.sysato.taurus_common.datasource.entity.DynamicInfo
import com.sysato.taurus_main.R
import unnamed.MainViewDynamicInfoBinding

import unnamed.GridSpaceItemDecoration
import unnamed.dp2px
import unnamed.gone
import unnamed.loadCircle
import unnamed.loadDefault
import unnamed.visible

class DynamicInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToRoot true into this view; as a property initializer declared before
     * init, it already exists when initMultiGraphAdapter runs.
     */
    val binding: MainViewDynamicInfoBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.main_view_dynamic_info,
            this,
            true
        )

    /**
     * Line threshold above which tvAll is shown.
     */
    private val maxContentLines = 5

    init {
        initMultiGraphAdapter(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initMultiGraphAdapter(context: Context) {
        // No item animator, so refreshing the grid for a new post runs no item animations.
        binding.multiGraphRecyclerView.itemAnimator = null
        binding.multiGraphRecyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.multiGraphRecyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                context.dp2px(5),
                context.dp2px(5)
            )
        )
        binding.multiGraphRecyclerView.setHasFixedSize(true)
        // This is the adapter instance that handlePicture and both listener setters later cast and
        // use.
        binding.multiGraphRecyclerView.adapter = DynamicMultiGraphAdapter()
    }

    /**
     * 设置数据
     */
    fun setContentData(dynamicInfo: DynamicInfo, showLikesAndComments: Boolean) {
        // A null avatar URL is passed as an empty string, with the default user icon given for
        // both drawable arguments.
        binding.avatar.loadCircle(
            dynamicInfo.avatarUrl ?: "",
            R.mipmap.ic_user_default,
            R.mipmap.ic_user_default
        )
        binding.username.text = dynamicInfo.username
        binding.displayTime.text = dynamicInfo.displayTime
        // A null coachIcon hides the badge; otherwise it is shown with that drawable.
        dynamicInfo.coachIcon.let {
            if (it == null) {
                binding.ivUserLogo.gone()
            } else {
                binding.ivUserLogo.visible()
                binding.ivUserLogo.setImageDrawable(it)
            }
        }

        handleContent(dynamicInfo)

        handlePicture(dynamicInfo)

        handleCompatible(dynamicInfo)

        // Counts are shown as the strings carried by DynamicInfo, with no formatting here.
        if (showLikesAndComments) {
            binding.llLikeComments.visible()
            binding.likeCount.text = dynamicInfo.likeCount
            binding.commentsCount.text = dynamicInfo.commentsCount
        } else {
            binding.llLikeComments.gone()
        }
    }

    private fun handleContent(dynamicInfo: DynamicInfo) {
        // Null or empty items hides both the text and the see-all marker.
        if (dynamicInfo.items.isNullOrEmpty()) {
            binding.tvContent.gone()
            binding.tvAll.gone()
        } else {
            binding.tvContent.visible()
            dynamicInfo.items?.forEach {
                it.text
            }
            val spannable: SpannableStringBuilder = SpannableStringBuilder()
            // handleDynamicContent writes the text into the builder and returns ranges; each
            // range's startIndex to endIndex gets the highlight colour.
            val list = dynamicInfo.handleDynamicContent(spannable)
            list.forEach {
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.color_374D9D)
                    ), it.startIndex, it.endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The same spannable goes into tvContentFake, whose line count decides whether tvAll
            // shows.
            binding.tvContentFake.text = spannable
            binding.tvContent.text = spannable
            // lineCount is only known after layout, hence the post; e.g. 6 lines exceeds
            // maxContentLines (5) and shows tvAll, while 5 or fewer hides it.
            binding.tvContentFake.post {
                if (binding.tvContentFake.lineCount <= maxContentLines) {
                    binding.tvAll.gone()
                } else {
                    binding.tvAll.visible()
                }
            }
        }
    }

    private fun handlePicture(dynamicInfo: DynamicInfo) {
        // Both picture views are hidden and the grid emptied first, so a post without usable
        // images shows neither.
        binding.dynamicImg.gone()
        (binding.multiGraphRecyclerView.adapter as DynamicMultiGraphAdapter?)?.clearAllData()
        binding.multiGraphRecyclerView.gone()
        if (dynamicInfo.medias.isNullOrEmpty()) {
            // 没有图片，保持隐藏
        } else {
            // Only image-type entries with a non-empty URL count.
            val imgList = dynamicInfo.medias!!.filter {
                it.type == dynamicInfo.image && (!it.url.isNullOrEmpty())
            }
            when {
                imgList.size > 1 -> {
                    binding.multiGraphRecyclerView.visible()
                    // 4张图时在第三格插入空数据，排成两行两列
                    if (imgList.size == 4) {
                        val imgListTemp: ArrayList<DynamicInfo.Media> = arrayListOf()
                        imgListTemp.addAll(imgList)
                        // E.g. a, b, c, d becomes a, b, blank, c, d.
                        imgListTemp.add(2, DynamicInfo.Media())
                        (binding.multiGraphRecyclerView.adapter as DynamicMultiGraphAdapter).refreshDynamicMultiGraph(
                            imgListTemp
                        )
                    } else {
                        (binding.multiGraphRecyclerView.adapter as DynamicMultiGraphAdapter).refreshDynamicMultiGraph(
                            imgList
                        )
                    }
                }
                else -> {
                    // With zero or one usable image; zero shows nothing, one goes to displayImg
                    // with its width-to-height ratio, falling back to ratio 1 when width or height
                    // is null or 0.
                    dynamicInfo.medias!!.forEach {
                        if (it.type == dynamicInfo.image && (!it.url.isNullOrEmpty())) {
                            it.width?.let { width ->
                                it.high?.let { height ->
                                    if (width == 0L || height == 0L) {
                                        displayImg(dynamicInfo)
                                    } else {
                                        displayImg(
                                            dynamicInfo,
                                            width.toFloat() / height
                                        )
                                    }
                                } ?: displayImg(dynamicInfo)
                            } ?: displayImg(dynamicInfo)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shown when at least one media entry has a type other than image; null or empty media keeps
     * it hidden.
     */
    private fun handleCompatible(dynamicInfo: DynamicInfo) {
        binding.llCompatibleView.gone()
        if (dynamicInfo.medias.isNullOrEmpty()) return
        else dynamicInfo.medias!!.forEach {
            if (it.type != dynamicInfo.image) {
                binding.llCompatibleView.visible()
            }
        }
    }

    /**
     * Stored on the grid adapter only; the single-picture view is unaffected.
     */
    fun setRequestDisallowInterceptTouchEvent(isInterceptTouchEvent: Boolean) {
        (binding.multiGraphRecyclerView.adapter as DynamicMultiGraphAdapter?)?.mRequestDisallowInterceptTouchEvent =
            isInterceptTouchEvent
    }

    /**
     * The callback is held by the grid adapter, so from this code only grid items reach it.
     */
    fun setOnDynamicClickListener(onDynamicInfoViewClickCallback: DynamicMultiGraphAdapter.DynamicInfoClickCallback) {
        (binding.multiGraphRecyclerView.adapter as DynamicMultiGraphAdapter?)?.dynamicInfoViewClickCallback =
            onDynamicInfoViewClickCallback
    }

    /**
     * Three size buckets: e.g. 1920x1080 gives 1.78, so 260x195 dp; exactly 1 (also the default)
     * gives 195x195 dp; 1080x1920 gives 0.56, so 195x260 dp.
     */
    private fun displayImg(dynamicInfo: DynamicInfo, widthHeightRatio: Float = 1f) {
        binding.dynamicImg.visible()
        // LayoutParams here resolves to ConstraintLayout.LayoutParams, so dynamicImg's parent must
        // produce that type or the cast throws.
        val lp = binding.dynamicImg.layoutParams as LayoutParams
        when {
            widthHeightRatio > 1f -> {
                lp.width = context.dp2px(260)
                lp.height = context.dp2px(195)
            }
            widthHeightRatio == 1f -> {
                lp.width = context.dp2px(195)
                lp.height = context.dp2px(195)
            }
            else -> {
                lp.width = context.dp2px(195)
                lp.height = context.dp2px(260)
            }
        }
        // Reassigning the params makes the new size take effect.
        binding.dynamicImg.layoutParams = lp
        // The URL loaded is dynamicInfo.imageUrl; the media entry only supplied the ratio.
        binding.dynamicImg.loadDefault(
            dynamicInfo.imageUrl, 0, R.drawable.bg_e6e7ec
        )
    }


    companion object {
        /**
         * getTextWidths fills one advance width per character and the loop sums them, e.g. widths
         * 7 and 8 give 15; an empty string gives 0.
         */
        fun getTheTextNeedWidth(thePaint: Paint, text: String): Float {
            var allWidth = 0f
            val widthArr = FloatArray(text.length)
            thePaint.getTextWidths(text, widthArr)
            for (i in widthArr) {
                allWidth += i
            }
            return allWidth
        }
    }
}
