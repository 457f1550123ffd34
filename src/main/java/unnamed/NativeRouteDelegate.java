/*
 * Routing callbacks for pushing Flutter or native routes; pop returns false unless an
 * implementation overrides it.
 */
package unnamed;

public interface NativeRouteDelegate {
    /**
     * 推flutter 路由
     */
    void pushFlutterRoute(RouteOptions paramRoute);

    /**
     * 推native 路由
     */
    void pushNativeRoute(RouteOptions paramRoute);

    default boolean popRoute(RouteOptions paramRoute) {
        return false;
    }
}
