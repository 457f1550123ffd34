/*
 * Hosts the home screen as a cached-engine Flutter page inside this fragment's container, and
 * keeps the view model's hidden and resumed flags in step with the fragment's visibility. Each
 * time the fragment is shown again, it refreshes the view model's data and may offer
 * FatBodyGuidDialog. That dialog needs the weight switch on in the user config and the local
 * "key_show_fat_guide" flag unset. It also needs a fitting device on the current user and a weight
 * page whose total is above zero.
 */
package com.sysato.taurus.ui.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.home.MainActivity
import com.sysato.taurus.ui.main.widget.FatBodyGuidDialog
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.wndialog.DialogHook
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.FittingDeviceInfo
import com.sysato.taurus_common.datasource.entity.WeightPage
import com.sysato.taurus_common.dialog.duetdance.DuetDanceCourseDialog
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import unnamed.ApiCallback
import unnamed.FlutterContainerFragment
import unnamed.FrameContainerBinding
import unnamed.HomeLifecycleWrapperModel
import unnamed.LocalSettings
import unnamed.HomeMetricLogger
import unnamed.UserConfigProvider
import unnamed.UserManager

class HomeFragment : BaseFragment<FrameContainerBinding, HomeLifecycleWrapperModel>() {

    /**
     * Set from the user manager inside the weight-page callback; it stays null until that callback
     * runs, and a null value stops the dialog.
     */
    private var fittingDevice: FittingDeviceInfo? = null

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_home_flutter_wrapper
    }

    override fun initVariableId(): Int {
        return 81
    }

    /**
     * Private and called only when the fragment becomes visible again; the two early returns skip
     * the network request entirely.
     */
    private fun showFatGuideDialog() {
        if (!UserConfigProvider.userConfig.userWeightSwitch) {
            return
        }

        if (LocalSettings.getBooleanValue("key_show_fat_guide")) {
            return
        }

        CommonRepository.getWeightPage(object : ApiCallback<WeightPage>() {
            override fun onSuccess(data: WeightPage?) {
                // The callback is asynchronous, so the fragment may have been hidden while the
                // request ran; no dialog is shown in that case.
                if (viewModel.hidden) {
                    return
                }
                // The local flag is checked again because it can change while the request is in
                // flight.
                if (LocalSettings.getBooleanValue("key_show_fat_guide")) {
                    return
                }
                // No dialog is shown while the user has no body-fat scale.
                fittingDevice = UserManager.getInstance().fittingDeviceInfo
                if (fittingDevice == null) {
                    return
                }
                // A page with zero or fewer entries, or a fragment no longer attached to a
                // context, shows nothing.
                if (data != null && data.total > 0 && this@HomeFragment.context != null) {
                    FatBodyGuidDialog(
                        this@HomeFragment.pageName(),
                        this@HomeFragment.context!!
                    ).run {
                        create()
                        // A failure from show() is only printed, so the callback never throws.
                        try {
                            show()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    override fun initData() {
        super.initData()

        // The view model's hidden flag is never read here, so the Flutter page is attached once,
        // whenever data is initialised; state loss is allowed so the commit does not throw if the
        // state was already saved.
        childFragmentManager?.beginTransaction()
            ?.replace(
                R.id.taurus_fl_main_container,
                FlutterBoostFragment.CachedEngineFragmentBuilder(FlutterContainerFragment::class.java)
                    .url("taurus_home")
                    .build<FlutterContainerFragment>()
            )
            ?.commitAllowingStateLoss()

        activity?.let {
            if (it is MainActivity) {
                // Only a MainActivity host supplies the onboarding flag; any other host leaves the
                // view model's value unchanged.
                viewModel.isOnBoarding = it.isOnBoarding
            }
        }
        viewModel.lifecycleOwner = this
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The flag is stored before any other step so that onResume and the pending weight-page
        // callback see the current visibility.
        viewModel.hidden = hidden
        if (hidden.not()) {
            viewModel.isResume = true
            viewModel.initData()
            showFatGuideDialog()
        } else {
            viewModel.isResume = false
        }
    }

    override fun onResume() {
        super.onResume()
        HomeMetricLogger.setParams("h_f_l")
        // onResume also runs for a hidden fragment, so refreshing and pre-fetching the dialog
        // happen only while visible; the duet-dance refresh below runs either way.
        if (viewModel.hidden.not()) {
            viewModel.isResume = true
            viewModel.initData()
            DialogHook.preGetDialog(
                lifecycleScope,
                HomeFragment::class.java.name + "main0",
                "tab_main"
            )
        }
        DuetDanceCourseDialog.refresh()
    }

    override fun onStop() {
        super.onStop()
        // Together with the hidden branch above, isResume is true only while the fragment is both
        // visible and resumed.
        viewModel.isResume = false
    }
}
