/*
 * Describes one question with its title, picture URL, options and answer analysis; the property
 * names are in snake_case.
 */
package com.belvetra.sfb.api.bean

data class QuestionList(
    val answer_analysis: String,
    val id: String,
    val options: List<Option>,
    val pic_url: String,
    val title: String
)
