/*
 * Wraps a lambda as a () -> Unit object, and invoking it runs that lambda.
 */
package com.belvetra.sfb.util.guide

class GuideAdvancedCall(private val call: () -> Unit) : () -> Unit {
    override fun invoke() {
        call()
    }
}
