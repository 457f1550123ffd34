/*
 * Wraps a thread-safe long counter that starts at zero inside BaseCounter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

class AtomicCounter extends BaseCounter {
   final AtomicLong counter = new AtomicLong();
}
