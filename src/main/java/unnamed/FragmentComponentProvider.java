package unnamed;

/**
 * Provides the builder used to create per-fragment components.
 */
public interface FragmentComponentProvider {

    FragmentUiBuilder fragmentComponentBuilder();
}
