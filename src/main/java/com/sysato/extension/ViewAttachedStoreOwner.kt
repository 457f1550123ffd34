/*
 * Gives a view its own ViewModelStore whose lifetime follows the view's attachment to a window. If
 * the view is already attached, a StoreDetachListener is registered at once; otherwise a
 * StoreAttachListener waits for the first attach and then registers the detach listener. Each
 * listener removes itself when it fires, so the store is cleared on the first detach that follows
 * an attach.
 */
package com.sysato.extension

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewAttachedStoreOwner constructor(view: View) : ViewModelStoreOwner {
  private class StoreAttachListener(
    private val listenedView: View,
    private val observedView: View,
    private val owner: ViewAttachedStoreOwner
  ) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
      listenedView.removeOnAttachStateChangeListener(this)
      if (!ViewCompat.isAttachedToWindow(observedView)) {
        owner.store.clear()
      } else {
        observedView.addOnAttachStateChangeListener(StoreDetachListener(observedView, owner))
      }
    }

    override fun onViewDetachedFromWindow(view: View) {
      // ignore
    }
  }

  private class StoreDetachListener(
    private val listenedView: View,
    private val owner: ViewAttachedStoreOwner
  ) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
      // ignore
    }

    override fun onViewDetachedFromWindow(view: View) {
      listenedView.removeOnAttachStateChangeListener(this)
      // Clearing calls onCleared on every ViewModel in the store and empties it; the owner keeps
      // the same store object, so a later lookup creates fresh ViewModels in it.
      owner.store.clear()
    }
  }

  private val store: ViewModelStore

  override val viewModelStore: ViewModelStore
    get() = store

  init {
    store = ViewModelStore()
    if (ViewCompat.isAttachedToWindow(view)) {
      if (!ViewCompat.isAttachedToWindow(view)) {
        store.clear()
      } else {
        view.addOnAttachStateChangeListener(StoreDetachListener(view, this))
      }
    } else {
      val attachListener = StoreAttachListener(view, view, this)
      view.addOnAttachStateChangeListener(attachListener)
    }
  }
}
