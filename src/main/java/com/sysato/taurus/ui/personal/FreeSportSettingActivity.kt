/*
 * Shows the free sport setting page: on data init it loads the view model's data, reads the stored
 * free sport flag and reports a display event for the toggle.
 */
package com.sysato.taurus.ui.personal

import android.os.Bundle

import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity

import unnamed.BuriedPointTracker
import unnamed.UserSettingsStore
import unnamed.PageViewModel
import unnamed.SwitchSettingsBinding

class FreeSportSettingActivity : BaseActivity<SwitchSettingsBinding, PageViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_free_sport
    }

    override fun initVariableId(): Int = 81

    override fun initData() {
        super.initData()
        viewModel.initData()
        val openStatus = UserSettingsStore.getInstance().enableFreeSportModel
        BuriedPointTracker.buriedPointV2("mobile_training_setting", "display") {
            it["element_name"] = "mobile_training_toggle"
            // The boolean is sent as a string, "1" when enableFreeSportModel is true and "0"
            // otherwise, the same encoding the other setting pages use.
            it["toggle_state"] = if (openStatus) "1" else "0"
        }
    }

    override fun pageName(): String {
        return "mobile_training_setting"
    }
}
