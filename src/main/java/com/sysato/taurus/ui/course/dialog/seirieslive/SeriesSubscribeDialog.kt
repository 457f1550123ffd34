/*
 * Shows a bottom popup with a live course series' coaches, upcoming courses and past courses, and
 * lets the user subscribe to the series. initData sets up the three lists first and then fetches
 * the series detail by id. The fetch callback fills the adapters and shows or hides each section
 * based on the series status and subscription. Choosing a course closes the popup and posts the
 * content id on the "refresh_series_live_content_id" channel. A successful subscribe posts the
 * series id on "series_live_subscribe", and the popup's display and its course and subscribe
 * clicks are logged under the same page name.
 */
package com.sysato.taurus.ui.course.dialog.seirieslive

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.SeriesLiveDetailResponse
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.widget.itemdecoration.DividerItemDecoration

import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import unnamed.CoachListAdapter
import unnamed.DensityUtils
import unnamed.DialogSeriesSubscribeBinding
import unnamed.HorizontalSpacingDecoration
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.TaurusRepository
import unnamed.TopMarginGridSpacingItemDecoration
import unnamed.gone
import unnamed.inVisible
import unnamed.visible

/**
 * mSeriesLiveId drives both the detail request and subscribing. series is used only to pick the
 * toast text after subscribing. mCurrentContentId goes to both course adapters and into every
 * tracking event.
 */
