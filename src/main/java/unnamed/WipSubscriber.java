/*
 * Package-private subclass of AtomicCounterHolder that adds no members.
 */
package unnamed;

class WipSubscriber extends AtomicCounterHolder{}
