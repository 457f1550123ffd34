/*
 * Callback that receives the newly chosen Date when a time selection changes.
 */
package unnamed;

import java.util.Date;

public interface TimeSelectListener {

    void onTimeSelectChanged(Date date);
}
