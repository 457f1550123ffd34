/*
 * Builds a ViewModelProvider.Factory on demand. Each call produces the owner and takes its default
 * factory when it implements HasDefaultViewModelProviderFactory. Otherwise it falls back to the
 * given fragment's default factory.
 */
package com.sysato.virgo.ui.remotetouch

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * 创建ViewModel需要Factory
 *
 * 1、实现了[androidx.lifecycle.HasDefaultViewModelProviderFactory]，使用viewModelFactory
 * 2、默认使用Fragment的defaultViewModelProviderFactory
 */
class ViewModelFactoryProducer(
    private val ownerProducer: () -> Any, private val thisViewModels: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
