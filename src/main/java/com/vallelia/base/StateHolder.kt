package com.vallelia.base

import androidx.lifecycle.ViewModel

/**
 * Base of the screens' UI-state classes: a ViewModel holding State fields that the bindings
 * observe.
 */
open class StateHolder : ViewModel()
