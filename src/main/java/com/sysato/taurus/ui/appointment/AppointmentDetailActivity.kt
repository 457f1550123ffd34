/*
 * Shows an appointment room's detail page and keeps it fresh by polling. initData reads the "id"
 * extra into the view model and starts the first fetch. Each change of viewModel.data reaches
 * FieldChangeCallback, which starts a 10-second refresh loop after a 30-second delay and binds the
 * prospectus header. onStart restarts the loop with no delay if data is already loaded, and onStop
 * disposes it. refreshTimer is the shared state that keeps at most one loop running.
 */
package com.sysato.taurus.ui.appointment

import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.entity.AppointmentDetailEntity
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.router.TaurusRouter
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppointmentDetailBinding
import io.reactivex.disposables.Disposable
import unnamed.DimensionUtils
import unnamed.HeaderBindingBase
import unnamed.SafeClickListener2
import unnamed.StatusBarUtils
import unnamed.ViewStubBinder
import unnamed.gone
import unnamed.setCommonBtnStateAnim
import unnamed.visible

@Route(path = "/taurus/AppointmentDetailActivity")
class AppointmentDetailActivity :
    BaseActivity<AppointmentDetailBinding, AppointmentDetailViewModel>() {

    /**
     * Lazy, so binding is read only on first use, after BaseActivity has created it.
     */
    val statusLayout by lazy { binding.statusLayout }
    val buttonStart by lazy { binding.tvCourseStart }

    /**
     * Null means no loop is running. startRefreshLoop checks this before starting one, and
     * stopLoop sets it back to null.
     */
    private var refreshTimer: Disposable? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_appointment_detail
    }

    override fun initVariableId(): Int {
        return 81
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    private fun initItemDecoration() {
        with(binding.recyclerView) {
            // Adds the decoration only once; adding it again would stack the offsets on every
            // item.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpacingItemDecoration(
                        startSpacing = DimensionUtils.getDp(7),
                        endSpacing = DimensionUtils.getDp(16)
                    )
                )
            }
        }
    }

    override fun initViewWithHand() {
        super.initViewWithHand()
        initItemDecoration()
        binding.tvCourseStart.setCommonBtnStateAnim()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.scrollView.setOnScrollChangeListener { _, sx, sy, oldX, oldY ->
            binding.titleBar.onObservableScrollViewListener(sx, sy, oldX, oldY)
        }
        val data = viewModel.data
        // Fires on every change of the data field, so a refetch also re-binds the header and logs
        // another display event.
        data.addOnPropertyChangedCallback(FieldChangeCallback(data, this))
        binding.titleBar.mLeftBtn.setOnClickListener(SafeClickListener2 { onBackPressed() })
    }

    fun initProspectus(entity: AppointmentDetailEntity) {
        val prospectus = entity.prospectus()
        if (prospectus != null) {
            ViewStubBinder.bindingViewStub(binding.lifecycleHelper) { vs ->
                val binding = vs as? HeaderBindingBase ?: return@bindingViewStub
                val creator = binding.myBattle
                creator.text =
                    getString(R.string.create_by_xx, prospectus.creatorName)
                // Estimates the text width as text size times character count. For example, 40 px
                // text with 10 characters gives a 400 px gradient, and CLAMP keeps the end color
                // past that point.
                creator.paint.shader = LinearGradient(
                    0f,
                    0f,
                    creator.paint.textSize * creator.text.length,
                    0f,
                    intArrayOf(
                        getColor(R.color.color_FF27D7CA),
                        getColor(R.color.color_FF18CA7B)
                    ),
                    null,
                    Shader.TileMode.CLAMP
                )
                // Changing the paint's shader does not redraw the view by itself.
                creator.invalidate()
                binding.mine.text =
                    getString(R.string.groupname_format, prospectus.groupName)
                binding.root.setOnClickListener(SafeClickListener2 {
                    TaurusRouter.open(
                        this,
                        "sysato://flutter/prospectus_detail?prospectusId=" + prospectus.sourceFirstId
                    )
                    viewModel.logCycleCard("click")
                })
                viewModel.logCycleCard("display")
            }
        } else {
            ViewStubBinder.hideViewStub(binding.lifecycleHelper)
        }
    }

    fun updateTips(text: String?, color: Int, textColor: Int, split: Boolean) {
        binding.clTipsLayout.setBackgroundColor(color)
        // The background color is set first, so it applies even when the tips bar is hidden for
        // null text; the split flag shows or hides the animation independently.
        if (text == null) {
            gone(binding.clTipsLayout)
        } else {
            with(binding.dateText) {
                this.text = text
                setTextColor(textColor)
            }
            visible(binding.clTipsLayout)
        }
        if (split) {
            visible(binding.lottieView)
        } else {
            gone(binding.lottieView)
        }
    }

    private fun stopLoop() {
        refreshTimer?.dispose()
        refreshTimer = null
    }

    fun startRefreshLoop(entity: AppointmentDetailEntity, delay: Long = 0) {
        // Rooms whose status matches END never poll, and a loop that is already running is left as
        // it is.
        if (entity.roomDetail.roomStatus != PracticingRoomDetailEntity.Status.END.name) {
            if (refreshTimer == null) {
                val disposable =
                    io.reactivex.Observable.interval(delay, 10, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.updatePracticingDetail()
                        }
                refreshTimer = disposable
            }
        }
    }

    override fun initData() {
        super.initData()
        val id = intent.getStringExtra("id")
        // A missing id shows a toast and closes the page. A non-numeric id makes toLong throw a
        // NumberFormatException.
        if (id == null) {
            ToastUtils.showToast("roomId is null")
            finish()
            return
        }
        statusLayout.showLoadingView()
        viewModel.roomId = id.toLong()
        viewModel.password = intent.getStringExtra("password")
        // The activity is handed to the view model before the fetch starts.
        viewModel.setActivity(this)
        viewModel.fetchTeamDetail()
    }

    class FieldChangeCallback(
        private val data: ObservableField<AppointmentDetailEntity>,
        private val activity: AppointmentDetailActivity
    ) : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Reads the current value rather than using sender, and ignores a null value.
            data.get()
                ?.let {
                    // A 30-second delay, since the data has only just been fetched.
                    activity.startRefreshLoop(it, 30)
                    activity.initProspectus(it)
                }
        }
    }

    override fun onStart() {
        super.onStart()
        // On the very first start the data is still null, so nothing runs here and the loop waits
        // for the property callback.
        viewModel.data.get()?.let {
            startRefreshLoop(it)
        }
    }


    override fun onStop() {
        super.onStop()
        // Stopping the loop here keeps the page from polling while it is not visible.
        stopLoop()
    }

    override fun pageName(): String {
        return viewModel.pageName
    }


    /**
     * Gives every item a left offset of startSpacing. The last item also gets a right offset of
     * endSpacing, and the first item's left offset is replaced by endSpacing. With 7 dp and 16 dp,
     * the first item gets 16 left, middle items get 7 left, and the last gets 7 left and 16 right.
     * A lone item gets 16 on both sides.
     */
    class SpacingItemDecoration(
        private val startSpacing: Int,
        private val endSpacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = startSpacing
            parent.adapter?.let { adapter ->
                if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    outRect.right = endSpacing
                }
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = endSpacing
                }
            }
        }
    }
}
