/*
 * Gives each activity screen a common start-up. onCreate inflates the ViewBinding named by the
 * subclass's type argument through inflateBinding's reflection and sets it as the content view. It
 * then registers with EventBus when useEventBus says so, and calls initView and then initData. The
 * class also owns at most one loading dialog; onDestroy dismisses it and unregisters from
 * EventBus, so neither outlives the activity.
 */
package com.tech.moodnote.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.tech.moodnote.R
import com.tech.moodnote.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

/**
 * Inflates the view binding named by the first type argument, then runs initView and initData.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    lateinit var binding: B
    val fragmentUtil by lazy { FragmentUtil(supportFragmentManager) }
    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is set here, before initView and initData may use it; reading it any earlier
        // throws.
        binding = inflateBinding(javaClass, layoutInflater)
        setContentView(binding.root)
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    open fun useEventBus(): Boolean = false

    fun showLoading(cancelable: Boolean = false) {
        // Only one dialog at a time: a call while one shows does nothing, and nothing is shown
        // once the activity is finishing.
        if (loadingDialog?.isShowing == true || isFinishing) return
        loadingDialog = Dialog(this, R.style.style_loading_light_dialog).apply {
            setContentView(R.layout.dialog_progress)
            setCancelable(cancelable)
            show()
        }
    }

    fun disLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun toastError(msg: String?) {
        if (!msg.isNullOrEmpty()) ToastUtil.showCustomCenterToast(this, msg)
    }

    fun toastSuccess(msg: String?) {
        if (!msg.isNullOrEmpty()) ToastUtil.showCustomCenterToast(this, msg)
    }

    override fun onDestroy() {
        disLoading()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}

/** Calls the static inflate(LayoutInflater) of the ViewBinding type argument of [cls]'s superclass. */
@Suppress("UNCHECKED_CAST")
internal fun <B : ViewBinding> inflateBinding(cls: Class<*>, inflater: LayoutInflater): B {
    var type = cls.genericSuperclass
    var c: Class<*> = cls
    // Climbs the superclasses until one is generic, so a subclass of a concrete BaseActivity
    // subclass still finds its binding.
    while (type !is ParameterizedType) {
        c = c.superclass
        type = c.genericSuperclass
    }
    // Picks the first type argument that is a ViewBinding class; BaseVMActivity<MainBinding,
    // MainViewModel> gives MainBinding.
    val bindingClass = type.actualTypeArguments.first { ViewBinding::class.java.isAssignableFrom(it as Class<*>) } as Class<*>
    // Calls the generated static inflate(LayoutInflater) with a null receiver.
    return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as B
}
