/*
 * Callback that receives an updated recorded time value as a long.
 */
package unnamed;

public interface TimeListener {

    public void onTimeChange(long recordTimes);

}
