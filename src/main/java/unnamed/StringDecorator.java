/*
 * decorate is an identity operation: it returns its argument unchanged, including null, unless a
 * subclass overrides it.
 */
package unnamed;

public class StringDecorator {

    public String decorate(String string) {
        return string;
    }

}
