/*
 * Holds one process-wide refresh-pending flag. A single eagerly created instance is returned by
 * getInstance, and reset puts the flag back to false.
 */
package unnamed;

public class RefreshStateManager {
   private static RefreshStateManager INSTANCE = new RefreshStateManager();
   private boolean needRefresh = false;

   private RefreshStateManager() {
   }

   public static RefreshStateManager getInstance() {
      return INSTANCE;
   }

   public boolean isNeedRefresh() {
      return this.needRefresh;
   }

   public void reset() {
      this.needRefresh = false;
   }

   public void setNeedRefresh(boolean needRefresh) {
      this.needRefresh = needRefresh;
   }
}
