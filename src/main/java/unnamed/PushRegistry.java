package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Push handlers by push type ({@code PushMessage.t}), registered by TaurusApplication.
 */
public class PushRegistry {

    private static final PushRegistry instance = new PushRegistry();

    private final Map<String, PushMessageHandler> handlers = new HashMap<>();

    private PushRegistry() {
    }

    public static PushRegistry getInstance() {
        return instance;
    }

    public synchronized void register(String type, PushMessageHandler handler) {
        handlers.put(type, handler);
    }

    /**
     * The handler for the type, or null when none is registered.
     */
    public synchronized PushMessageHandler getAction(String type) {
        return type == null ? null : handlers.get(type);
    }
}
