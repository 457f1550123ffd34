/*
 * Immutable label and hint pair; its only constructor gives every instance identical values.
 */
package unnamed;

public final class DeviceTextPair {

    public final String label;
    public final String hint;

    public DeviceTextPair() {
        this.label = "";
        this.hint = "";
    }
}
