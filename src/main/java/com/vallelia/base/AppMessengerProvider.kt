/*
 * Builds one value per call from a type code, so an instance can serve as a lazy initializer. Code
 * 0 creates a fresh replaying event flow. Codes 1 to 5 read appMessenger from the specific screen
 * passed as owner, and any other code reads it from a ResultActivity.
 */
package com.vallelia.base

import internet.speedtest.connection.network.AppMessenger
import internet.speedtest.connection.network.ui.main.MainActivity
import internet.speedtest.connection.network.ui.main.history.HistoryFragment
import internet.speedtest.connection.network.ui.main.setting.SettingFragment
import internet.speedtest.connection.network.ui.main.speedtest.SpeedFragment
import internet.speedtest.connection.network.ui.main.virtual.VirtualFragment
import internet.speedtest.connection.network.ui.result.ResultActivity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class AppMessengerProvider(private val owner: Any, private val type: Int) : () -> Any {

    override fun invoke(): Any {
        return when(type) {
            // Keeps the last 10 events for new collectors plus 10 extra slots. Once both are full
            // the oldest is dropped, so emit never suspends.
            0 -> MutableSharedFlow<ConsumeOnceValue>(
                replay = 10,
                extraBufferCapacity = 10,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )
            // The owner must match the code; for example, code 1 with a fragment owner fails with
            // ClassCastException.
            1 -> (owner as MainActivity).appMessenger as AppMessenger
            2 -> (owner as HistoryFragment).appMessenger as AppMessenger
            3 -> (owner as SettingFragment).appMessenger as AppMessenger
            4 -> (owner as SpeedFragment).appMessenger as AppMessenger
            5 -> (owner as VirtualFragment).appMessenger as AppMessenger
            else -> (owner as ResultActivity).appMessenger as AppMessenger


        }
    }
}
