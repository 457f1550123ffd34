/*
 * Passes a WeChat mini-program launch to the WeChat app and then finishes. onCreate reads the app
 * id, user name, path and launch type from intent extras and checks that WeChat is installed. It
 * also checks that the user name and path are non-empty, and on any failed check it shows a toast
 * and finishes. Otherwise it builds a WXLaunchMiniProgram.Req and sends it through the API object.
 */
package com.sysato.taurus.ui.bpk

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import unnamed.AppManager

class WXMiniProgramLaunchingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appId = intent.getStringExtra("appId")

        // The install check runs before the other extras are read, so a missing WeChat app stops
        // the launch even when the id and path are also missing.
        val wxapi: IWXAPI = WXAPIFactory.createWXAPI(AppManager.getAppManager().currentActivity(), appId, false)
        if (!wxapi.isWXAppInstalled) {
            ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.wx_uninstalled)
            finish()
            return
        }

        val userName = intent.getStringExtra("id")
        val path = intent.getStringExtra("path")
        val launchType = intent.getStringExtra("type")

        Log.d("WX_MINI_PROGRAM", "#onCreate# appId:$appId userName: $userName, path: $path, type: $launchType")

        // Null and empty strings are rejected alike, and each rejection returns right after finish
        // so no request is sent.
        if (userName == null || userName.isEmpty()) {
            ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.wx_mini_program_userName_is_null)
            finish()
            return
        }
        if (path == null || path.isEmpty()) {
            ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.wx_mini_program_path_is_null)
            finish()
            return
        }

        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        req.path = path

        // 测试类型同样打开正式版
        when (launchType) {
            "test" -> req.miniprogramType = 0 // 正式版
            else -> req.miniprogramType = 0 // 正式版
        }

        // The return value of sendReq is not checked, and the activity finishes whether or not the
        // send worked.
        wxapi.sendReq(req)

        finish()
    }

}
