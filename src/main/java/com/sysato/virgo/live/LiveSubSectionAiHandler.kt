/*
 * Adapts SubSectionAiHandler to live training. The constructor reorders its arguments into the
 * base class order and passes the LiveTrainingViewModel as the fourth base argument.
 * LiveTrainingViewModel.updateSubSection creates one handler for each subsection it enters.
 */
package com.sysato.virgo.live

import androidx.databinding.ObservableBoolean
import com.sysato.digital.player.PlayController2
import com.sysato.virgo.entity.CourseEntity
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.SubSectionAiHandler
import com.dortenia.gpadc.ssddemo.AiController

class LiveSubSectionAiHandler(
    section: CourseInfo.SubSection,
    listenTraining: LiveTrainingViewModel,
    playerController: PlayController2,
    aiController: AiController?,
    state: SubSectionAiHandler.SubSectionState,
    course: CourseEntity?,
    aiActive: ObservableBoolean,
) : SubSectionAiHandler(
    section,
    playerController,
    aiController,
    listenTraining,
    state,
    course,
    aiActive
) {

    override fun onCheckPerson(count: Int) {
        super.onCheckPerson(count)
    }
}
