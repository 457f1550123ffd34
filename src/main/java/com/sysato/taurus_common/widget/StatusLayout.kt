/*
 * Switches a ConstraintLayout between its single XML child and loading, empty and error pages, so
 * that one tracked view is shown at a time. Init inflates the loading and empty layouts from
 * attributes but does not attach them. onFinishInflate registers the first child as content. Every
 * show call goes through showView, which attaches a page on first use, then calls visible() on it
 * and gone() on every other tracked view.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.taurus_common.R
import unnamed.gone
import unnamed.visible

/**
 * 固定结构的布局，只能有一个子View
 * ```
 * <com.sysato.taurus_common.widget.StatusLayout
 *        android:layout_width="match_parent"
 *        android:layout_height="match_parent"
 *        app:layout_empty="@layout/layout_empty_data"
 *        app:layout_loading="@layout/layout_loading_view">
 *
 *        <LinearLayout
 *            android:layout_width="match_parent"
 *            android:layout_height="match_parent"
 *            android:orientation="vertical">
 *            ...
 *        </LinearLayout>
 * </com.sysato.taurus_common.widget.StatusLayout>
 * ```
 */
class StatusLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Built on first access, so a layout that never shows the error page never creates one.
     */
    val errorView: ErrorRetryView by lazy {
        ErrorRetryView(context)
    }
    private var contentView: View? = null
    private var loadingView: View? = null
    private var emptyView: View? = null

    private val inflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * Every view that showView may toggle; the contains() check in showView keeps each one in it
     * once.
     */
    private val viewList by lazy {
        mutableListOf<View>()
    }

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.StatusLayout, 0, 0)

        // 初始化loading
        val loadingId = ta.getResourceId(R.styleable.StatusLayout_layout_loading, -1)
        // -1 means the attribute was not set. If inflation throws, the exception is only printed
        // and loadingView stays null, so showLoadingView does nothing.
        if (loadingId != -1) {
            try {
                loadingView = inflater.inflate(loadingId, this, false)
            } catch (e: InflateException) {
                e.printStackTrace()
            }
        }

        // 初始化empty
        val emptyId = ta.getResourceId(R.styleable.StatusLayout_layout_empty, -1)
        if (emptyId != -1) {
            try {
                emptyView = inflater.inflate(emptyId, this, false)
            } catch (e: InflateException) {
                e.printStackTrace()
            }
        }

        ta.recycle()
    }

    private fun addViewList(view: View?) {
        view?.apply {
            // Inside apply, parent is the given view's parent while addView resolves to this
            // layout. The content child already has this layout as parent, so only pages are
            // added, filling the layout.
            if (parent == null) {
                addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            viewList.add(view)
        }
    }

    /**
     * 控制显示
     */
    private fun showView(view: View?) {
        if (view == null) return
        if (!viewList.contains(view)) {
            addViewList(view)
        }
        viewList.forEach {
            if (it == view) {
                it.visible()
            } else {
                it.gone()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only child 0 becomes content. Later XML children are never tracked, so showView leaves
        // them alone. A showContentView call made before this runs finds contentView null.
        getChildAt(0)?.apply {
            contentView = this
            addViewList(this)
        }
    }

    /**
     * 显示主布局
     */
    fun showContentView() {
        showView(contentView)
    }

    /**
     * 显示空数据
     */
    fun showEmptyView() {
        showView(emptyView)
    }

    /**
     * 显示错误页
     */
    fun showErrorView(
        title: String? = null,
        message: String? = null,
        showTitleBar: Boolean = true
    ) {
        // The error view is made current first; showTitleBar and show then fill it.
        showView(errorView)
        errorView.showTitleBar(showTitleBar)
        errorView.show(title, message)
    }

    /**
     * 显示loading
     */
    fun showLoadingView() {
        showView(loadingView)
    }

    companion object
}
