// Stand-in for the Flutter route host (FlutterBoost and its plugin), which Maven Central does not serve: with no
// Flutter engine, popping a route finishes the open container activity that carries the route's unique id.
package unnamed;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

public final class FlutterManager {
    private static final FlutterManager INSTANCE = new FlutterManager();

    private final Plugin plugin = new Plugin();

    public static FlutterManager instance() {
        return INSTANCE;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public static final class Plugin {
        public void popRoute(RouteRequest.Builder request, RouteRequest.Callback<Void> callback) {
            FlutterBoostActivity container = FlutterBoostActivity.findContainer(request.getUniqueId());
            if (container == null) {
                callback.error(new IllegalStateException("no container for " + request.getUniqueId()));
                return;
            }
            container.finish();
            callback.success(null);
        }
    }
}
