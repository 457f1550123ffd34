/*
 * Maps page names to page codes and passes dialog preload and clear requests to one replaceable
 * listener. preGetDialog looks up the code only inside the block it schedules with a 1500 delay,
 * so names that initPageMaps adds before that block runs are still found. Unknown names do
 * nothing.
 */
package com.sysato.taurus_base.base.wndialog

import com.sysato.taurus_base.base.data.HookBean
import com.sysato.taurus_base.utils.CoroutinesUtils
import kotlinx.coroutines.CoroutineScope
import unnamed.DialogHookListener

object DialogHook {

    /**
     * 预加载WNDialog
     */
    fun preGetDialog(hw: CoroutineScope? = null, pageName: String, pageNameStr: String?) {
        CoroutinesUtils.runOnUiThreadDelay(hw, 1500) {
            val pageCode = pageMaps[pageName] ?: return@runOnUiThreadDelay
            mDialogHookListener?.preGetWNDialog(pageName, pageCode, pageNameStr)
        }
    }

    internal val pageMaps: MutableMap<String, String> by lazy { HashMap<String, String>() }

    var mDialogHookListener: DialogHookListener? = null

    fun initPageMaps(list: List<HookBean>?) {
        list?.forEach {
            // A repeated page name replaces its earlier code.
            pageMaps[it.pageName] = it.pageCode
        }
    }

    fun clearDialogData() {
        mDialogHookListener?.clearDialogData()
    }

}
