package binding

import android.util.SparseArray

/**
 * What a data-binding screen binds: its layout and, by binding variable id (BR), the objects set
 * on the binding after it is inflated.
 */
class FragmentConfig(var layoutId: Int = 0) {
    val variables = SparseArray<Any>()

    /**
     * An empty config whose layoutId is set afterwards; the arguments carry no value.
     */
    constructor(flags: Int, marker: Boolean) : this()

    /**
     * Returns this so calls can chain; a second value for the same variableId replaces the first.
     */
    fun addBindingParam(variableId: Int, value: Any?): FragmentConfig {
        variables.put(variableId, value)
        return this
    }
}
