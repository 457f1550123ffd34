package com.sysato.taurus_common.image.fork

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.photoview.PhotoView
import unnamed.PopupImageLoader
import unnamed.SrcViewUpdateListener
import kotlin.math.abs
import kotlin.math.min

/**
 * Full-screen image viewer: pages through the urls with the given loader, shows "n/total", follows
 * the source view of the current page and closes when an image is dragged down far enough.
 */
open class ForkImageViewerPopupView(context: Context) : FullScreenPopupView(context) {

    private var srcView: ImageView? = null
    private var position = 0
    private val urls = ArrayList<Any>()
    private var isInfinite = false
    private var isShowPlaceholder = true
    private var placeholderColor = -1
    private var placeholderStrokeColor = -1
    private var placeholderRadius = -1
    private var isShowSaveButton = true
    private var isShowIndicator = true
    private var bgColor = Color.BLACK
    private var srcViewUpdateListener: SrcViewUpdateListener? = null
    private var imageLoader: PopupImageLoader? = null
    private var longPressListener: View.OnLongClickListener? = null

    private lateinit var pager: ViewPager2
    private lateinit var indicator: TextView
    private var downY = 0f

    open fun getInnerLayoutId(): Int = 0

    override fun getImplLayoutId(): Int = getInnerLayoutId()

    fun setSrcView(srcView: ImageView?, position: Int): ForkImageViewerPopupView {
        this.srcView = srcView
        this.position = position
        return this
    }

    fun updateSrcView(srcView: ImageView) {
        this.srcView = srcView
    }

    fun setImageUrls(urls: List<Any>): ForkImageViewerPopupView {
        this.urls.clear()
        this.urls.addAll(urls)
        return this
    }

    fun isInfinite(infinite: Boolean): ForkImageViewerPopupView {
        isInfinite = infinite
        return this
    }

    fun isShowPlaceholder(show: Boolean): ForkImageViewerPopupView {
        isShowPlaceholder = show
        return this
    }

    fun setPlaceholderColor(color: Int): ForkImageViewerPopupView {
        placeholderColor = color
        return this
    }

    fun setPlaceholderStrokeColor(color: Int): ForkImageViewerPopupView {
        placeholderStrokeColor = color
        return this
    }

    fun setPlaceholderRadius(radius: Int): ForkImageViewerPopupView {
        placeholderRadius = radius
        return this
    }

    fun isShowSaveButton(show: Boolean): ForkImageViewerPopupView {
        isShowSaveButton = show
        return this
    }

    fun isShowIndicator(show: Boolean): ForkImageViewerPopupView {
        isShowIndicator = show
        return this
    }

    fun setBgColor(color: Int): ForkImageViewerPopupView {
        bgColor = color
        return this
    }

    fun setSrcViewUpdateListener(listener: SrcViewUpdateListener?): ForkImageViewerPopupView {
        srcViewUpdateListener = listener
        return this
    }

    fun setXPopupImageLoader(loader: PopupImageLoader?): ForkImageViewerPopupView {
        imageLoader = loader
        return this
    }

    fun setLongPressListener(listener: View.OnLongClickListener?): ForkImageViewerPopupView {
        longPressListener = listener
        return this
    }

    /** The real page count; an infinite pager repeats it. */
    private fun realPosition(adapterPosition: Int) = if (urls.isEmpty()) 0 else adapterPosition % urls.size

    override fun initPopupContent() {
        super.initPopupContent()
        fullPopupContainer.setBackgroundColor(bgColor)
        pager = ViewPager2(context)
        pager.adapter = PhotoAdapter()
        fullPopupContainer.addView(pager, 0, FrameLayout.LayoutParams(MATCH, MATCH))
        indicator = TextView(context).apply {
            setTextColor(Color.WHITE)
            visibility = if (isShowIndicator && urls.size > 1) View.VISIBLE else View.GONE
        }
        fullPopupContainer.addView(indicator, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(adapterPosition: Int) {
                position = realPosition(adapterPosition)
                indicator.text = "${position + 1}/${urls.size}"
                srcViewUpdateListener?.onSrcViewUpdate(this@ForkImageViewerPopupView, position)
            }
        })
        val start = if (isInfinite && urls.isNotEmpty()) urls.size * (Int.MAX_VALUE / 2 / urls.size) + position else position
        pager.setCurrentItem(start, false)
        indicator.text = "${position + 1}/${urls.size}"
    }

    /**
     * Dragging an image down fades the background; [dragProgress] runs from 0 (at rest) to 1.
     */
    open fun onDragChange(dragPosition: Int, dragOffset: Float, dragProgress: Float) {
        fullPopupContainer.background?.alpha = (255 * (1 - dragProgress)).toInt()
        pager.translationY = dragOffset
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!::pager.isInitialized) return super.dispatchTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.rawY
            MotionEvent.ACTION_MOVE -> {
                val offset = ev.rawY - downY
                if (offset > 0) {
                    onDragChange(position, offset, min(1f, offset / height.coerceAtLeast(1) * 2))
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val offset = ev.rawY - downY
                if (offset > height / 4f && abs(offset) > 0) {
                    dismiss()
                } else if (pager.translationY != 0f) {
                    onDragChange(position, 0f, 0f)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = if (isInfinite && urls.isNotEmpty()) Int.MAX_VALUE else urls.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val page = FrameLayout(parent.context)
            page.layoutParams = ViewGroup.LayoutParams(MATCH, MATCH)
            val photo = PhotoView(parent.context)
            photo.scaleType = ImageView.ScaleType.FIT_CENTER
            page.addView(photo, FrameLayout.LayoutParams(MATCH, MATCH))
            val progress = ProgressBar(parent.context)
            progress.visibility = View.GONE
            page.addView(progress, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
            return object : RecyclerView.ViewHolder(page) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, adapterPosition: Int) {
            val page = holder.itemView as FrameLayout
            val photo = page.getChildAt(0) as ImageView
            val progress = page.getChildAt(1) as ProgressBar
            val index = realPosition(adapterPosition)
            if (isShowPlaceholder && placeholderColor != -1) photo.setBackgroundColor(placeholderColor) else photo.background = null
            photo.setOnClickListener { dismiss() }
            photo.setOnLongClickListener(longPressListener)
            imageLoader?.loadImage(index, urls[index], photo, progress, null)
        }
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
