/*
 * Static view-debugging helpers. One reads the live View instance count by reflection, one checks
 * whether a view's animation is running, and one snapshots a view hierarchy into a ViewNode tree.
 * getViewNotes builds that tree, and ViewNode's static methods walk it to count nodes or find the
 * deepest level.
 */
package unnamed;

import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

import org.joor.Reflect;

public final class ViewUtils {

  private ViewUtils() {
    throw new AssertionError("Don't instance!");
  }

  public static long getViewInstanceCount() {
    try {
      try {
        // Calls ViewDebug.getViewInstanceCount through jOOR. Any exception is logged and reported
        // as 0, and the outer catch turns any other Throwable into 0 too.
        return (Long) Reflect.onClass(ViewDebug.class).call("getViewInstanceCount").get();
      } catch (Exception e) {
        AppLog.error("ViewUtil", "getViewInstanceCount", e.getMessage());
        return 0L;
      }
    } catch (Throwable t) {
    }
    return 0L;
  }

  /**
   * The parent is given level depth and its children depth + 1, so starting at 0 puts the root at
   * level 0.
   */
  public static ViewNode getViewNotes(ViewGroup parent, int depth) {
    ViewNode root = new ViewNode(parent, depth);
    for (int index = 0; index < parent.getChildCount(); index++) {
      View child = parent.getChildAt(index);
      if (child instanceof ViewGroup) {
        root.children.add(getViewNotes((ViewGroup) child, depth + 1));
      } else {
        root.children.add(new ViewNode(child, depth + 1));
      }
    }
    return root;
  }

  public static boolean isPlayingAnimation(View v) {
    if (v == null) {
      return false;
    }
    Animation animation = v.getAnimation();
    // Returns true only while an attached animation has started and has not yet ended.
    return animation != null
        && animation.hasStarted()
        && !animation.hasEnded();
  }

  public static class ViewNode {

    public final View view;
    public final List<ViewNode> children;
    public final int depth;

    public ViewNode(View view, int depth) {
      this.view = view;
      this.children = new ArrayList<>();
      this.depth = depth;
    }

    public static int getViewCount(ViewNode parent) {
      // Starts at 1 for the node itself, so a leaf counts 1 and a group holding two leaves counts
      // 3.
      int count = 1;
      for (ViewNode child : parent.children) {
        count += getViewCount(child);
      }
      return count;
    }

    /**
     * Returns the deepest level at or below parent, given that parent sits at depth. A childless
     * node returns depth, and a root at 0 with one leaf child returns 1.
     */
    public static int getViewDepth(ViewNode parent, int depth) {
      int maxDepth = depth;
      for (ViewNode child : parent.children) {
        if (child.children.isEmpty()) {
          maxDepth = Math.max(maxDepth, depth + 1);
        } else {
          maxDepth = Math.max(maxDepth, getViewDepth(child, depth + 1));
        }
      }
      return maxDepth;
    }
  }
}
