/*
 * Callback that receives one extra per call, as a key and an untyped value.
 */
package unnamed;

public interface ExtraProcessor2 {

    void processExtra(String extraKey, Object extraVal);
}
