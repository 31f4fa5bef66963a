package internet.speedtest.connection.network.utils

import kotlin.text.s_2

fun dismissDialog() {
    // Clearing the reference after dismissing makes a second call a no-op.
    if (s_2.b_2 != null && s_2.b_2!!.isShowing) {
        s_2.b_2!!.dismiss()
        s_2.b_2 = null
    }
}
