/*
 * Extension functions that give any View lifecycle, ViewModel and small UI helpers. A view gets a
 * ViewLifecycleOwner and a ViewAttachedStoreOwner, each created on first read and cached in a view
 * tag, so repeated reads return the same object; the lifecycle, lifecycleScope, doOn*,
 * repeatOnLifecycle and when* helpers all go through that owner. ViewModel helpers build a
 * ViewModelLazy from a store producer (the view's own store, the activity's, or the nearest
 * view-tree owner's) and the factory chosen by createViewModelLazy. The rest are independent
 * helpers for text fading, child insertion, cyclic pager positioning and scaling.
 */
package com.sysato.extension

import android.animation.ObjectAnimator
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import androidx.lifecycle.whenStarted
import androidx.viewpager2.widget.ViewPager2
import com.sysato.virgo.R
import com.sysato.virgo.extension.startAndAwaitCompleted
import java.util.WeakHashMap
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Both producers run only when the Lazy is first read, and activity!! throws NullPointerException
 * if the view's activity is null at that moment.
 */
inline fun <reified VM : ViewModel> View.activityViewModels(
  noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
  return createViewModelLazy(VM::class, {
    activity!!.viewModelStore
  }, factoryProducer ?: {
    activity!!.defaultViewModelProviderFactory
  })
}

/**
 * With invokeImmediately the listener is called once right away, with the current bounds and zeros
 * as the old bounds, so its layout logic runs before any real layout change.
 */
fun View.addOnLayoutChangeListenerEx(
  listener: View.OnLayoutChangeListener,
  invokeImmediately: Boolean = true
) {
  addOnLayoutChangeListener(listener)
  if (invokeImmediately) {
    listener.onLayoutChange(this, left, top, right, bottom, 0, 0, 0, 0)
  }
}

/**
 * Returns without doing anything for a null view or a view that already has a parent, because
 * ViewGroup.addView throws for a child that has a parent; index -1 appends at the end.
 */
fun ViewGroup.addViewIfAbsent(
  view: View?,
  params: ViewGroup.LayoutParams? = view?.layoutParams,
  index: Int = -1
) {
  if (view == null || view.parent != null) {
    return
  }
  if (params == null) {
    addView(view, index)
  } else {
    addView(view, index, params)
  }
}

/**
 * Holds the most recent text requested for each TextView so a fade that finishes late can tell
 * whether it is stale; weak keys let discarded views be collected.
 */
private val latestChangeTexts = WeakHashMap<TextView, CharSequence?>()

/**
 * Fades the view to alpha 0 over 150 ms, sets the text, then fades back to 1 over 150 ms; it
 * animates only when the text differs and the view has a ViewGroup parent.
 */
fun TextView.changeText(newText: CharSequence?) {
  latestChangeTexts[this] = newText
  val parent = parent
  val oldText = text
  if (oldText != newText && parent is ViewGroup) {
    // Each call launches in a new MainScope on the main dispatcher, separate from the view's
    // lifecycle.
    MainScope().launch {
      val outAnim = ObjectAnimator.ofFloat(this@changeText, View.ALPHA, 1f, 0f)
        .setDuration(150)
      outAnim.startAndAwaitCompleted()
      // Only applies the new text if nothing else changed it during the fade-out and no later call
      // requested another text, so a later call is not overwritten by an earlier one.
      if (text == oldText && latestChangeTexts[this@changeText] == newText) {
        text = newText
      }
      // The fade-in runs even when the assignment was skipped, so the alpha returns to 1.
      ObjectAnimator.ofFloat(this@changeText, View.ALPHA, 0f, 1f)
        .setDuration(150)
        .start()
    }
  }
}

/**
 * Without a [factoryProducer], uses the activity's default factory,
 * falling back to the application's [ViewModelProvider.AndroidViewModelFactory].
 */
