package unnamed;

/**
 * The action a {@link BindingCommand} runs.
 */
public interface BindingAction {
    void call();
}
