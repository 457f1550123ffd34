/*
 * Marker interface with a nested marker sub-interface; neither declares members.
 */
package unnamed

interface KeyedInterface : MarkerInterface {
    interface SubInterface : MarkerInterface
}
