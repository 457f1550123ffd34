package com.sysato.mvvm.base;

/**
 * Marks the owner a view model is created for; view models take it in their second constructor.
 */
public interface ViewModelOwner {
}
