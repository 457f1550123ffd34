/*
 * A concrete dispatcher whose behavior all comes from DispatcherBase.
 */
package unnamed

class DefaultTaskDispatcher : DispatcherBase()
