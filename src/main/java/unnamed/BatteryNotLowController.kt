/*
 * Reports work as blocked by the battery-not-low constraint whenever the tracked value is false.
 */
package unnamed

class BatteryNotLowController(tracker: ConstraintTracker) :
    ConstraintController<Boolean>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresBatteryNotLow()
    }

    override fun isConstrained(value: Boolean): Boolean {
        return !value
    }
}
