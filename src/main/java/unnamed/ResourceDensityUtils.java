/*
 * Static pass-through to Resources.getValueForDensity, which fills outValue with the resource's
 * value for that density.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public class ResourceDensityUtils {

  private ResourceDensityUtils() {}

  public static void getValueForDensity(Resources res, int id, int density, TypedValue outValue, boolean resolveRefs)  {
    res.getValueForDensity(id, density, outValue, resolveRefs);
  }
}
