/*
 * Adds nothing to BaseFragment; it only passes on the binding and view-model types.
 */
package com.sysato.virgo.base

import androidx.databinding.ViewDataBinding
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.BaseViewModel

abstract class BaseTVFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseFragment<V, VM>()
