/*
 * Holds the message id and a state flow for its detail; requestMsgDetail fetches the detail
 * through BaseDataRepository and publishes a successful result to the flow, which the activity
 * observes to draw the content.
 */
package com.sysato.taurus.ui.personal.message

import android.app.Application
import com.sysato.taurus.entity.MessageDetailEntity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.flow.BaseDataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.MessageApi

class MessageDetailViewModel(application: Application) : BaseViewModel(application) {
    var mMsgId: String? = null
    /**
     * Stays null until the first success, since only onSuccess writes it.
     */
    var mMessageDetailEvent = MutableStateFlow<MessageDetailEntity?>(null)
    fun requestMsgDetail() {
        BaseDataRepository.requestApi(this@MessageDetailViewModel) {
            onRequest {
                // mMsgId is read when the request runs, so it must be set beforehand.
                MessageApi.getMessageDetail(mMsgId)
            }
            onSuccess { detail ->
                mMessageDetailEvent.value = detail
            }
        }
    }
}
