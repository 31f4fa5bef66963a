/*
 * Click listener that forwards each click to whichever delegate was set last. Both setters replace
 * the same delegate, and a click with none set throws.
 */
package com.vallelia.base

import android.view.View

class ClickableView : View.OnClickListener {
    private var listener: View.OnClickListener? = null

    override fun onClick(view: View) {
        listener!!.onClick(view)
    }

    fun setListener(listener: View.OnClickListener?) {
        this.listener = listener
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        this.listener = listener
    }
}
