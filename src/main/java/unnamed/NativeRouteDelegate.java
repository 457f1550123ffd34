package unnamed;

public interface NativeRouteDelegate {
    /**
     * 推flutter 路由
     */
    void pushFlutterRoute(Route2 paramRoute);

    /**
     * 推native 路由
     */
    void pushNativeRoute(Route2 paramRoute);

    /**
     * Returns false by default, meaning the route was not popped.
     */
    default boolean popRoute(Route2 paramRoute) {
        return false;
    }
}
