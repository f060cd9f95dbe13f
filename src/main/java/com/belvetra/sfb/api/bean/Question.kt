/*
 * Wraps the question entries as a single list of QuestionList items.
 */
package com.belvetra.sfb.api.bean

data class Question(
    val list: List<QuestionList>
)
