package unnamed;

/**
 * A {@link BindingAction} under the name the device list and sub-account screens use.
 */
public interface CommandAction extends BindingAction {
}