@Suppress("unused")
@MainThread
fun <VM : ViewModel> View.createViewModelLazy(
  viewModelClass: KClass<VM>,
  storeProducer: () -> ViewModelStore,
  factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
  // The fallback lambda also runs only at first access; with no activity it uses the
  // application-wide AndroidViewModelFactory, which needs the application context to be an
  // Application.
  val factoryPromise = factoryProducer ?: {
    activity?.defaultViewModelProviderFactory
    ?: ViewModelProvider.AndroidViewModelFactory.getInstance(context.applicationContext as Application)
  }
  return ViewModelLazy(viewModelClass, storeProducer, factoryPromise)
}

/**
 * 首次生命周期还未达到[Lifecycle.State.CREATED],延迟到[Lifecycle.Event.ON_CREATE]之后触发
 */
@Suppress("unused")
inline fun View.doOnCreate(crossinline action: (View) -> Unit) {
  // Reading lifecycle creates and caches the view's ViewLifecycleOwner if needed; for a detached
  // view that lifecycle stays INITIALIZED until attachment, so the action waits for the view to
  // attach.
  val lifecycle = this.lifecycle
  if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
    action(this)
  } else {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onCreate(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
        action(this@doOnCreate)
      }
    })
  }
}

/**
 * Runs the action on every ON_CREATE. addObserver replays events up to the current state, so when
 * the action already ran now the first replayed ON_CREATE is swallowed; e.g. at RESUMED the action
 * runs once immediately, the replayed ON_CREATE is skipped, and a later ON_CREATE runs it again.
 */
@Suppress("unused")
inline fun View.doOnCreateRepeat(crossinline action: (View) -> Unit) {
  val lifecycle = this.lifecycle
  val ranNow = lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
  if (ranNow) {
    action(this)
  }
  lifecycle.addObserver(object : DefaultLifecycleObserver {
    // True only when the action already ran above, so the replay does not run it a second time.
    var skipCatchUp = ranNow
    override fun onCreate(owner: LifecycleOwner) {
      if (skipCatchUp) {
        skipCatchUp = false
        return
      }
      action(this@doOnCreateRepeat)
    }
  })
}

/**
 * There is no immediate check: if the lifecycle is already DESTROYED, addObserver delivers no
 * events and the action does not run.
 */
@Suppress("unused")
inline fun View.doOnDestroy(crossinline action: (View) -> Unit) {
  val lifecycle = this.lifecycle
  lifecycle.addObserver(object : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
      lifecycle.removeObserver(this)
      action(this@doOnDestroy)
    }
  })
}

/**
 * Fires on the next ON_PAUSE only; addObserver replays only upward events, so a lifecycle that is
 * already paused runs it after it resumes and pauses again.
 */
@Suppress("unused")
inline fun View.doOnPause(crossinline action: (View) -> Unit) {
  val lifecycle = this.lifecycle
  lifecycle.addObserver(object : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
      lifecycle.removeObserver(this)
      action(this@doOnPause)
    }
  })
}

/**
 * The observer is never removed here, so the action runs on every ON_PAUSE while the lifecycle
 * lives.
 */
@Suppress("unused")
inline fun View.doOnPauseRepeat(crossinline action: (View) -> Unit) {
  val lifecycle = this.lifecycle
  lifecycle.addObserver(object : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
      action(this@doOnPauseRepeat)
    }
  })
}

/**
 * 首次生命周期还未达到[Lifecycle.State.RESUMED],延迟到[Lifecycle.Event.ON_RESUME]之后触发
 */
@Suppress("unused")
inline fun View.doOnResume(crossinline action: (View) -> Unit) {
  val lifecycle = this.lifecycle
  if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
    action(this)
  } else {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onResume(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
        action(this@doOnResume)
      }
    })
  }
}

/**
 * Same catch-up skipping as doOnCreateRepeat, keyed on RESUMED and ON_RESUME.
 */
@Suppress("unused")
inline fun View.doOnResumeRepeat(crossinline action: (View) -> Unit) {
  val lifecycle = this.lifecycle
  val ranNow = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
  if (ranNow) {
    action(this)
  }
  lifecycle.addObserver(object : DefaultLifecycleObserver {
    var skipCatchUp = ranNow
    override fun onResume(owner: LifecycleOwner) {
      if (skipCatchUp) {
        skipCatchUp = false
        return
      }
      action(this@doOnResumeRepeat)
    }
  })
}

