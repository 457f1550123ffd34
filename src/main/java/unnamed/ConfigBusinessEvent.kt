package unnamed

/**
 * A CONFIG_BUSINESS message from a peer, posted on the EventBus with its payload.
 */
class ConfigBusinessEvent(val payload: String?)
