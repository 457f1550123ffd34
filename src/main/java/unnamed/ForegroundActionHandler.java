package unnamed;

/**
 * A push handler whose notifications the app handles itself while it is in front; the system
 * notification is then removed (see SysatoPushMessageReceiver).
 */
public interface ForegroundActionHandler extends PushMessageHandler {
}
