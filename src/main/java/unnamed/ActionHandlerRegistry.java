package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide map from the action name of a message the mirror sends to its handler; DataSender
 * looks up the handler for each message it receives, and "ERROR_ACTION" for failed answers.
 */
public class ActionHandlerRegistry {
    private static final ActionHandlerRegistry INSTANCE = new ActionHandlerRegistry();
    private final ConcurrentHashMap<String, ActionHandler> actions = new ConcurrentHashMap<>();

    private ActionHandlerRegistry() {
        // The mirror's training progress, for the course play screens (CoursePlaySync).
        addAction("sync_playback_control", new ProgressDataHandler());
        addAction("challenge_sync", new RevDataHandler());
    }

    public static ActionHandlerRegistry getInstance() {
        return INSTANCE;
    }

    public void addAction(String action, ActionHandler handler) {
        if (handler != null && !StringUtils2.isEmpty(action)) {
            actions.put(action, handler);
        }
    }

    /** The handler registered for action, or null for an unknown or null name. */
    public ActionHandler getAction(String action) {
        return action == null ? null : actions.get(action);
    }
}
