/*
 * Starts the view model's banner subscription. It then binds the subscribe button to a
 * SubscribeButtonClick for this series, wrapped in SafeClickListener2. Each call replaces the
 * button's previous listener.
 */
package com.sysato.taurus.ui.course

import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus_common.widget.TaurusButtonContainer
import unnamed.SafeClickListener2

class SubscribeBannerAction(val activity: NewCourseDetailActivity,val series: NewCourseDetailInfo.Series) : ()-> Unit {
    override fun invoke() {
        activity.viewModel.subscribeBanner()
        activity.findViewById<TaurusButtonContainer> (R.id.btn_subscribe).setOnClickListener(
            SafeClickListener2(  SubscribeButtonClick(series, activity)))
    }
}
