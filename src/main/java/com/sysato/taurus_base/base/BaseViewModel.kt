/*
 * Gives screens a ViewModel base whose UiChangeEvents holds EventLiveData channels the view layer
 * observes. Calls such as showDialog, dismissDialog, startActivity, finish and onBackPressed post
 * into these channels instead of touching views, and BaseDialogFragment observes the show and
 * dismiss channels. Coroutine helpers run work on viewModelScope or on Dispatchers.IO.
 */
package com.sysato.taurus_base.base

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.EventLiveData

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    //用于Activity/Fragment 与 ViewModel 之间的通信
    private val uiChange: UiChangeEvents = UiChangeEvents()

    //注册ViewModel与View的契约Message,用于通知View 做一些事件操作
    class UiChangeEvents {
        // 显示加载框
        var showDialogEvent: EventLiveData<String> = EventLiveData()

        // 关闭加载框
        var dismissDialogEvent: EventLiveData<Void> = EventLiveData()

        // 启动界面
        val startActivityEvent: EventLiveData<Map<String, Any>> = EventLiveData()

        // 关闭界面
        var finishEvent: EventLiveData<Void> = EventLiveData()

        // 关闭上一层
        var onBackPressedEvent: EventLiveData<Void> = EventLiveData()
    }

    /**
     * Returns the same object as getUc.
     */
    fun getUC(): UiChangeEvents {
        return uiChange
    }

    fun getUc(): UiChangeEvents {
        return uiChange
    }


    /**
     * 在主线程中执行一个协程
     */
    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        // viewModelScope is cancelled when the ViewModel is cleared and dispatches on the main
        // thread by default.
        viewModelScope.launch { block.invoke(this) }
    }

    /**
     * 在IO线程中执行一个协程
     */
    suspend fun <T> launchOnIO(block: suspend CoroutineScope.() -> T) {
        // Suspends the caller until block finishes on the IO dispatcher; block's result is
        // discarded.
        withContext(Dispatchers.IO) { block() }
    }
    /**
     * 显示弹窗
     */
    @JvmOverloads
    fun showDialog(title: String = "请稍后...") {
        // postValue can be called from a background thread; observers receive the title on the
        // main thread.
        uiChange.showDialogEvent.postValue(title)
    }

    /**
     * 关闭弹窗
     */
    fun dismissDialog() {
        uiChange.dismissDialogEvent.call()
    }

    /**
     * 启动界面
     *
     */
    @JvmOverloads
    fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        val params = HashMap<String, Any>()
        // The keys "CLASS" and "BUNDLE" must match what the observer reads; "BUNDLE" is left out
        // when no bundle is given.
        params["CLASS"] = clz
        bundle?.let {
            params["BUNDLE"] = bundle
        }
        uiChange.startActivityEvent.postValue(params)
    }

    /**
     * 关闭界面
     */
    fun finish() {
        uiChange.finishEvent.call()
    }

    /**
     * 关闭上一层
     *
     */
    fun onBackPressed() {
        uiChange.onBackPressedEvent.call()
    }

}
