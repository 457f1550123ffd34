/*
 * Shows barrage messages in a RecyclerView whose newest item sits at position 0. While the view is
 * attached, an Rx loop takes BarrageInfo items from the view model's queue on an io thread and
 * passes them to insertBarrage on the main thread. insertBarrage drops unwanted or duplicate
 * items, caps the list, inserts at the head and queues each shown item for tracking. Detaching
 * disposes the loop, calls mViewModel.exit() and flushes the tracking queue. Subclasses can change
 * insertBarrage, isCanShow and scene.
 */
package com.sysato.virgo.barrage

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysato.virgo.R
import com.sysato.virgo.training.message.RoomMessageService
import com.sysato.virgo.widgets.RecyclerViewEx
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.ArrayDeque
import unnamed.MiscExtensionUtils
import unnamed.DisposableHolder
import unnamed.ErrorLogger
import com.sysato.utils.Logger
import unnamed.PageTrackBuilder
import unnamed.SlideUpItemAnimator
import unnamed.StringUtils
import unnamed.isNull

open class BaseBarrageView : FrameLayout {
    /**
     * insertBarrage edits this adapter's barrageList directly and then sends the matching notify
     * call.
     */
    val mAdapter = BarrageAdapter(context)
    val mViewModel = BarrageViewModel()
    /**
     * Null while no consumer loop runs, so bindListener starts at most one loop per attach.
     */
    private var barrageSubscription: Disposable? = null
    /**
     * When false, insertBarrage still adds the item to the list but returns before revealing the
     * list and tracking it.
     */
    var mShowBarrage = true

