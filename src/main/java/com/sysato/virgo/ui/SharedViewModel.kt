/*
 * Exposes the ProfileInteractSliceContract members by delegating to the injected slice. The
 * ViewModel starts that slice at construction and tells it when the ViewModel is cleared.
 */
package com.sysato.virgo.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.ProfileInteractSlice
import unnamed.ProfileInteractSliceContract

class SharedViewModel(
    savedStateHandle: SavedStateHandle,
    profileInteractSliceImpl: ProfileInteractSlice,
) : ViewModel(), ProfileInteractSliceContract by profileInteractSliceImpl {

    private val profileInteractSlice: ProfileInteractSlice = profileInteractSliceImpl

    init {
        // The slice gets the saved state and this ViewModel's own coroutine scope.
        profileInteractSlice.invoke(savedStateHandle, viewModelScope)
    }

    override fun onCleared() {
        profileInteractSlice.onCleared()
    }
}
