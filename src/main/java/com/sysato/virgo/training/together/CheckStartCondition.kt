/*
 * Returns true when the view model has no start job or its start job is no longer active.
 */
package com.sysato.virgo.training.together

internal class CheckStartCondition(
    private val viewModel: TogetherTrainingViewModel,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return viewModel.startJob?.isActive != true
    }
}
