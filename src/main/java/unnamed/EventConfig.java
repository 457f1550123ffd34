/*
 * Plain mutable holder pairing an active switch, false by default, with a tag string.
 */
package unnamed;

public class EventConfig {
    public boolean active = false;
    public String tag = "";
}
