package com.belvetra.lib.tools

/**
 * The last known network state, as NetworkUtils records it: -1 means no network.
 */
object NetState {
    val state: Int
        get() = NetworkUtils.networkState
}
