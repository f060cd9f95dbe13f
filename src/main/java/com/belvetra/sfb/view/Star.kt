package com.belvetra.sfb.view

import com.belvetra.sfb.R

/** The star of each user class, small (StarView rows) and big (class icons). */
enum class Star(var starid: Int) {
    FIRST(R.mipmap.ic_small_star_blank),
    SECOND(R.mipmap.ic_small_star_blue),
    THIRD(R.mipmap.ic_small_star_green),
    FOUR(R.mipmap.ic_small_star_yellow),
    FIVE(R.mipmap.ic_small_star_pink),

    FIRST_BIG(R.mipmap.ic_small_star_blank),
    SECOND_BIG(R.mipmap.ic_small_star_blue),
    THIRD_BIG(R.mipmap.ic_small_star_green),
    FOUR_BIG(R.mipmap.ic_small_star_yellow),
    FIVE_BIG(R.mipmap.ic_small_star_pink);
}