    /**
     * Looked up by id on every read, so it resolves only once a child with that id is inside this
     * view.
     */
    private val rv_barrage: RecyclerViewEx
        get() = findViewById(R.id.rv_barrage)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun bindListener() {
        if (barrageSubscription == null) {
            // Takes queued barrages on an io thread and hands them to the main thread, one every 800 ms
            barrageSubscription = Observable.create(ObservableOnSubscribe<BarrageInfo> { emitter ->
                try {
                    while (true) {
                        // The loop ends only when take() or the sleep throws; the stream then
                        // completes.
                        val value = mViewModel.getMsgQueue().take()
                        emitter.onNext(value)
                        Thread.sleep(800)
                    }
                } catch (e: Exception) {
                    Logger.e(TAG, "RxConsumer exception: $e")
                    Logger.i(TAG, "RxConsumer onComplete")
                    emitter.onComplete()
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<BarrageInfo> {
                        // Runs on the main thread because of observeOn above, so the adapter and
                        // views are touched there.
                        insertBarrage(it)
                    })
            Logger.i("BarrageViewModel", "start RxConsumer")
        }

        RoomMessageService.messagesDispatcher?.messageConverts

    }

    /**
     * Must run before barrages arrive, since insertBarrage relies on rv_barrage already having
     * mAdapter.
     */
    fun initView(live: Boolean) {
        // Animates changes to this layout's children, such as rv_barrage going from GONE to
        // VISIBLE in insertBarrage.
        val transition = LayoutTransition()
        transition.setDuration(400)

        layoutTransition = transition

        mAdapter.isLiveCourse = live
        // Reverse layout draws position 0 at the bottom, so each new barrage appears at the bottom
        // and older ones move up.
        rv_barrage.layoutManager = WrapContentLinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, true)
        rv_barrage.setHasFixedSize(true);
        rv_barrage.adapter = mAdapter
        rv_barrage.itemAnimator = SlideUpItemAnimator().apply {
            addDuration = 250
        }
        rv_barrage.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        rv_barrage.isVerticalFadingEdgeEnabled = true
        // 32 dp is converted to pixels, since fadingEdgeLength takes pixels.
        rv_barrage.fadingEdgeLength = MiscExtensionUtils.dp2px(32)
        rv_barrage.setFadingEdgeStrength(0f, 1f, 0f,0f)


    }

    open fun insertBarrage(barrageInfo: BarrageInfo) {
        // Items arriving while detached are dropped rather than kept.
        if (!isAttachedToWindow) {
            return
        }
        if (StringUtils.isEmpty(barrageInfo.text) || barrageInfo.type == BarrageInfo.Type.body_language) {
            ErrorLogger.e("BarrageViewModel", "null barrageInfo, abandon.")
            return
        }
        // Duplicate ids are ignored, so an item delivered twice appears once.
        for (info in mAdapter.barrageList) {
            if (info.id == barrageInfo.id) {
                return
            }
        }

        // Only an upvote with no code is changed: it gets UPVOTE_USER and the PRAISE tag added to
        // its text.
        if (isNull(barrageInfo.code) && barrageInfo.label == BarrageInfo.LabelType.upvote) {
            barrageInfo.code = BarrageInfo.BarrageCode.UPVOTE_USER
            barrageInfo.text = "${barrageInfo.text}" + "<e>PRAISE</e>"
        }

        val list = mAdapter.barrageList
        // Only one item is trimmed per insert; with 121 held, one is removed and the new one
        // added, so the list stays at 121.
        if (list.size > 120) {
            // The adapter is told of the removal at the old last position.
            val removed: BarrageInfo? = list.removeLast()
            mAdapter.notifyItemRemoved(list.size)
            Logger.d(TAG, "remove barrage: $removed")
        }
        list.add( 0,barrageInfo)
        mAdapter.notifyItemInserted(0)

        // Keeps the newest item in view.
        rv_barrage.scrollToPosition(0)
        if (!isCanShow()) {
            ErrorLogger.e(TAG, "BarrageView is gone, abandon.")
            return
        }
        if (rv_barrage.visibility == GONE) {
            rv_barrage.visibility = VISIBLE
        }

        track(barrageInfo)
    }

    open fun isCanShow(): Boolean {
        return mShowBarrage
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bindListener()

        Logger.i(TAG, "onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        unBindListener()
        mViewModel.exit()
        // Forces a report of ids still queued, even fewer than 100.
        track(true)

        Logger.i(TAG, "onDetachedFromWindow")
    }

    private fun unBindListener() {
        barrageSubscription?.let {
            if (!it.isDisposed) it.dispose()
            // Also removed from DisposableHolder, and the field is cleared so the next attach
            // starts a new loop.
            DisposableHolder.remove(it)
        }
        barrageSubscription = null

    }


    fun showBarrage(show: Boolean) {
        Logger.i(TAG, "showBarrage: $show")
        mShowBarrage = show
        // GONE hides the whole view; hidden barrages still reach the list but are not tracked.
        visibility = if (mShowBarrage) View.VISIBLE else View.GONE
    }

    private val trackQueue = ArrayDeque<BarrageInfo>()

    private fun track(info: BarrageInfo) {
        trackQueue.add(info)

        track(false)
    }

    // Reports the ids of shown barrages once 100 are queued, or at once when forced
    private fun track(force: Boolean) {
        // For example, the 100th queued item triggers a report; items with a null id are left out
        // of it.
        if (trackQueue.size >= 100 || force) {
            val messageIds = ArrayList<String>()
            trackQueue.map {
                it.id?.also { id ->
                    messageIds.add(id)
                }
            }
            trackQueue.clear()
            Logger.i(TAG, "track ${messageIds.size}")

            if (!messageIds.isEmpty()) {
                PageTrackBuilder.create("display", "virgo_classroom", scene)
                        .put("message_id_list", messageIds.toString())
                        .put("content_id", mViewModel.mCourseViewModel?.courseInfo?.contentId)
                        .put("record_id", mViewModel.mCourseViewModel?.courseInfo?.recordId)
                        .report()
            }
        }
    }

    /**
     * The default empty string is passed as the tracking scene unless a subclass overrides it.
     */
    open val scene: String
        get() {
            return ""
        }

    companion object {
        private const val TAG = "BaseBarrageView"
    }
}
