package com.sysato.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A factoryProducer for [viewModels] that builds the view model through its constructor taking
 * [args], in that order.
 */
fun argViewModels(vararg args: Any?): () -> ViewModelProvider.Factory = {
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.constructors.first { it.parameterTypes.size == args.size }.newInstance(*args) as T
    }
}
