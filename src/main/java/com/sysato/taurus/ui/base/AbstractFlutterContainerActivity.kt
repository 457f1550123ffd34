package com.sysato.taurus.ui.base

import android.os.Bundle
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.virgo.training.PlaybackController
import unnamed.FlutterContainerFragment
import unnamed.OfficialFlutterContainerBinding
import unnamed.PlaybackHolder
import unnamed.DataResultCallback
import unnamed.AppLog

/**
 * Native screen that hosts one Flutter page (flutterUrl with urlParams) in its frame layout. A
 * subclass may open the floating playback window for the data in PlaybackHolder.
 */
abstract class AbstractFlutterContainerActivity : BaseActivity<OfficialFlutterContainerBinding, BaseViewModel>() {

    abstract fun flutterUrl(): String

    open fun urlParams(): Map<String, Any?>? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_official_flutter_container
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        initFragment()
    }

    open fun initFragment() {
        val fragment = FlutterBoostFragment.CachedEngineFragmentBuilder(FlutterContainerFragment::class.java)
            .url(flutterUrl())
            .urlParams(urlParams())
            .build<FlutterContainerFragment>()
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Starts the playback that the subclass put in PlaybackHolder; nothing happens without one.
     */
    open fun initFloatingWindow() {
        val data = PlaybackHolder.playbackData ?: return
        PlaybackController.preview(data, object : DataResultCallback<Void> {
            override fun onSuccess(result: Void?) {
            }

            override fun onError(code: String?, message: String?) {
                AppLog.error(javaClass.simpleName, "playback failed: $code $message")
            }
        })
    }
}
