/*
 * Shows a course's series-live panel: a styled description line, a subscribe button whose look
 * follows the series' subscription state, and an entry that opens the series subscribe dialog.
 * initData renders the description and button state from mCourseDetailInfo, which comes from the
 * base class. initViewObservable wires the two click handlers, which hand subscribe and
 * unsubscribe work to NewCourseDetailViewModel. The showSeriesLiveDialog flag, set through
 * newInstance, makes the fragment open the subscribe dialog once after its first layout.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.dialog.seirieslive.SeriesSubscribeDialog
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import com.sysato.taurus_common.dialog.DialogType
import unnamed.CommonDialog
import unnamed.FragmentSeriesLiveBinding
import unnamed.DialogMenuProvider
import com.lxj.xpopup.XPopup
import unnamed.SafeClickListener
import unnamed.gone
import unnamed.visible

class SeriesLiveFragment : BaseCourseDetailFragment<FragmentSeriesLiveBinding, NewCourseDetailViewModel>() {

    /**
     * When true, initData clicks infoLayout once after layout to open the subscribe dialog, then
     * clears the flag so it does not fire again.
     */
    var showSeriesLiveDialog: Boolean = false

    /**
     * Runs only while the fragment is attached to a context, then refreshes the subscribe button
     * through updateSubscribeInfo.
     */
    private fun initSeriesData() {
        context?.let { context ->
            val descText = SpannableStringBuilder().apply {
                append(
                        String.format(
                                getString(R.string.series_live_title),
                                mCourseDetailInfo?.series?.name
                        )
                )
                // The colour and the 1.5x size cover everything except the last four characters.
                // For a 20-character formatted string, the spans cover 0 to 16 and the final 4
                // keep the default style.
                setSpan(
                        ForegroundColorSpan(
                                ContextCompat.getColor(
                                        context,
                                        R.color.warm_grange
                                )
                        ),
                        0,
                        this.length - 4,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                        RelativeSizeSpan(1.5f),
                        0,
                        this.length - 4,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.descText.text = descText
            updateSubscribeInfo()
        }
    }

    /**
     * Does nothing when there is no series; otherwise the title depends on seriesStatus and the
     * button depends on subscribeInfo.
     */
    private fun updateSubscribeInfo() {
        mCourseDetailInfo?.series?.run {
            // A status of "STOP" shows the re-upload text; every other status, null included,
            // shows the positive text.
            if (seriesStatus == "STOP") {
                binding.titleText.text = getString(R.string.re_upload)
            } else {
                binding.titleText.text = getString(R.string.positive)
            }

            this.subscribeInfo?.let { subscribeInfo ->
                if (subscribeInfo.subscribed) {
                    binding.buttonContainer.setBackgroundResource(R.drawable.gradient_button_gray)
                    binding.subscribeImg.gone()
                    binding.subscribeTxt.gone()
                    binding.unSubscribeTxt.visible()
                } else {
                    binding.buttonContainer.setBackgroundResource(R.drawable.gradient_button_yellow)
                    binding.subscribeImg.visible()
                    binding.subscribeTxt.visible()
                    binding.unSubscribeTxt.gone()
                }
                binding.subscribeNum.text = subscribeInfo.getSeriesLiveSubscribeNum()
            } ?: run {
                binding.buttonContainer.setBackgroundResource(R.drawable.gradient_button_yellow)
                binding.subscribeImg.visible()
                binding.subscribeTxt.visible()
                binding.unSubscribeTxt.gone()
                binding.subscribeNum.gone()
            }
        }
    }

    override fun initData() {
        super.initData()
        initSeriesData()

        // Posting defers the click until infoLayout is laid out and its click listener from
        // initViewObservable is attached.
        binding.infoLayout.post {
            if (showSeriesLiveDialog) {
                binding.infoLayout.performClick()
                showSeriesLiveDialog = false
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        binding.infoLayout.setOnClickListener(SafeClickListener {
            // Logs the view, then shows SeriesSubscribeDialog through XPopup; isDestroyOnDismiss
            // means each click builds a fresh dialog.
            viewModel.logViewSeriesLiveDetail()
            context?.let { context ->
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asCustom(SeriesSubscribeDialog(
                            context,
                            mCourseDetailInfo?.series?.id,
                            mCourseDetailInfo?.series,
                            viewModel.mCourseDetailInfo.get()?.contentInfo?.contentId,
                            viewModel.mPageName
                    ))
                    .show()
            }
        })

        binding.buttonContainer.setOnClickListener(SafeClickListener {
            // A tap does nothing when the series or its subscribeInfo is null.
            mCourseDetailInfo?.series?.subscribeInfo?.let {
                if (it.subscribed) {
                    // Unsubscribing asks for confirmation first through a bottom menu with one
                    // entry.
                    viewModel.logUnSubscribeSeries()
                    context?.let { context ->
                        CommonDialog.CommonDialogBuilder(context)
                            .setDialogType(DialogType.BOTTOM_TAKE_PICTURE_MENU)
                            .setBottomMenu(arrayListOf(getString(R.string.sure_cancel_subscribe) to R.color.cancel_subscribe_text))
                            .setBottomEndText(R.string.calendar_cancel_subscribe)
                            .setOnItemSelectListener(object : DialogMenuProvider.OnMenuItemSelectListener {
                                override fun onItemSelect(pos: Int, dialog: CommonDialog) {
                                    // Position 0 is the only menu entry, the confirm item; the
                                    // dialog closes before the unsubscribe request is sent.
                                    if (pos == 0) {
                                        viewModel.logUnSubscribeSeriesConfirm()
                                        dialog.dismiss()
                                        viewModel.unSubscribeSeriesLive()
                                    }
                                }
                            })
                            .show()
                    }
                } else {
                    // Subscribing goes straight to the view model without a confirmation step.
                    viewModel.logSubscribeSeries()
                    viewModel.subscribeSeriesLive()
                }
            }


        })
    }

    override fun initContentView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_series_live
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    companion object {
        /**
         * Stores the flag on the new instance's field rather than in its arguments.
         */
        fun newInstance(showSeriesLiveDialog: Boolean): SeriesLiveFragment {
            return SeriesLiveFragment().apply {
                this.showSeriesLiveDialog = showSeriesLiveDialog
            }
        }
    }
}
