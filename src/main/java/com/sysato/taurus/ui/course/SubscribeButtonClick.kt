/*
 * Handles the series subscribe button. Unless the series is already marked subscribed, it calls
 * subscribeSeriesLive and then subscribeButton on the view model.
 */
package com.sysato.taurus.ui.course

import android.view.View
import com.sysato.taurus.entity.NewCourseDetailInfo

class SubscribeButtonClick(private val series: NewCourseDetailInfo.Series, private val activity:NewCourseDetailActivity) : (View)->Unit {
    override fun invoke(p1: View) {
        // A null subscribeInfo or a null subscribed flag counts as not subscribed.
        if (series.subscribeInfo?.subscribed != true) {
            activity.viewModel.subscribeSeriesLive()
            activity.viewModel.subscribeButton()
        }
    }
}
