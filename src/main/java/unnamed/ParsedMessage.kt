package unnamed

/**
 * Payload of the empty test event; ParsedMessageConverter gives one for every message.
 */
class ParsedMessage
