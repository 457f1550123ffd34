/*
 * Lets an implementer expose itself as a FlowableSource through fuseToFlowable.
 */
package unnamed;

public interface FusableFlowable<T> {

    FlowableSource<T> fuseToFlowable();
}
