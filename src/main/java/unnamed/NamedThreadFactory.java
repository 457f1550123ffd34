/*
 * Creates non-daemon, normal-priority threads named from a prefix, a per-factory number and a
 * per-thread counter; the first factory built with "io" names threads io-1-thread-1,
 * io-1-thread-2.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
   /**
    * Shared by every instance, so a second factory gets pool number 2 whatever its name.
    */
   private static final AtomicInteger poolNumber = new AtomicInteger(1);
   private final ThreadGroup threadGroup;
   private final AtomicInteger threadCounter = new AtomicInteger(1);
   private final String namePrefix;

   public NamedThreadFactory(String threadName) {
      SecurityManager securityManager = System.getSecurityManager();
      this.threadGroup = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
      this.namePrefix = threadName + "-" + poolNumber.getAndIncrement() + "-" + "thread" + "-";
   }

   @Override
   public Thread newThread(Runnable runnable) {
      // Stack size 0 leaves the choice to the JVM; daemon status and priority are reset because a
      // new thread inherits them from its creator.
      Thread thread = new Thread(this.threadGroup, runnable, this.namePrefix + this.threadCounter.getAndIncrement(), 0L);
      if (thread.isDaemon()) {
         thread.setDaemon(false);
      }

      if (thread.getPriority() != 5) {
         thread.setPriority(5);
      }

      return thread;
   }
}
