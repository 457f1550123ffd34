/*
 * Suspends for five seconds, then hides the banner; if the coroutine is cancelled first, the
 * banner stays shown.
 */
package com.sysato.taurus.ui.course

import kotlinx.coroutines.delay
import unnamed.gone

suspend fun NewCourseDetailActivity.hideBannerAfterDelay(){
    delay(5000)
    binding.layoutBanner.root?.gone()
}
