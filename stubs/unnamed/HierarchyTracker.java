package unnamed;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the per-view-hierarchy state holder of the jank tracker
 * (androidx.metrics.performance.PerformanceMetricsState, not served on Maven Central): keeps
 * named states (for example the activity shown) for the root view of a hierarchy.
 */
public final class HierarchyTracker {

    /** Named states attached to a hierarchy, e.g. "Activity" -> the screen's class name. */
    public static final class State {
        private final Map<String, String> states = new LinkedHashMap<>();

        public synchronized void addState(String key, String value) {
            states.put(key, value);
        }
    }

    private State state;

    public State getState() {
        return state;
    }

    /** The holder kept on the root view, made on first use. */
    public static HierarchyTracker getForHierarchy(View view) {
        View root = view.getRootView();
        Object tag = root.getTag(R_ID_TAG);
        if (tag instanceof HierarchyTracker) {
            return (HierarchyTracker) tag;
        }
        HierarchyTracker holder = new HierarchyTracker();
        holder.state = new State();
        root.setTag(R_ID_TAG, holder);
        return holder;
    }

    // A key of the app's id range that no resource uses (setTag needs an id-shaped key).
    private static final int R_ID_TAG = 0x7f0fffff;
}
