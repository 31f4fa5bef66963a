package com.vallelia.base

import androidx.databinding.BaseObservable

/**
 * Base of the beans shown by BaseVMView.
 */
open class BaseObservableBean : BaseObservable()
