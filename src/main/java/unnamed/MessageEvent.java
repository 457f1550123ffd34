package unnamed;

/**
 * The EventBus event posted when the signed-in user turns out to have a Slim device, so that pages that show
 * device-dependent tabs rebuild them.
 */
public class MessageEvent {
}
