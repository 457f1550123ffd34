package com.sysato.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The fragment forms of the View ones in ViewEx.kt: the block runs on the fragment's view
 * lifecycle each time it reaches the state, and is cancelled when it falls below it.
 */
inline fun Fragment.launchRepeatOnLifecycleStarted(
  crossinline block: suspend CoroutineScope.() -> Unit
) = viewLifecycleOwner.let { lifecycleOwner ->
  lifecycleOwner.lifecycleScope.launch {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      block()
    }
  }
}

inline fun Fragment.launchRepeatOnLifecycleResumed(
  crossinline block: suspend CoroutineScope.() -> Unit
) = viewLifecycleOwner.let { lifecycleOwner ->
  lifecycleOwner.lifecycleScope.launch {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
      block()
    }
  }
}
