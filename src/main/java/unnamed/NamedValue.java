/*
 * Holds a name and an optional PageRedirectHandler, left null by the one-argument constructor.
 */
package unnamed;

public class NamedValue {
    public String name;
    public PageRedirectHandler value;

    public NamedValue(String name) {
        this.name = name;
    }

    public NamedValue(String name, PageRedirectHandler value) {
        this.name = name;
        this.value = value;
    }
}
