/*
 * Lists the outcomes of sending to a scale, each with an integer code.
 */
package com.norveto.ppscale.vo

enum class PPScaleSendState(val type: Int) {
    PP_DEVICE_ERROR(-1), PP_SEND_SUCCESS(0), PP_SEND_FAIL(1), PP_DEVICE_NO_CONNECT(2)
}
