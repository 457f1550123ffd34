/*
 * A Menu that redeclares setGroupDividerEnabled for its implementers.
 */
package unnamed;

import android.view.Menu;

public interface GroupDividerMenu extends Menu {

  @Override
  void setGroupDividerEnabled(boolean groupDividerEnabled);
}
