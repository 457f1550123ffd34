/*
 * Adapts the AI delegate interface to a channel: it reports a fixed multi-hand-up mode and
 * hands-up fitness type, and forwards each result given to onHandsUp into the channel.
 */
package com.sysato.virgo.extension

import com.sysato.emptyailibrary.algorithm.Mode
import com.dortenia.gpadc.ssddemo.PoseWrapper.FitnessType
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import unnamed.AiDelegate
import unnamed.SysatoLog
import unnamed.FormChecker

private const val TAG = "AiController.extension"

class HandsUpDelegate(
    private val name: String?,
    private val channel: SendChannel<FormChecker>
) : AiDelegate {
    /**
     * Null when handsUpFlow is called without a name.
     */
    override fun getName(): String? = name
    override fun getAiMode(): Mode = Mode.MULTI_HAND_UP
    override fun getFitnessType(): FitnessType = FitnessType.HANDS_UP

    override fun onHandsUp(handsUpResults: FormChecker) {
        channel
            .trySendBlocking(handsUpResults)
            .onFailure {
                // A closed or failed channel is logged, so the delegate's caller never sees an
                // exception.
                SysatoLog.warn(TAG, it?.message)
            }
    }
}
