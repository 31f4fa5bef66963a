/*
 * Pairs an optional provider with an optional server list; @Keep stops code shrinkers from
 * removing it.
 */
package com.my.speedtestlibrary.models

import androidx.annotation.Keep

@Keep
data class ServersResponse (
	var provider: STProvider?,
	var servers: List<STServer>?
)
