package lib

import android.view.View

/**
 * The binding adapters the generated bindings call to show or hide a view.
 */
object ViewBindings {
    @JvmStatic
    fun visibleOrGone(view: View, visible: Boolean) {
        // GONE also removes the view from layout, so neighbouring views take its space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun visibleOrInvisible(view: View, visible: Boolean) {
        // INVISIBLE keeps the view's space, so the layout around it doesn't shift.
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** The view is shown while the flag is set. */
    @JvmStatic
    fun bindFlag(view: View, flag: Boolean) {
        visibleOrGone(view, flag)
    }
}
