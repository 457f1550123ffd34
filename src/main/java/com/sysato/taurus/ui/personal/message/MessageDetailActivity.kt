/*
 * Shows the detail of one message: the id from the launching intent is handed to the view model,
 * which fetches the detail and publishes it on a state flow observed here. Each published detail
 * is bound to the layout, and its content segments become styled spans (color, size, click, weight
 * or font) over one SpannableStringBuilder that the entity fills with text. Taps on the avatar and
 * on clickable segments share one router that opens web addresses as a web page and sends any
 * other string to the app router. initData must set the id before the request starts.
 */
package com.sysato.taurus.ui.personal.message

import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.MessageDetailEntity
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.websupport.H5Utils
import com.sysato.taurus_common.widget.CustomTypefaceSpan
import unnamed.DebouncedClickSpan
import unnamed.DensityUtils
import unnamed.MessageDetailBinding
import unnamed.SafeClickListener2
import unnamed.WebUrlChecker
import unnamed.flowObserve
import unnamed.gone

/**
 *
 * @Describe detail of a message
 *
 */
class MessageDetailActivity : BaseActivity<MessageDetailBinding, MessageDetailViewModel>() {
    override fun initVariableId(): Int {
        return BR.viewModel
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.message_detail
    }
    override fun initData() {
        // The id has to be on the view model before requestMsgDetail, which reads it when the
        // request runs; a missing extra leaves it null.
        viewModel.mMsgId = intent.getStringExtra("id")
        viewModel.requestMsgDetail()
    }

    /**
     * A null url does nothing; a url that passes WebUrlChecker opens through H5Utils, and any
     * other string goes to TaurusRouter.
     */
    private fun routeJumpUrl(url: String? = null) {
        url?.let { urlJump ->
            if (WebUrlChecker.checkWebUrl(urlJump)) {
                H5Utils.startUrl(this, urlJump, null)
            } else {
                TaurusRouter.open(this, urlJump)
            }
        }
    }

    override fun initViewObservable() {
        binding.avatar.setOnClickListener(SafeClickListener2 {
            // The flow's current value is read at tap time, so a tap before any detail arrives
            // passes null and does nothing.
            routeJumpUrl(viewModel.mMessageDetailEvent.value?.avatarJump)
        })
        // Returning false reports the long press as not handled.
        binding.messageContent.setOnLongClickListener {
            false
        }
        // Each published detail rebuilds the whole content text from scratch.
        viewModel.mMessageDetailEvent.flowObserve(lifecycleScope) { detail ->
            handleMessageDetailInfo(detail!!)
        }
    }

    private fun handleMessageDetailInfo(detail: MessageDetailEntity) {
        binding.messageDetail = detail
        val contentBuilder = SpannableStringBuilder()
        // handleMessageContent appends text to contentBuilder and returns segments whose start and
        // end indexes point into it, so all spans below are set on ranges of that same builder.
        val contents = detail.handleMessageContent(contentBuilder)
        // The click spans added below only receive taps when the text view uses
        // LinkMovementMethod.
        binding.messageContent.movementMethod = LinkMovementMethod.getInstance()
        contents.forEach {
            // A segment with a negative index is skipped and gets no styling at all.
            if (it.startIndex >= 0 && it.endIndex >= 0) {
                val style = it.contentStyle
                // fontColor is parsed by Color.parseColor, for example "#FF0000"; when the style
                // or its color is missing, textTertiaryColor is used.
                val color = style?.fontColor?.let {
                    Color.parseColor(it)
                }
                    ?: ContextCompat.getColor(this@MessageDetailActivity, R.color.textTertiaryColor)
                val colorSpan = ForegroundColorSpan(color)
                contentBuilder.setSpan(
                    colorSpan,
                    it.startIndex, it.endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The size defaults to 14 and is treated as dp, then converted with dp2px because
                // this AbsoluteSizeSpan constructor takes pixels.
                val sizeF = style?.fontSize?.toFloat() ?: 14f
                val size = DensityUtils.dp2px(this@MessageDetailActivity, sizeF)
                val sizeSpan = AbsoluteSizeSpan(size)
                contentBuilder.setSpan(
                    sizeSpan,
                    it.startIndex, it.endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val jump = it.jump
                // Only segments with a jump get a click span; it is debounced and routes through
                // routeJumpUrl like the avatar.
                if (jump != null) {
                    contentBuilder.setSpan(object : DebouncedClickSpan() {
                        override fun performAction() {
                            routeJumpUrl(jump)
                        }
                    }, it.startIndex, it.endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                val font = style?.font
                // Without a named font, weight comes from bold: true gives BOLD, false gives
                // NORMAL, and null adds no style span.
                if (font.isNullOrEmpty()) {
                    val styleSpan = style?.bold?.let { it1 ->
                        if (it1) StyleSpan(android.graphics.Typeface.BOLD) else StyleSpan(
                            android.graphics.Typeface.NORMAL
                        )
                    }
                    styleSpan?.let { it2 ->
                        contentBuilder.setSpan(
                            it2,
                            it.startIndex,
                            it.endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    // Known names map to bundled font resources; any other non-empty name falls
                    // back to gotham_book.
                    val typeface = when (style?.font) {
                        "sysato_number" -> ResourcesCompat.getFont(this, R.font.sysato_number)
                        "gotham_book" -> ResourcesCompat.getFont(this, R.font.gotham_book)
                        "gotham_book_italic" -> ResourcesCompat.getFont(
                            this,
                            R.font.gotham_book_italic
                        )

                        "gotham_medium" -> ResourcesCompat.getFont(this, R.font.gotham_medium)
                        "gotham_medium_italic" -> ResourcesCompat.getFont(
                            this,
                            R.font.gotham_medium_italic
                        )

                        "gotham_light" -> ResourcesCompat.getFont(this, R.font.gotham_light)
                        "gotham_light_italic" -> ResourcesCompat.getFont(
                            this,
                            R.font.gotham_light_italic
                        )

                        "gotham_bold" -> ResourcesCompat.getFont(this, R.font.gotham_bold)
                        "gotham_bold_italic" -> ResourcesCompat.getFont(
                            this,
                            R.font.gotham_bold_italic
                        )

                        else -> ResourcesCompat.getFont(this, R.font.gotham_book)
                    }
                    // A null typeface adds no span, and the span also needs the segment's content,
                    // so a null content skips it.
                    if (typeface != null) {
                        it.content?.let { content ->
                            val typefaceSpan =
                                CustomTypefaceSpan(typeface, content)
                            contentBuilder.setSpan(
                                typefaceSpan,
                                it.startIndex,
                                it.endIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
        }
        // An empty builder hides the content view instead of showing blank text.
        if (contentBuilder.isNotEmpty()) {
            binding.messageContent.text = contentBuilder
        } else {
            gone(binding.messageContent)
        }
    }
}
