/*
 * Shows the recommendation settings page by asking the view model for the current settings on data
 * init and letting the view model's error event decide what is visible. On error the content is
 * hidden and the retry view is shown; otherwise the content is shown and the retry view is hidden.
 * Each of the three switches reads its own checked state on click and passes it to its matching
 * view model method. The thumbs-up switch and the course switch also send a click event under this
 * page's name.
 */
package com.sysato.taurus.ui.personal

import android.os.Bundle

import com.sysato.taurus.R
import com.sysato.taurus.ui.personal.model.MirrorRecommendSettingModel
import com.sysato.taurus_base.base.BaseActivity

import unnamed.BuriedPointTracker
import unnamed.MirrorRecommendSettingBinding
import unnamed.SafeClickListener2
import unnamed.gone
import unnamed.visible

class MirrorRecommendSettingActivity :
    BaseActivity<MirrorRecommendSettingBinding, MirrorRecommendSettingModel>() {
    override fun pageName(): String {
        return "virgo_recommend_settings"
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.mirror_recommend_setting
    }

    override fun initVariableId(): Int = 81

    override fun initData() {
        viewModel.getRecommendSetting()
    }

    override fun initViewObservable() {
        viewModel.isErrorEvent.observe(this) { error ->
            if (error) {
                // The retry view's own title bar is hidden as well, presumably because the page
                // already has a title, so only the retry body appears.
                gone(binding.rlContent)
                gone(binding.errorRetryView.binding.titleBar)
                visible(binding.errorRetryView)
            } else {
                visible(binding.rlContent)
                gone(binding.errorRetryView)
            }
        }
        binding.thumbsUpSwitch.setOnClickListener {
            // The same checked value goes to both the view model and the tracker, so the reported
            // toggle_state always matches what was sent.
            val open = binding.thumbsUpSwitch.isChecked
            viewModel.onCourseRecommendClick(open)
            BuriedPointTracker.buriedPointV2(pageName(), "click") {
                it["element_name"] = "toggle_virgo_course_recommend"
                it["toggle_state"] = if (open) "1" else "0"
            }
        }
        // Unlike the other two switches, this one sends no tracking event.
        binding.followSwitch.setOnClickListener {
            val open = binding.followSwitch.isChecked
            viewModel.onHomeRecommendClick(open)
        }
        // Only this switch's listener is wrapped in SafeClickListener2; the other two use plain
        // lambdas.
        binding.courseSwitch.setOnClickListener(SafeClickListener2 {
            val open = binding.courseSwitch.isChecked
            viewModel.onVoiceCourseRecommendClick(open)
            BuriedPointTracker.buriedPointV2(pageName(), "click") {
                it["element_name"] = "toggle_voice_assistant"
                it["toggle_state"] = if (open) "1" else "0"
            }
        })
    }
}