class SeriesSubscribeDialog(
    private val mContext: Context,
    private val mSeriesLiveId: Long? = null,
    private val series: NewCourseDetailInfo.Series?,
    private val mCurrentContentId: Long? = null,
    private val mPageName: String? = null
) : BaseBottomPopupDialog<DialogSeriesSubscribeBinding>(mContext) {

    override fun getImplLayoutId(): Int = R.layout.dialog_series_live
    /**
     * The popup is capped at 90% of the screen height; on a 2000 px tall screen that is (2000 *
     * 0.9).toInt() = 1800 px.
     */
    override fun getMaxHeight(): Int = (DensityUtils.getScreenHeight(mContext) * 0.9f).toInt()
    override fun initData() {
        // Without a series id there is nothing to load or subscribe to, so the popup closes before
        // anything is logged or requested.
        if (mSeriesLiveId == null) {
            dismiss()
            return
        }
        logSeriesDetail(
            action = "display",
            elementName = "popover"
        )
        // The adapters must be installed before getSeriesLiveDetail, because its success callback
        // casts each RecyclerView's adapter to a concrete type and would fail on an unset one.
        initCoachData()
        initCourseListData()
        initHistoryData()
        getSeriesLiveDetail()
    }

    override fun initViewObservable() {
        binding.topView.mCloseBtn.setOnClickListener(SafeClickListener2 { dismiss() })
        binding.btSubscribe.setOnClickListener(SafeClickListener2 {
            logSeriesDetail(
                action = "click",
                elementName = "subscribe_now_button"
            )
            // initData has already closed the popup when the id is null, so in practice this
            // always subscribes.
            mSeriesLiveId?.let { subscribeSeriesLive(it) }
        })
    }

    /**
     * A loading indicator covers the request. On error the popup closes entirely. On a null
     * success response only the indicator is removed, leaving every section as the layout left it.
     */
    private fun getSeriesLiveDetail() {
        mSeriesLiveId ?: return
        val map = hashMapOf<String, Any?>("seriesId" to mSeriesLiveId)
        showDialog()
        TaurusRepository.getInstance().getSeriesLiveDetail(map, object : ApiCallback<SeriesLiveDetailResponse>() {
            override fun onSuccess(response: SeriesLiveDetailResponse?) {
                dismissDialog()
                if (response != null) {
                    binding.seriesLiveContainer.visible()
                    binding.btmSubscribeBg.visible()
                    binding.topView.mTitleView.text = response.name
                    // The coach block is hidden for zero or one coach, so the four-column grid
                    // only appears with two or more.
                    if (response.coaches.size <= 1) {
                        binding.coachDataBg.gone()
                    } else {
                        (binding.rvCoach.adapter as CoachListAdapter).refreshCoach(response.coaches)
                    }
                    if (response.endContents.size > 0) {
                        binding.recordSeriesHistory.visible()
                        binding.recordSeriesHistoryNum.visible()
                        // The count text comes straight from the server's historyNum, not from the
                        // size of endContents.
                        binding.recordSeriesHistoryNum.text = response.historyNum
                        (binding.rvLrPreviousCourses.adapter as SeriesLiveHistoryAdapter).refreshHistory(response.endContents)
                    } else {
                        binding.recordSeriesHistory.gone()
                    }
                    // A stopped series that still has upcoming contents shows them without the
                    // "updating" tip. With none left, the whole course area is hidden and
                    // finishCourses is shown instead.
                    if (response.seriesStatus == "STOP") { // 停播状态
                        if (response.progressingContents.size > 0) {
                            binding.finishCourses.gone()
                            handleCourseListData(false, response)
                        } else {
                            binding.seriesCourseTotalBg.gone()
                            binding.seriesCourseRecyclerView.gone()
                            binding.finishCourses.visible()
                            binding.noneSeriesCourseList.gone()
                        }
                    } else {
                        // Any status other than "STOP" passes true, which turns on the updating
                        // tip when the list is not empty.
                        handleCourseListData(true, response)
                    }
                    // If subscribeInfo is null, neither subscribe view is touched.
                    response.subscribeInfo?.let { subscribeInfo ->
                        if (subscribeInfo.subscribed) {
                            binding.haveSubscribe.visible()
                            binding.btmSubscribe.gone()
                        } else {
                            binding.haveSubscribe.gone()
                            binding.btmSubscribe.visible()
                        }
                    }
                }
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                dismissDialog()
                dismiss()
            }
        })
    }

    private fun handleCourseListData(hasSubscribe: Boolean, response: SeriesLiveDetailResponse) {
        binding.seriesCourseTotalBg.visible()
        // The heading shows the server's progressingNum, while the tip below counts the list
        // itself. For example, three progressing contents format "3" into live_series_updating.
        binding.tvFutureTitle.text = response.progressingNum
        if (response.progressingContents.size > 0) {
            binding.seriesCourseRecyclerView.visible()
            binding.noneSeriesCourseList.gone()
            if (hasSubscribe) {
                binding.coursesTip.visible()
                binding.coursesTip.text =
                    String.format(mContext.getString(R.string.live_series_updating), response.progressingContents.size.toString())
            } else {
                binding.coursesTip.inVisible()
            }
            (binding.seriesCourseRecyclerView.adapter as SeriesLiveCourseAdapter).refreshCourseList(response.progressingContents)
        } else {
            binding.seriesCourseRecyclerView.gone()
            binding.noneSeriesCourseList.visible()
        }
    }

    private fun initCoachData() {
        binding.rvCoach.itemAnimator = null
        // Coaches are laid out four per row, with 24 dp and 30 dp spacing values converted to
        // pixels for the decoration.
        binding.rvCoach.layoutManager = GridLayoutManager(mContext, 4)
        binding.rvCoach.addItemDecoration(
            TopMarginGridSpacingItemDecoration(
                DensityUtils.dp2px(mContext, 24),
                DensityUtils.dp2px(mContext, 30)
            )
        )
        binding.rvCoach.adapter = CoachListAdapter()
    }

    private fun initCourseListData() {
        binding.seriesCourseRecyclerView.itemAnimator = null
        // Upcoming courses scroll horizontally, with 12 dp between items and 20 dp before the
        // first and after the last.
        binding.seriesCourseRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.seriesCourseRecyclerView.addItemDecoration(
            HorizontalSpacingDecoration(DensityUtils.dp2px(mContext, 12))
            .apply {
                setStartSpacingPx(DensityUtils.dp2px(mContext, 20))
                setEndSpacingPx(DensityUtils.dp2px(mContext, 20))
            })
        binding.seriesCourseRecyclerView.adapter = SeriesLiveCourseAdapter(mCurrentContentId = mCurrentContentId, mSeriesCourseClickCallback = object : SeriesLiveCourseAdapter.CourseClickCallback {
            override fun onClickCallback(position: Int, contentId: Long) {
                logSeriesDetail(
                    action = "click",
                    elementName = "view_future_livecourse_in_series_button",
                    addTargetContentId = contentId
                )
                // The content switch is posted through dismissWith, so it is tied to the popup
                // closing rather than sent while the popup stays open.
                dismissWith {
                    // 切换live课程
                    RouterFacade.get("refresh_series_live_content_id").post(contentId)
                }
            }
        })
    }

    private fun initHistoryData() {
        binding.rvLrPreviousCourses.itemAnimator = null
        binding.rvLrPreviousCourses.layoutManager = LinearLayoutManager(mContext)
        binding.rvLrPreviousCourses.addItemDecoration(
            DividerItemDecoration.Builder(mContext)
                .colorResId(R.color.New_F_Divider)
                .sizeResId(R.dimen.common_divider_height)
                .marginResId(R.dimen.ds_dp_16, R.dimen.ds_dp_16)
                .build())
        // History rows also report whether a playback exists, and that flag is forwarded to the
        // click log.
        binding.rvLrPreviousCourses.adapter = SeriesLiveHistoryAdapter(mCurrentContentId = mCurrentContentId, mSeriesCourseClickCallback = object : SeriesLiveHistoryAdapter.HistoryClickCallback {
            override fun onClickCallback(position: Int, contentId: Long, existPlayBack: Boolean?) {
                logSeriesDetail(
                    action = "click",
                    elementName = "view_previous_livecourse_in_series_button",
                    addTargetContentId = contentId,
                    existPlayBack = existPlayBack
                )
                dismissWith {
                    // 切换回播课程
                    RouterFacade.get("refresh_series_live_content_id").post(contentId)
                }
            }
        })
    }

    /**
     * On success this flips the views the same way a subscribed response does. The toast depends
     * on the constructor's series, not on the fetched status: isStopStatus() true gives
     * new_f_subscribe_up_toast, while false or a null series gives new_f_subscribe_toast. On error
     * only the indicator is removed and the subscribe button stays.
     */
    fun subscribeSeriesLive(seriesId: Long) {
        val map = hashMapOf<String, Any?>("seriesId" to seriesId)
        showDialog()
        TaurusRepository.getInstance().subscribeSeriesLive(map, object : ApiCallback<Void?>() {
            override fun onSuccess(data: Void?) {
                dismissDialog()
                binding.haveSubscribe.visible()
                binding.btmSubscribe.gone()
                ToastUtils.showToast(if (series?.isStopStatus() == true) R.string.new_f_subscribe_up_toast else R.string.new_f_subscribe_toast)
                // The series id is broadcast so listeners elsewhere can update their own subscribe
                // state.
                RouterFacade.get("series_live_subscribe").post(seriesId)
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                dismissDialog()
            }
        })
    }

    private fun logSeriesDetail(
        action: String,
        elementName: String,
        addTargetContentId: Long? = null,
        existPlayBack: Boolean? = null
    ) {
        // content_id, livecourse_series_id, element_name and modal_name are always put, with null
        // ids sent as null values. to_content_id and livecourse_recording_status are added only
        // when their arguments are non-null. existPlayBack true sends "y", false sends "n", and
        // null leaves the key out.
        BuriedPointTracker.buriedPointV2(mPageName, action) { map ->
            // content_id
            map.put("content_id", mCurrentContentId?.toString())
            // livecourse_series_id
            map.put("livecourse_series_id", mSeriesLiveId?.toString())
            // element_name
            map.put("element_name", elementName)
            // to_content_id
            addTargetContentId?.let {
                map.put("to_content_id", addTargetContentId.toString())
            }
            // livecourse_recording_status
            existPlayBack?.let {
                map.put("livecourse_recording_status", if (existPlayBack) "y" else "n")
            }
            // modal_name
            map.put("modal_name", "series_details")
        }
    }

}
