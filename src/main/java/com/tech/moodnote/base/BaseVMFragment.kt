package com.tech.moodnote.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.tech.moodnote.util.VMFactory

/**
 * A BaseFragment with the ViewModel that getViewModelClass names; its messages are shown as toasts.
 */
abstract class BaseVMFragment<B : ViewBinding, VM : BaseViewModel> : BaseFragment<B>() {

    lateinit var viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = VMFactory.findVM(this, getViewModelClass())
        viewModel.message.observe(viewLifecycleOwner) { toastError(it) }
        super.onViewCreated(view, savedInstanceState)
    }

    abstract fun getViewModelClass(): Class<VM>
}
