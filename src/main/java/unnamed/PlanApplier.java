/*
 * Abstract contract: subclasses decide what to do for an integer type.
 */
package unnamed;

public abstract class PlanApplier {

    public abstract void apply(int type);
}
