/*
 * AI delegate registered with AiController, reporting a fixed name and the POSE_SHOW fitness type.
 */
package com.sysato.virgo.training.serialized

import com.dortenia.gpadc.ssddemo.PoseWrapper
import unnamed.AiDelegate

class PoseCallback : AiDelegate {

    override fun getName(): String = "SerializedTraining-ViewModel"

    override fun getFitnessType(): PoseWrapper.FitnessType = PoseWrapper.FitnessType.POSE_SHOW

}
