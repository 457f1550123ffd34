/*
 * Shows one feed entry: avatar, name, time and optional coach icon, text with coloured keywords
 * and a show-all indicator, then either one sized image or a 3-column image grid, plus like and
 * comment counts. setContentData drives the work by calling handleContent, handlePicture and
 * handleCompatible in turn. Each of these hides or resets the views it owns before filling them,
 * so the same view can be rebound to another entry. The grid's DynamicMultiGraphAdapter is created
 * once in init, and the click callback and touch flag are forwarded to it.
 */
package com.sysato.taurus.ui.main.widget.dynamic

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
import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import unnamed.MainViewDynamicInfoBinding
import unnamed.SpaceItemDecoration
import unnamed.DensityUtils.dp2px
import unnamed.gone
import unnamed.loadCircle
import unnamed.loadDefault
import unnamed.visible

class DynamicInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this layout on construction; it is declared before init, so the
     * views exist when initMultiGraphAdapter runs.
     */
    private val binding: MainViewDynamicInfoBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_view_dynamic_info, this, true)
    /**
     * Line count above which tvAll is shown; the count is read from tvContentFake, not tvContent.
     */
    private val maxLines = 5

    init {
        initMultiGraphAdapter(context)
    }

    /**
     * Sizes the image frame by orientation, then loads the entry's image URL with a grey
     * placeholder. A ratio above 1 gets 260x195 dp, exactly 1 gets 195x195 dp, and below 1 gets
     * 195x260 dp; the default of 1f gives the square frame.
     */
    private fun displayImg(dynamicInfo: DynamicInfo, aspectRatio: Float = 1f) {
        binding.dynamicImg.visible()
        val params = binding.dynamicImg.layoutParams as ConstraintLayout.LayoutParams
        if (aspectRatio > 1) {
            params.width = dp2px(context, 260)
            params.height = dp2px(context, 195)
        } else if (aspectRatio == 1f) {
            params.width = dp2px(context, 195)
            params.height = dp2px(context, 195)
        } else {
            params.width = dp2px(context, 195)
            params.height = dp2px(context, 260)
        }
        binding.dynamicImg.layoutParams = params
        loadDefault(
            binding.dynamicImg, dynamicInfo.getImageUrl(),
            0, R.drawable.bg_e6e7ec
        )
    }

    /**
     * Hidden first so a rebind starts from gone; it stays gone for null or empty media and appears
     * if any media's type differs from the entry's image type.
     */
    private fun handleCompatible(dynamicInfo: DynamicInfo) {
        binding.llCompatibleView.gone()
        val compatibles = dynamicInfo.medias
        if (compatibles.isNullOrEmpty()) {
            return
        }
        dynamicInfo.medias!!.forEach {
            if (it.type != dynamicInfo.image) {
                binding.llCompatibleView.visible()
            }
        }
    }

    /**
     * The styled text comes from handleDynamicContent, which fills ssb and returns the keyword
     * ranges to colour.
     */
    private fun handleContent(dynamicInfo: DynamicInfo) {
        if (dynamicInfo.items.isNullOrEmpty()) {
            binding.tvContent.gone()
            binding.tvAll.gone()
            return
        }
        binding.tvContent.visible()
        dynamicInfo.items?.forEach {
            it.text
        }
        val ssb = SpannableStringBuilder()
        val keywords = dynamicInfo.handleDynamicContent(ssb)
        keywords.forEach {
            // Each returned range must lie inside the text written to ssb, or setSpan throws.
            ssb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, 2131099751)),
                it.startIndex, it.endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Both views get the same text; only tvContentFake's line count is read below to decide on
        // tvAll.
        binding.tvContentFake.text = ssb
        binding.tvContent.text = ssb
        // lineCount is only meaningful after the text is laid out, so the check is posted to run
        // later on the UI thread; for example 6 lines shows tvAll and 5 hides it.
        binding.tvContentFake.post {
            if (binding.tvContentFake.lineCount <= maxLines) {
                binding.tvAll.gone()
            } else {
                binding.tvAll.visible()
            }
        }
    }

    /**
     * Both the single image and the grid are hidden and the adapter emptied first, then only
     * image-type media with a non-empty URL are kept.
     */
    private fun handlePicture(dynamicInfo: DynamicInfo) {
        binding.dynamicImg.gone()
        (binding.multiGraphRecyclerView.adapter as DynamicMultiGraphAdapter?)?.clearAllData()
        binding.multiGraphRecyclerView.gone()
        if (dynamicInfo.medias.isNullOrEmpty()) {
            return
        }
        val medias = mutableListOf<DynamicInfo.Media>()
        dynamicInfo.medias!!.forEach {
            if (it.type == dynamicInfo.image && !it.url.isNullOrEmpty()) {
                medias.add(it)
            }
        }
        // Two or more qualifying images use the grid; zero or one falls to the single-image
        // branch.
        if (medias.size > 1) {
            binding.multiGraphRecyclerView.visible()
            // An empty placeholder splits four images into two rows of two in the 3-column grid
            if (medias.size == 4) {
                medias.add(2, DynamicInfo.Media())
            }
            (binding.multiGraphRecyclerView.adapter as DynamicMultiGraphAdapter).refreshDynamicMultiGraph(
                medias
            )
        } else {
            // At most one media qualifies here, so displayImg runs once or not at all; it loads
            // dynamicInfo.getImageUrl(), and the media only supplies the size.
            dynamicInfo.medias!!.forEach { media ->
                if (media.type == dynamicInfo.image && !media.url.isNullOrEmpty()) {
                    // Both sides must be present and non-zero, avoiding a zero or infinite ratio;
                    // otherwise the square default is used. For example width 1200 and high 900
                    // give 1.33 and the 260x195 dp landscape frame.
                    if (media.width != null && media.width != 0L && media.high != null && media.high != 0L) {
                        val aspectRatio = media.width!!.toFloat() / media.high!!.toFloat()
                        displayImg(dynamicInfo, aspectRatio)
                    } else {
                        displayImg(dynamicInfo)
                    }
                }
            }
        }
    }

    /**
     * Sets up the grid once: 3 columns, 5 dp spacing, no change animations, and a fixed size so
     * adapter changes do not alter the RecyclerView's own size.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initMultiGraphAdapter(context: Context) {
        binding.multiGraphRecyclerView.itemAnimator = null
        binding.multiGraphRecyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.multiGraphRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                dp2px(
                    context,
                    5
                ), dp2px(context, 5)
            )
        )
        binding.multiGraphRecyclerView.setHasFixedSize(true)
        binding.multiGraphRecyclerView.adapter = DynamicMultiGraphAdapter()
    }

    /**
     * Binds a whole entry; a null avatar URL becomes an empty string so the default user icon is
     * shown.
     */
    fun setContentData(dynamicInfo: DynamicInfo, showLikeComments: Boolean) {
        loadCircle(
            binding.avatar, dynamicInfo.avatarUrl ?: "",
            R.mipmap.ic_user_default, R.mipmap.ic_user_default
        )
        binding.username.text = dynamicInfo.username
        binding.displayTime.text = dynamicInfo.displayTime
        val icon = dynamicInfo.getCoachIcon()
        if (icon == null) {
            binding.ivUserLogo.gone()
        } else {
            binding.ivUserLogo.visible()
            binding.ivUserLogo.setImageDrawable(icon)
        }
        handleContent(dynamicInfo)
        handlePicture(dynamicInfo)
        handleCompatible(dynamicInfo)
        if (showLikeComments) {
            binding.llLikeComments.visible()
            binding.likeCount.text = dynamicInfo.getLikeCount()
            binding.commentsCount.text = dynamicInfo.getCommentsCount()
        } else {
            binding.llLikeComments.gone()
        }
    }

    /**
     * Forwarded to the adapter that init sets; the nullable cast makes this a no-op if no adapter
     * is present.
     */
    fun setOnDynamicClickListener(onDynamicInfoViewClickCallback: DynamicMultiGraphAdapter.ItemClickCallback) {
        (binding.multiGraphRecyclerView.adapter as DynamicMultiGraphAdapter?)?.dynamicInfoViewClickCallback =
            onDynamicInfoViewClickCallback
    }

    /**
     * The adapter reads this flag in onBindViewHolder, so it only affects cells bound afterwards.
     */
    fun setRequestDisallowInterceptTouchEvent(disallow: Boolean) {
        (binding.multiGraphRecyclerView.adapter as DynamicMultiGraphAdapter?)?.mRequestDisallowInterceptTouchEvent =
            disallow
    }

    companion object TextMeasurer {

        /**
         * Sums the per-character advance widths from Paint.getTextWidths to get the drawn width of
         * text; an empty string gives 0.
         */
        fun getTheTextNeedWidth(thePaint: Paint, text: String): Float {
            var needWidth = 0f
            val len = text.length
            val widths = FloatArray(len)
            thePaint.getTextWidths(text, widths)
            for (j in widths) {
                needWidth += j
            }
            return needWidth
        }
    }
}
