/*
 * Hook for rethrowing a pending IOException, with or without an int code; NoOpErrorThrower
 * implements both methods as empty bodies that never throw.
 */
package unnamed;

import java.io.IOException;

public interface ErrorThrower {
   void maybeThrowError() throws IOException;

   void maybeThrowError(int code) throws IOException;

   public static final class NoOpErrorThrower implements ErrorThrower {
      @Override
      public void maybeThrowError() {
      }

      @Override
      public void maybeThrowError(int code) {
      }
   }
}
