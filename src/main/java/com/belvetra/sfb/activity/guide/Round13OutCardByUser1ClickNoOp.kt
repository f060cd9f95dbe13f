/*
 * Holds an empty lambda, so invoking it has no effect.
 */
package com.belvetra.sfb.activity.guide

val Round13OutCardByUser1ClickNoOp: () -> Unit = {}
