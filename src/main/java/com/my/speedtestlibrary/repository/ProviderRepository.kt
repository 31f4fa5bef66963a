/*
 * Holds the speed-test backend API as its only property.
 */
package com.my.speedtestlibrary.repository

import api.SpeedTestApi

class ProviderRepository(val apiService: SpeedTestApi)
