package unnamed;

/**
 * Posted on "refresh_message_event" to ask the message list of the named type
 * ("SYSTEM_NOTIFICATION", "INTERACTIVE_MESSAGE") to reload.
 */
public class RefreshEvent {
    private final String refreshAction;

    public RefreshEvent(String refreshAction) {
        this.refreshAction = refreshAction;
    }

    public String getRefreshAction() {
        return refreshAction;
    }
}
