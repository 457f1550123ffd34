/*
 * Provides a Lifecycle for one view that moves to CREATED when the view attaches, then mirrors the
 * lifecycle of the nearest view-tree LifecycleOwner, and ends at DESTROYED on detach. The
 * constructor, for an attached view, and LifecycleAttachListener, on the first attach, run the
 * same setup: move to CREATED, register this owner as an observer of the tree's lifecycle so
 * onStateChanged copies each event's target state, then add a LifecycleDetachListener. That
 * listener unregisters from the tree's lifecycle and forces DESTROYED.
 */
package com.sysato.extension

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.findViewTreeLifecycleOwner

internal class ViewLifecycleOwner constructor(
  view: View
) : LifecycleOwner, LifecycleEventObserver {
  private class LifecycleAttachListener(
    private val listenedView: View,
    private val owner: ViewLifecycleOwner,
    private val observedView: View
  ) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
      listenedView.removeOnAttachStateChangeListener(this)
      if (owner.registry.currentState == Lifecycle.State.DESTROYED) {
        // a destroyed registry cannot move again, so replace it
        owner.registry = LifecycleRegistry(owner)
      }
      owner.registry.currentState = Lifecycle.State.CREATED
      // addObserver replays events up to the tree lifecycle's current state, e.g. ON_START and
      // ON_RESUME for a RESUMED parent, which onStateChanged copies into the registry; the check
      // after it sets any state the replay left unmatched.
      observedView.findViewTreeLifecycleOwner()?.lifecycle?.run {
        addObserver(owner)
        // 需要再次同步状态
        if (owner.registry.currentState != currentState) {
          owner.registry.currentState = currentState
        }
      }
      if (!ViewCompat.isAttachedToWindow(observedView)) {
        observedView.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(owner)
        if (owner.registry.currentState != Lifecycle.State.DESTROYED) {
          owner.registry.currentState = Lifecycle.State.DESTROYED
        }
      } else {
        observedView.addOnAttachStateChangeListener(
          LifecycleDetachListener(
            observedView,
            observedView,
            owner
          )
        )
      }
    }

    override fun onViewDetachedFromWindow(view: View) {
      // ignore
    }
  }

  private class LifecycleDetachListener(
    private val listenedView: View,
    private val observedView: View,
    private val owner: ViewLifecycleOwner
  ) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
      // ignore
    }

    override fun onViewDetachedFromWindow(view: View) {
      // Unregistering from the tree's lifecycle first means no later parent event reaches
      // onStateChanged once this owner is DESTROYED.
      listenedView.removeOnAttachStateChangeListener(this)
      observedView.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(owner)
      if (owner.registry.currentState != Lifecycle.State.DESTROYED) {
        owner.registry.currentState = Lifecycle.State.DESTROYED
      }
    }
  }

  /**
   * A var with internal visibility so the nested listeners can swap in a new registry when the old
   * one is DESTROYED.
   */
  internal var registry: LifecycleRegistry

  override val lifecycle: Lifecycle
    get() = registry

  init {
    registry = LifecycleRegistry(this)
    if (ViewCompat.isAttachedToWindow(view)) {
      if (registry.currentState == Lifecycle.State.DESTROYED) {
        // a destroyed registry cannot move again, so replace it
        registry = LifecycleRegistry(this)
      }
      registry.currentState = Lifecycle.State.CREATED
      view.findViewTreeLifecycleOwner()?.lifecycle?.run {
        addObserver(this@ViewLifecycleOwner)
        // 需要再次同步状态
        if (registry.currentState != currentState) {
          registry.currentState = currentState
        }
      }
      if (!ViewCompat.isAttachedToWindow(view)) {
        view.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
        if (registry.currentState != Lifecycle.State.DESTROYED) {
          registry.currentState = Lifecycle.State.DESTROYED
        }
      } else {
        view.addOnAttachStateChangeListener(LifecycleDetachListener(view, view, this))
      }
    } else {
      view.addOnAttachStateChangeListener(LifecycleAttachListener(view, this, view))
    }
  }


  override fun onStateChanged(
    source: LifecycleOwner,
    event: Lifecycle.Event
  ) {
    // targetState gives the state each event leads to, e.g. ON_PAUSE gives STARTED and ON_DESTROY
    // gives DESTROYED, so the registry follows the parent step by step.
    registry.currentState = event.targetState
  }
}
