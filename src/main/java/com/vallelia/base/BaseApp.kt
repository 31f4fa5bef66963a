package com.vallelia.base

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The application is a ViewModelStoreOwner, so ViewModels asked for through it (the app-scoped
 * AppMessenger) live as long as the process.
 */
open class BaseApp : Application(), ViewModelStoreOwner {
    /**
     * Built on first use; nothing here clears it, so these ViewModels stay until the process dies.
     */
    private val appViewModelStore: ViewModelStore by lazy { ViewModelStore() }

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore
}
