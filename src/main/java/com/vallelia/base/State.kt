package com.vallelia.base

import androidx.databinding.ObservableField

/**
 * With mIsDebouncing true, setting the same instance again sends no notification. A different
 * value still notifies through ObservableField.
 */
class State<T> @JvmOverloads constructor(value: T, private val mIsDebouncing  : Boolean = false) :
    ObservableField<T>(value) {
    override fun set(value: T) {
        // ObservableField does not notify for the same instance, so notify here
        val isUnchanged = get() === value
        super.set(value)
        if (!mIsDebouncing  && isUnchanged) {
            notifyChange()
        }
    }
}
