/*
 * Data-binding activity base. Its final onCreate inflates the layout named by getBindingConfig and
 * binds the config's variables. It then calls initView, initData and initListener in that order,
 * so subclasses hook in through those methods rather than onCreate.
 */
package com.vallelia.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import binding.FragmentConfig
import internet.speedtest.connection.network.AppMessenger

abstract class BaseDataBindingActivity : BaseActivity() {
    private var viewModelProvider: ViewModelProvider? = null
    /**
     * The provider is built on first access and then reused. Because BaseApp is the
     * ViewModelStoreOwner, every activity and fragment that asks gets the same AppMessenger
     * instance.
     */
    val appMessenger: ViewModel
        get() {
            if (viewModelProvider == null) {
                val baseApplication: BaseApp = this.application as BaseApp
                val application = this.getApplication()
                    ?: throw IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.")
                viewModelProvider = ViewModelProvider(
                    baseApplication,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                )
            }
            return viewModelProvider!![AppMessenger::class.java]
        }
    protected var binding: ViewDataBinding? = null

    abstract fun getBindingConfig(): FragmentConfig
    open fun initView() {}
    open fun initListener() {}
    open fun initData() {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingConfig = getBindingConfig()
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            bindingConfig.layoutId
        )
        // Binding to this activity lets LiveData held in bound variables update the views while
        // the activity is active.
        binding.lifecycleOwner = this
        binding.setVariable(BR._all, null)
        val variables = bindingConfig.variables
        // Each config entry maps a variable id to its value. An empty config leaves only the reset
        // above.
        for (i in 0 until variables.size()) {
            binding.setVariable(
                variables.keyAt(i),
                variables.valueAt(i)
            )
        }
        this.binding = binding
        initView()
        initData()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After unbinding, binding is null, so subclasses must not use it after onDestroy.
        binding?.unbind()
        binding = null
    }
}
