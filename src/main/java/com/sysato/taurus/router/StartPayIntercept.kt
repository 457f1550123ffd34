/*
 * Turns a redirect intent into a payment flow. It reads the order extras and builds a pay item,
 * then asks TaurusRepository for a trade. On success it opens a MemberContractPayDialog on the UI
 * thread with the returned trade id and total amount. A null intent does nothing.
 */
package com.sysato.taurus.router

import android.content.Intent
import com.sysato.taurus.R
import com.sysato.taurus.entity.PayBaseItem
import com.sysato.taurus.entity.PayItem
import com.sysato.taurus.entity.PayTradeInfo
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.ApiCallback
import unnamed.AppManager
import unnamed.PageRedirectHandler
import unnamed.MemberContractPayDialog
import unnamed.TaurusRepository

class StartPayIntercept: PageRedirectHandler {
    override fun openPage() = false

    override fun redirect(intent: Intent?) {
        intent?.apply {
            val subject = getStringExtra("subject")
            val tradeBizCode = getStringExtra("tradeBizCode")
            val itemCode = getStringExtra("itemCode")
            // When the extra is absent, -1 comes back, and the check below uses it to mean no pay
            // cycle.
            val payCycleDays = getIntExtra("payCycleDays",-1)
            val quantity = getStringExtra("quantity")
            val skuName = getStringExtra("skuName")
            // For example, a missing payCycleDays gives PayBaseItem(itemCode, quantity), while 30
            // gives PayItem(itemCode, 30, quantity).
            val payBaseItem =  if(payCycleDays == -1){
                PayBaseItem(itemCode, quantity)
            }else{
                PayItem(itemCode, payCycleDays, quantity)
            }
            TaurusRepository.getInstance().getTradeId(subject,tradeBizCode, payBaseItem,
                object : ApiCallback<PayTradeInfo>() {
                    override fun onSuccess(result: PayTradeInfo?) {
                        super.onSuccess(result)
                        // A null trade only shows the server error toast; no dialog opens.
                        if (result == null) {
                            ToastUtils.showToast(R.string.taurus_server_error)
                            return
                        }
                        // The dialog is created and shown on the UI thread, attached to whichever
                        // activity AppManager reports as current.
                        CoroutinesUtils.runOnUiThread {
                            MemberContractPayDialog(AppManager.getAppManager().currentActivity(),
                                result.id, result.totalAmount,payCycleDays,false,skuName, null, null, null)
                                .apply {
                                    create()
                                    show()
                                }
                        }
                    }
                })
        }
    }
}
