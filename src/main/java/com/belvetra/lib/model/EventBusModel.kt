/*
 * Event payload: a string key with a mutable string-to-string map, empty by default.
 */
package com.belvetra.lib.model

data class EventBusModel(var key: String, var value: MutableMap<String, String> = mutableMapOf())