/**
 * 首次生命周期还未达到[Lifecycle.State.STARTED],延迟到[Lifecycle.Event.ON_START]之后触发
 */
@Suppress("unused")
inline fun View.doOnStart(crossinline action: (View) -> Unit) {
  val lifecycle = this.lifecycle
  if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
    action(this)
  } else {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onStart(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
        action(this@doOnStart)
      }
    })
  }
}

/**
 * Same catch-up skipping as doOnCreateRepeat, keyed on STARTED and ON_START.
 */
@Suppress("unused")
inline fun View.doOnStartRepeat(crossinline action: (View) -> Unit) {
  val lifecycle = this.lifecycle
  val ranNow = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
  if (ranNow) {
    action(this)
  }
  lifecycle.addObserver(object : DefaultLifecycleObserver {
    var skipCatchUp = ranNow
    override fun onStart(owner: LifecycleOwner) {
      if (skipCatchUp) {
        skipCatchUp = false
        return
      }
      action(this@doOnStartRepeat)
    }
  })
}

/**
 * Like doOnPause, this waits for the next ON_STOP and runs once.
 */
@Suppress("unused")
inline fun View.doOnStop(crossinline action: (View) -> Unit) {
  val lifecycle = this.lifecycle
  lifecycle.addObserver(object : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
      lifecycle.removeObserver(this)
      action(this@doOnStop)
    }
  })
}

@Suppress("unused")
inline fun View.doOnStopRepeat(crossinline action: (View) -> Unit) {
  val lifecycle = this.lifecycle
  lifecycle.addObserver(object : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
      action(this@doOnStopRepeat)
    }
  })
}

/**
 * Makes the view focusable in both normal and touch mode and requests focus both ways, so it can
 * take key events whether or not the device is in touch mode.
 */
fun View.enableKeyEvent() {
  isFocusable = true
  isFocusableInTouchMode = true
  requestFocus()
  requestFocusFromTouch()
}

val View.activity: FragmentActivity?
  inline get() = context.asFragmentActivity()

val View.lifecycle: Lifecycle
  @Suppress("unused")
  inline get() = lifecycleOwner.lifecycle

/**
 * The tag id belongs to this cache; if something else is stored under it, the as? cast fails and a
 * new owner replaces that tag value.
 */
val View.lifecycleOwner: LifecycleOwner
  get() = getTag(R.id.view_lifecycle_owner) as? LifecycleOwner ?: ViewLifecycleOwner(this).also {
    setTag(R.id.view_lifecycle_owner, it)
  }

val View.lifecycleScope: LifecycleCoroutineScope
  @Suppress("unused")
  inline get() = lifecycleOwner.lifecycleScope

/**
 * By default the [ViewModelStore] is cleared when this view detaches from its window.
 */
@Suppress("unused")
inline fun <reified VM : ViewModel> View.viewModels(
  noinline ownerProducer: () -> ViewModelStoreOwner = { viewModelStoreOwner },
  noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
  // ownerProducer runs only when the Lazy is first read, so the default owner is created and
  // cached then.
  return createViewModelLazy(VM::class, { ownerProducer().viewModelStore }, factoryProducer)
}

/**
 * Uses the [ViewModelStore] of the nearest [ViewModelStoreOwner] in the view tree.
 */
@Suppress("unused")
inline fun <reified VM : ViewModel> View.parentViewModels(
  noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
  // The lookup walks up the view tree at first access and throws IllegalStateException if no
  // ancestor has a ViewModelStoreOwner.
  return createViewModelLazy(VM::class, {
    findViewTreeViewModelStoreOwner()?.viewModelStore
    ?: throw IllegalStateException("not found view tree  ViewModelStoreOwner,please not use ViewModel before onAttachedToWindow,or use by viewModels()")
  }, factoryProducer)
}

@Suppress("unused")
suspend fun View.repeatOnLifecycle(
  @Suppress("LocalVariableName") state: Lifecycle.State,
  block: suspend CoroutineScope.() -> Unit
) {
  lifecycleOwner.repeatOnLifecycle(state, block)
}

