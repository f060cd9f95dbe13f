/*
 * Holds a nullable name and tag; neither has a default value.
 */
package com.belvetra.sfb.api.bean

data class Guide(
        val name: String?,
        val tag: String?)
