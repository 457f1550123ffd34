/*
 * Shows a room training result screen: the launcher puts a room id and query scene into the
 * intent, initData reads them and asks the view model to load, then fills the end-time header and,
 * for an H5 popup, loads its URL into a lazily built web view. The same web view also loads the
 * share URL and any URL posted on the "room_photo" router channel. Its show callback dismisses the
 * loading dialog and clears isLoading. Back presses are routed through the web view, which
 * receives the activity's default handling as a callback.
 */
package com.sysato.taurus.ui.summary

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_common.websupport.H5Utils
import com.sysato.taurus_common.websupport.x5.CommonWebView
import unnamed.DateFormatter
import unnamed.DimensionUtils
import unnamed.ListViewModel
import unnamed.RetryListBinding
import unnamed.RouterFacade
import unnamed.SafeClickListener
import unnamed.StatusBarUtils

class RoomResultActivity : BaseActivity<RetryListBinding, ListViewModel>() {
    companion object {
        /**
         * queryScene defaults to HISTORY but may be passed as null, in which case initData falls
         * back to HISTORY.
         */
        fun startActivity(context: Context, roomId: String, queryScene: String? = HISTORY) {
            val intent = Intent(context, RoomResultActivity::class.java)
            intent.putExtra(ROOM_ID, roomId)
            intent.putExtra(QUERY_SCENE, queryScene)
            context.startActivity(intent)
        }

        const val ROOM_ID = "roomId"
        const val QUERY_SCENE = "queryScene"
        // query 场景来源： 历史记录
        const val HISTORY = "HISTORY"
        // query 场景来源：房间训练结束
        const val TRAINING_COMPLETE = "TRAINING_COMPLETE"
    }
    /**
     * Set true by the share click and cleared when the web view shows; the delayed check after a
     * share reads it.
     */
    var isLoading = false

    /**
     * Built on first access; both callback sets are identical, so either path dismisses the dialog
     * on show and restores the status bar mode on hide.
     */
    private val webView: CommonWebView? by lazy {
        H5Utils.getCommonWebView(this, {
            webViewShow {
                dismissDialog()
                isLoading = false
            }
            webViewHide {
                initStatusMode()
            }
        }, {
            webViewShow {
                dismissDialog()
                isLoading = false
            }
            webViewHide {
                initStatusMode()
            }
        })
    }

    override fun initData() {
        super.initData()
        val roomId = intent.getStringExtra(ROOM_ID)
        val queryScene = intent.getStringExtra(QUERY_SCENE) ?: HISTORY
        viewModel.initData(roomId, queryScene) {
            // The header is left unchanged when the record or its end time is missing.
            it.roomRecord?.endTime?.let { it1 ->
                binding.actionText.text = DateFormatter.format(it1, "MM月dd日 HH:mm")
            }
            val roomResultPopup = it.roomResultPopup
            if (roomResultPopup != null) {
                // Only H5 popups are handled here; a popup without an h5Url loads nothing.
                if (roomResultPopup.isH5) {
                    roomResultPopup.h5PopupModelVO?.h5Url?.run {
                        webView?.loadWebUrl(this)
                    }
                }
            }
        }
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.tvShare.setOnClickListener(SafeClickListener {
            val shareH5ModuleUrl = viewModel.roomResultInfo?.shareH5ModuleUrl
            if (!TextUtils.isEmpty(shareH5ModuleUrl)) {
                showDialog()
                isLoading = true
                webView?.loadWebUrl(shareH5ModuleUrl)
                // 5秒之后移除loading
                CoroutinesUtils.runOnSubThreadDelay(viewModel.viewModelScope, 5000L) {
                    if (isLoading) {
                        dismissDialog()
                    }
                }
            }
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The pixel scroll offset is passed as the vertical position; the other three
                // arguments are always zero.
                val verticalOffSet = binding.recyclerView.computeVerticalScrollOffset()
                binding.titleBar.onObservableScrollViewListener(
                    0,
                    verticalOffSet,
                    0,
                    0
                )
            }
        })
        binding.recyclerView.addItemDecoration(TopOffsetDecoration())
        // Observed with this activity as lifecycle owner; null values are ignored.
        RouterFacade.get("room_photo", String::class.java).observe(this, {
            if (it != null) {
                webView?.loadWebUrl(it)
            }
        })
    }

    override fun onBackPressed() {
        webView?.onBackPressed {
            super.onBackPressed()
        }
    }

    override fun pageLogParams(): MutableMap<String, String> {
        return super.pageLogParams().apply {
            // A null roomId is logged as an empty string.
            put("room_id", viewModel.roomId.orEmpty())
        }
    }

    override fun pageName(): String {
        return "room_training_summary"
    }

    private class TopOffsetDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only the item at adapter position 1 gets a top offset of -64dp, so it overlaps the
            // item above it by 64dp; all other items keep their default offsets.
            when (parent.getChildAdapterPosition(view)) {
                1 -> {
                    outRect.top = DimensionUtils.getDp(-64)
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_room_result

    override fun initVariableId(): Int = BR.listViewModel
}
