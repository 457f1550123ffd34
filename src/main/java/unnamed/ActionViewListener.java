/*
 * Callbacks fired when an action view expands or when it collapses.
 */
package unnamed;

@Deprecated
public interface ActionViewListener {

    void onActionViewExpanded();

    void onActionViewCollapsed();
}
