/*
 * Process-wide holder of three executors: a single-thread executor, a cached pool and a
 * five-thread scheduled pool. All three are created together through the private constructor when
 * instance is first read, under synchronized lazy initialisation.
 */
package com.belvetra.lib.tools

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.LazyThreadSafetyMode

class ThreadExecutor private constructor() {

    var singleThreadExecutor = Executors.newSingleThreadExecutor()
    var cachedThreadPool = Executors.newCachedThreadPool()
    var scheduledThreadPool: ExecutorService = Executors.newScheduledThreadPool(5)

    companion object {
        private var executor: ThreadExecutor? = null

        val instance: ThreadExecutor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ThreadExecutor()
        }
    }
}
