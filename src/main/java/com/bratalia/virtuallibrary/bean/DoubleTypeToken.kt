/*
 * Captures the Double type as a Gson TypeToken for type-aware deserialization.
 */
package com.bratalia.virtuallibrary.bean

import com.google.gson.reflect.TypeToken

class DoubleTypeToken : TypeToken<Double>()
