/*
 * Screen for one group appointment that loads its detail through the view model and then refreshes
 * it on a timer while visible. initData reads the room id and password from the intent and
 * triggers the first fetch. When the detail field is first filled, the property callback starts
 * polling. onStart restarts polling and onStop stops it. The view model keeps a reference back to
 * this activity and can push tip banners into it through updateTips.
 */
package com.sysato.taurus.ui.official

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.AppointmentDetailEntity
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import unnamed.BaseAppointmentDetailBinding
import unnamed.DimensionUtils
import unnamed.SafeClickListener2
import unnamed.StatusBarUtils
import unnamed.gone
import unnamed.setCommonBtnStateAnim
import unnamed.visible

@Route(path = "/taurus/OfficialAppointmentDetailActivity")
class OfficialAppointmentDetailActivity : BaseActivity<BaseAppointmentDetailBinding, OfficialAppointmentDetailViewModel>() {

    val statusLayout by lazy { binding.statusLayout }

    val buttonStart by lazy { binding.tvCourseStart }

    private fun initItemDecoration() {
        with(binding.courseList) {
            // Guard keeps repeated calls from stacking a second set of spacings onto the list.
            if (itemDecorationCount == 0) {
                val dividerHeight = DimensionUtils.getDp(7)
                val edgeSpacing = DimensionUtils.getDp(16)
                addItemDecoration(SpacingItemDecoration(dividerHeight, edgeSpacing))
            }
        }
    }

    /**
     * Holds the single polling subscription; null means no poll is running.
     */
    private var refreshTimer : Disposable? = null

    // Polls the room detail every 10 seconds unless the room has already ended
    fun startRefreshLoop(entity: AppointmentDetailEntity, delay: Long = 0) {
        if (entity.roomDetail.roomStatus != PracticingRoomDetailEntity.Status.END.name) {
            // An existing timer is reused, so a second call does nothing and its delay is ignored.
            // With delay 0 from onStart the first refresh runs at once; with 30 from the property
            // callback it runs at 30 s, then every 10 s. Ticks are moved to the main thread before
            // the view model is called.
            refreshTimer = (refreshTimer ?: Observable.interval(delay,  10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.updatePracticingDetail()
                })
        }
    }

    private fun stopLoop() {
        // Resetting to null lets the next startRefreshLoop build a fresh timer instead of keeping
        // the disposed one.
        refreshTimer?.dispose()
        refreshTimer = null
    }


    override fun initData() {
        super.initData()
        val id = intent.getStringExtra("id")
        // Without a room id nothing can be fetched, so the screen shows a toast and closes.
        if (id == null) {
            ToastUtils.showToast("房间参数异常")
            finish()
        } else {
            statusLayout.showLoadingView()
            viewModel.roomId = id.toLong()
            viewModel.password = intent.getStringExtra("password")
            // The view model gets this activity so it can call back into it, for example
            // updateTips.
            viewModel.activity = this
            viewModel.fetchTeamDetail()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.magic_activity_appointment_detail_layout
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this,0,null)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.svContent.setOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.titleBar.onObservableScrollViewListener(scrollX, scrollY, oldScrollX, oldScrollY)
        }

        viewModel.data.run {
            // Polling for the first load starts from this callback, because onStart runs before
            // any detail exists.
            addOnPropertyChangedCallback(DetailPropertyCallback(this, this@OfficialAppointmentDetailActivity))
        }

        binding.titleBar.mLeftBtn.setOnClickListener(
            SafeClickListener2 {
                onBackPressed()
            }
        )
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewWithHand() {
        super.initViewWithHand()
        initItemDecoration()
        binding.tvCourseStart.setCommonBtnStateAnim()
    }

    override fun onStart() {
        super.onStart()
        // After returning from the background the detail is already loaded, so polling resumes
        // with no delay.
        viewModel.data.get()?.let { startRefreshLoop(it) }
    }

    override fun onStop() {
        super.onStop()
        stopLoop()
    }

    override fun pageLogParams(): MutableMap<String, String> {
        val map = super.pageLogParams()
        map["appointment_id"] = viewModel.roomId.toString()
        return map
    }

    override fun pageName(): String {
        // Writes the name into the view model as a side effect, so the view model holds the same
        // name this page reports.
        viewModel.pageName = "group_lesson_detail"
        return viewModel.pageName
    }

    fun updateTips(tips: String?, bgColor: Int, textColor: Int, showLottieTips: Boolean) {
        // The background is set even when the banner ends up hidden.
        binding.clTipsLayout.setBackgroundColor(bgColor)

        if (tips == null) {
            binding.clTipsLayout.gone()
        } else {
            with(binding.tvTips) {
                text = tips
                setTextColor(textColor)
            }
            binding.clTipsLayout.visible()
        }
        // The animation is shown or hidden on its own, whether or not there is tip text.
        if (showLottieTips) {
            binding.lottieTips.visible()
        } else {
            binding.lottieTips.gone()
        }
    }
}