/**
 * Launches in the view's own lifecycleScope, so the block starts and stops with the view's
 * lifecycle, and the outer launch ends when that lifecycle is DESTROYED.
 */
@Suppress("unused")
fun View.launchRepeatOnLifecycle(
  @Suppress("LocalVariableName") state: Lifecycle.State,
  block: suspend CoroutineScope.() -> Unit
) {
  lifecycleScope.launch {
    repeatOnLifecycle(state, block)
  }
}

/**
 * Unlike launchRepeatOnLifecycle this uses the nearest view-tree LifecycleOwner, not the view's
 * own, and returns null without launching when none is found, otherwise the Job.
 */
@Suppress("unused")
inline fun View.launchRepeatOnLifecycleStarted(
  crossinline block: suspend CoroutineScope.() -> Unit
) = findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
  lifecycleOwner.lifecycleScope.launch {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      block()
    }
  }
}

@Suppress("unused")
inline fun View.launchRepeatOnLifecycleResumed(
  crossinline block: suspend CoroutineScope.() -> Unit
) = findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
  lifecycleOwner.lifecycleScope.launch {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
      block()
    }
  }
}

/**
 * These suspend until the view's own lifecycle reaches the state, which for a detached view
 * happens only after it attaches.
 */
@Suppress("unused")
@MainThread
suspend fun <T> View.whenCreated(block: suspend CoroutineScope.() -> T): T =
  lifecycleOwner.whenCreated(block)

@MainThread
suspend fun <T> View.whenResumed(block: suspend CoroutineScope.() -> T): T =
  lifecycleOwner.whenResumed(block)

@Suppress("unused")
@MainThread
suspend fun <T> View.whenStarted(block: suspend CoroutineScope.() -> T): T =
  lifecycleOwner.whenStarted(block)

inline fun layoutParamsMatchParent() = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

fun View.getString(@StringRes resId: Int): String =
  resources.getString(resId)

fun View.getString(@StringRes resId: Int, vararg formatArgs: Any): String =
  resources.getString(resId, *formatArgs)

fun TextView.setTextArgs(@StringRes resId: Int, vararg formatArgs: Any): Unit =
  resources.getString(resId, *formatArgs).let(::setText)

/**
 * Cached in a tag like lifecycleOwner; the ViewAttachedStoreOwner clears its store after the view
 * detaches from its window.
 */
val View.viewModelStoreOwner: ViewModelStoreOwner
  get() = getTag(R.id.view_view_model_store_owner) as? ViewModelStoreOwner
  ?: ViewAttachedStoreOwner(this).also {
    setTag(R.id.view_view_model_store_owner, it)
  }

// Start near the middle of the int range, aligned to the first page, so the pager can scroll both ways.
private fun getStartIndexForCyclicViewPager(realPageCount: Int): Int {
  // Example with 5 pages: Int.MAX_VALUE / 2 = 1073741823, / 5 = 214748364, * 5 = 1073741820, a
  // multiple of 5, so that index modulo 5 is 0; with 0 or 1 page the count itself is returned.
  return if (realPageCount <= 1) realPageCount else (Int.MAX_VALUE / 2 / realPageCount) * realPageCount
}

fun ViewPager2.setCurrentItemForCyclic(pageCount: Int, position: Int = 0, smoothScroll: Boolean = false) {
  // position is added to the aligned base, so with pageCount 5 and position 2 the pager goes to
  // item 1073741822; with pageCount 1 the base is 1 and position 0 gives item 1.
  setCurrentItem(getStartIndexForCyclicViewPager(pageCount) + position, smoothScroll)
}

fun View.setScale(scaleX: Float, scaleY: Float, pivotX: Float, pivotY: Float) {
  this.pivotX = pivotX
  this.pivotY = pivotY
  this.scaleX = scaleX
  this.scaleY = scaleY
}

/**
 * Detaches the view from its parent ViewGroup, if it has one.
 */
fun View?.removeFromParent() {
    (this?.parent as? ViewGroup)?.removeView(this)
}
