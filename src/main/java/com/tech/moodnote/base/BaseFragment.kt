/*
 * Gives fragments the same start-up as BaseActivity. onCreateView inflates the binding through
 * inflateBinding, and onViewCreated registers with EventBus when asked, then calls initView and
 * initData. Loading goes through the host's dialog when the host is a BaseActivity. onDestroyView
 * unregisters, so the EventBus registration follows the view's life, not the fragment's.
 */
package com.tech.moodnote.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.tech.moodnote.util.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * Inflates the view binding named by the first type argument, then runs initView and initData.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {

    lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(javaClass, inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    open fun useEventBus(): Boolean = false

    /**
     * Does nothing when the host activity is not a BaseActivity.
     */
    fun showLoading(cancelable: Boolean = false) {
        (activity as? BaseActivity<*>)?.showLoading(cancelable)
    }

    fun disLoading() {
        (activity as? BaseActivity<*>)?.disLoading()
    }

    fun toastError(msg: String?) {
        // requireContext throws when the fragment is detached, so toasts work only while it is
        // attached.
        if (!msg.isNullOrEmpty()) ToastUtil.showCustomCenterToast(requireContext(), msg)
    }

    fun toastSuccess(msg: String?) {
        if (!msg.isNullOrEmpty()) ToastUtil.showCustomCenterToast(requireContext(), msg)
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }
}
