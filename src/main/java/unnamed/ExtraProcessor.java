/*
 * Extends the extra callback with one method that processes a named extra value for an object.
 */
package unnamed;

public interface ExtraProcessor extends ExtraCallback {


    void processExtra(Object obj, String extra, Object data);


}
