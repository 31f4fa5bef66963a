/*
 * Data-binding fragment base. onCreateView inflates and binds the configured layout without
 * attaching it. onViewCreated resets the lazy flag and runs initView, initData and initListener.
 * The first resume after that posts initLazy 150 ms later. The binding lives only as long as the
 * view, and appMessenger yields the application-wide AppMessenger.
 */
package com.vallelia.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import binding.FragmentConfig
import internet.speedtest.connection.network.AppMessenger

abstract class BaseDataBindingFragment : BaseFragment() {
    private var viewModelProvider: ViewModelProvider? = null
    /**
     * Needs an attached activity: requireActivity throws IllegalStateException before onAttach or
     * after detach.
     */
    val appMessenger: ViewModel
        get() {
            if (viewModelProvider == null) {
                val baseApplication: BaseApp = requireActivity().application as BaseApp
                val activity = requireActivity()
                val application = activity.getApplication()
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
    open fun initLazy() {}
    open fun initView() {}
    open fun initListener() {}
    open fun initData() {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bindingConfig = getBindingConfig()
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            bindingConfig.layoutId, container, false
        )
        binding.lifecycleOwner = this
        binding.setVariable(BR._all, null)
        val variables = bindingConfig.variables
        for (i in 0 until variables.size()) {
            binding.setVariable(
                variables.keyAt(i),
                variables.valueAt(i)
            )
        }
        this.binding = binding
        return binding.root
    }

    /**
     * binding stays null from here until the next onCreateView, so view code must not touch it in
     * that gap.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    /**
     * initLazy runs at most once per view. The flag is reset in onViewCreated and cleared when
     * initLazy is posted.
     */
    private var needDelayResume = true
    override fun onResume() {
        super.onResume()
        // During onResume the fragment lifecycle still reports STARTED, so this check passes on a
        // normal resume. Clearing the flag first means a later resume of the same view posts
        // nothing; for example, returning from another screen leaves the flag false, while a
        // recreated view sets it true again.
        if (lifecycle.currentState == Lifecycle.State.STARTED && needDelayResume) {
            needDelayResume = false
            // If view is null, the flag is still cleared and initLazy is skipped for this view.
            view?.postDelayed({
                initLazy()
            }, 150)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        needDelayResume = true
        initView()
        initData()
        initListener()
    }
}
