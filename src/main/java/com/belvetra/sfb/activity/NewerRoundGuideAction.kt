/*
 * Wraps a lambda as a Function0; invoking it just runs the lambda.
 */
package com.belvetra.sfb.activity

internal class NewerRoundGuideAction(private val call: () -> Unit) : Function0<Unit> {
    override fun invoke() = call()
}
