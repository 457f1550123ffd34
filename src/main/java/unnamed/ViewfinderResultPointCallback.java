/*
 * Forwards each possible result point reported during scanning to a ViewfinderView through
 * addPossibleResultPoint; the callback keeps no state beyond that view.
 */
package unnamed;

import com.mining.app.zxing.view.ViewfinderView;

public final class ViewfinderResultPointCallback implements ResultPointCallback {
   private final ViewfinderView viewfinder;

   public ViewfinderResultPointCallback(ViewfinderView viewfinder) {
      this.viewfinder = viewfinder;
   }

   @Override
   public void foundPossibleResultPoint(PatternPoint point) {
      this.viewfinder.addPossibleResultPoint(point);
   }
}
