/*
 * Supplies today's date as a java.util.Date through one method that implementations define.
 */
package unnamed;

import java.util.Date;

public interface TodayProvider {

    Date getToday();

}
