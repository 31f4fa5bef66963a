/*
 * Custom RelativeLayout that inflates its own data-bound layout during construction. setData
 * stores a bean, lets the subclass copy it into the binding, then applies pending bindings at once
 * so the views show the bean before the call returns.
 */
package com.vallelia.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseVMView<B : BaseObservableBean, DB : ViewDataBinding> : RelativeLayout {
    val view: View
        get() = dataBinding!!.root
    private var beanData: BaseObservableBean? = null
    private var dataBinding: ViewDataBinding? = null

    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun setDataToView(data: B)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Runs during superclass construction, before subclass properties are initialized. layoutId
     * must therefore be answerable without subclass state, for example by returning a constant.
     */
    init {
        initBinding()
    }

    fun initBinding() {
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            layoutId, this, false
        )
        // Inflating with attachToParent false and then adding the root makes the layout this
        // view's child.
        addView(dataBinding?.root!!)
    }

    @Suppress("UNCHECKED_CAST")
    fun getBeanData(): B? = beanData as B?

    @Suppress("UNCHECKED_CAST")
    fun getDataBinding(): DB? = dataBinding as DB?
    fun setBeanData(beanData: B?) {
        this.beanData = beanData
    }

    fun setDataBinding(dataBinding: DB?) {
        this.dataBinding = dataBinding
    }

    /**
     * The cast to B is unchecked and only fails later inside setDataToView. If
     * setDataBinding(null) was called, this throws at executePendingBindings.
     */
    open fun setData(data: BaseObservableBean) {
        beanData = data
        setDataToView(data as B)
        dataBinding!!.executePendingBindings()
    }
}
