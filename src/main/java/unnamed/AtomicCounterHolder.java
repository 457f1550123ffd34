/*
 * Adds a shared AtomicInteger counter, starting at zero, to BaseHolder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

class AtomicCounterHolder extends BaseHolder {
    final AtomicInteger counter = new AtomicInteger();
}
