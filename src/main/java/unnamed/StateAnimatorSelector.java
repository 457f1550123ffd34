/*
 * Maps view state sets to value animators and, on each state change, runs the animator of the
 * first matching entry. Entries are checked in the order added, so a specific state set must be
 * added before a broader one. One running animator is tracked. A listener on every added animator
 * clears that reference when the animator ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import java.util.ArrayList;

public final class StateAnimatorSelector {

  private final ArrayList<StateAnimatorEntry> entries = new ArrayList<>();

  private StateAnimatorEntry selectedEntry = null;
  ValueAnimator runningAnimator = null;

  private final Animator.AnimatorListener animatorListener =
      new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
          // The identity check stops a late end callback from an older animator from clearing the
          // reference to the animator now running.
          if (runningAnimator == animator) {
            runningAnimator = null;
          }
        }
      };

  public void addState(int[] stateSet, ValueAnimator animator) {
    StateAnimatorEntry entry = new StateAnimatorEntry(stateSet, animator);
    animator.addListener(animatorListener);
    entries.add(entry);
  }

  /**
   * Ends rather than cancels, so the animator jumps to its final values; selectedEntry is kept, so
   * a repeat setState with the same match does nothing.
   */
  public void jumpToCurrentState() {
    if (runningAnimator != null) {
      runningAnimator.end();
      runningAnimator = null;
    }
  }

  /**
   * Selects the first tracked state matching the given state set and starts its animator.
   *
   * @param stateSet Current view state set
   */
  public void setState(int[] stateSet) {
    StateAnimatorEntry newSelectedEntry = null;

    // Loop through entries in order.  Select the first that matches.
    for (StateAnimatorEntry entry : entries) {
      if (StateSet.stateSetMatches(entry.states, stateSet)) {
        newSelectedEntry = entry;
        break;
      }
    }

    // An unchanged match, including no match twice in a row, leaves the current animation running.
    if (newSelectedEntry == selectedEntry) {
      return;
    }

    // A change of entry cancels the running animator first; if nothing matches, selectedEntry
    // becomes null and no animator starts.
    if (selectedEntry != null) {
      cancel();
    }

    selectedEntry = newSelectedEntry;

    if (selectedEntry != null) {
      start(selectedEntry);
    }
  }

  private void cancel() {
    if (runningAnimator != null) {
      runningAnimator.cancel();
      runningAnimator = null;
    }
  }

  private void start(StateAnimatorEntry entry) {
    runningAnimator = entry.animator;
    runningAnimator.start();
  }

  static class StateAnimatorEntry {
    final int[] states;
    final ValueAnimator animator;

    StateAnimatorEntry(int[] states, ValueAnimator animator) {
      this.states = states;
      this.animator = animator;
    }
  }
}
