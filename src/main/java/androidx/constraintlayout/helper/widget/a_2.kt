package androidx.constraintlayout.helper.widget

import internet.speedtest.connection.network.ui.main.virtual.VirtualFragment

/**
 * App runnable merged into this package by the shrinker; kind picks the job. Kind 8 is
 * VirtualFragment's post-connect action, posted 1500 ms after SpeedEventFinished: the connecting
 * view gives way to the connected one.
 */
class a_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val fragment = target as VirtualFragment
                fragment.uiStates.vpnServiceStatus.set(false)
                fragment.uiStates.showPrompt.set(true)
            }
        }
    }
}
