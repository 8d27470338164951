package com.tech.moodnote.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.tech.moodnote.util.VMFactory

/**
 * A BaseActivity with the ViewModel that getViewModelClass names; its messages are shown as toasts.
 */
abstract class BaseVMActivity<B : ViewBinding, VM : BaseViewModel> : BaseActivity<B>() {

    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = VMFactory.findVM(this, getViewModelClass())
        viewModel.message.observe(this) { toastError(it) }
        super.onCreate(savedInstanceState)
    }

    abstract fun getViewModelClass(): Class<VM>
}
