/*
 * Looks up the ViewModel of the given class in the owner's ViewModelStore, creating it there if
 * absent.
 */
package com.tech.moodnote.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object VMFactory {
    fun <T : ViewModel> findVM(owner: ViewModelStoreOwner, vmClass: Class<T>): T {
        return ViewModelProvider(owner).get(vmClass)
    }
}
