package unnamed

/**
 * Marker interface.
 */
public interface ListenerMarker : BaseMarker
