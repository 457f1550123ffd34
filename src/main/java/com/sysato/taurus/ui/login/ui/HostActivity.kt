/*
 * Lets a developer edit the base URLs for seven service keys and restart the app to apply them. On
 * start, each input is filled from DevUrlResolver's saved cache. The confirm button refills the
 * inputs with NetworkManager's URLs for the same keys. The cancel button saves all seven trimmed
 * values to the cache and then restarts the process. initHost, resetHost and saveCacheHost must
 * pair the same input with the same key, or a value would be saved under the wrong service.
 */
package com.sysato.taurus.ui.login.ui

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.os.Process
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import unnamed.AppManager
import unnamed.DevUrlResolver
import unnamed.HostInputBinding
import unnamed.NetworkManager
import unnamed.SafeClickListener

class HostActivity : BaseActivity<HostInputBinding, BaseViewModel>() {
    companion object {
        /**
         * Restart delay in milliseconds; the alarm is set for the current time plus 2000 ms.
         */
        const val TIME_DELAY = 2000
    }

    override fun initData() {
        super.initData()
        initHost()
    }

    private fun initHost() {
        binding.remarkInput.setText(DevUrlResolver.getHostCache("IOT"))
        binding.zipInput.setText(DevUrlResolver.getHostCache("COURSE_DETAIL"))
        binding.nameInput.setText(DevUrlResolver.getHostCache("ALDEBARAN"))
        binding.emailInput.setText(DevUrlResolver.getHostCache("BFS"))
        binding.noteInput.setText(DevUrlResolver.getHostCache("EC"))
        binding.phoneInput.setText(DevUrlResolver.getHostCache("BFF"))
        binding.addressInput.setText(DevUrlResolver.getHostCache("CLASS_ROOM"))
    }

    private fun resetHost() {
        binding.remarkInput.setText(NetworkManager.getUrl("IOT",""))
        binding.zipInput.setText(NetworkManager.getUrl("COURSE_DETAIL",""))
        binding.nameInput.setText(NetworkManager.getUrl("ALDEBARAN",""))
        binding.emailInput.setText(NetworkManager.getUrl("BFS",""))
        binding.noteInput.setText(NetworkManager.getUrl("EC",""))
        binding.phoneInput.setText(NetworkManager.getUrl("BFF",""))
        binding.addressInput.setText(NetworkManager.getUrl("CLASS_ROOM",""))
    }

    /**
     * Order matters: activities are closed first, the launch intent is scheduled with
     * AlarmManager, and only then is the process killed, so the system alarm outlives the process
     * and relaunches the app. RTC does not wake a sleeping device, so the relaunch can wait until
     * the device wakes.
     */
    private fun restart(context: Context) {
        AppManager.getAppManager().appExit()
        // Wraps this package's launch intent, with request code 0 and FLAG_IMMUTABLE, so the
        // system can start it later.
        val intent = PendingIntent.getActivity(
            context, 0,
            context.packageManager.getLaunchIntentForPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE)
        val alarm = context.getSystemService(ALARM_SERVICE) as AlarmManager
        alarm[AlarmManager.RTC, System.currentTimeMillis() + TIME_DELAY] = intent // 2秒钟后重启应用
        Process.killProcess(Process.myPid())
    }

    private fun saveCacheHost() {
        // Values are trimmed before saving, so spaces around a URL are dropped, and an empty field
        // saves an empty string.
        DevUrlResolver.saveHostCache("IOT", binding.remarkInput.text.toString().trim())
        DevUrlResolver.saveHostCache("COURSE_DETAIL", binding.zipInput.text.toString().trim())
        DevUrlResolver.saveHostCache("ALDEBARAN", binding.nameInput.text.toString().trim())
        DevUrlResolver.saveHostCache("BFS", binding.emailInput.text.toString().trim())
        DevUrlResolver.saveHostCache("EC", binding.noteInput.text.toString().trim())
        DevUrlResolver.saveHostCache("BFF", binding.phoneInput.text.toString().trim())
        DevUrlResolver.saveHostCache("CLASS_ROOM", binding.addressInput.text.toString().trim())
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.form_input
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Although it is named cancel, this button saves and restarts. Confirm only refills the
        // fields and saves nothing, so refilled values are lost unless cancel is pressed
        // afterwards.
        binding.cancelButton.setOnClickListener(SafeClickListener {
            // 保存修改后的host
            saveCacheHost()
            // 重启应用
            restart(this)
        })
        binding.confirmButton.setOnClickListener(SafeClickListener {
            resetHost()
        })
    }
}
