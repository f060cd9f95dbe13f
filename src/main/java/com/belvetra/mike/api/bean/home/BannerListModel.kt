/*
 * Wraps a list of banners that Gson reads from the JSON key list.
 */
package com.belvetra.mike.api.bean.home

data class BannerListModel(
    val list: List<BannerModel>
)
