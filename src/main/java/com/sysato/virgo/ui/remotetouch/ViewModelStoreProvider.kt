/*
 * Supplies a ViewModelStore lazily, asking the owner producer again on every call.
 */
package com.sysato.virgo.ui.remotetouch

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
