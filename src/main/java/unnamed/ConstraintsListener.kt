package unnamed

/**
 * Listeners that are called when all constraints are met/unmet for a [WorkSpec].
 */
interface ConstraintsListener {

    /**
     * Called when all constraints of [WorkSpec], are met.
     *
     * @param workSpecs The WorkSpecs that have met all the constraints.
     */
    fun onAllConstraintsMet(workSpecs: List<WorkSpec>)

    /**
     * Called when constraints of [WorkSpec], are not met.
     *
     * @param workSpecs The WorkSpecs for which the constraints were not met.
     */
    fun onAllConstraintsNotMet(workSpecs: List<WorkSpec>)
}
