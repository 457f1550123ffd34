/*
 * Holds work back while storage is low, but only for work specs whose constraints ask for storage
 * not low.
 */
package unnamed

class StorageNotLowConstraintController(
    tracker: ConstraintTracker
) : ConstraintController<Boolean>(tracker) {

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresStorageNotLow()
    }

    /**
     * A tracked value of false marks the constraint as unmet.
     */
    override fun isConstrained(value: Boolean) = !value
}
