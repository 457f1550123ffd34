/*
 * Binding variable ids; ITEM_VARIABLE_ID is the item variable used by search result rows.
 */
package unnamed;

public class BindingVariables {
    public static final int NONE;
    public static final int ITEM_VARIABLE_ID;

    static {
        NONE = 0;
        ITEM_VARIABLE_ID = 81;
    }
}
