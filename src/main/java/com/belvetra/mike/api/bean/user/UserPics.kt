package com.belvetra.mike.api.bean.user

/**
list	array	图片列表
 */
data class UserPics(val list: MutableList<UserPicModel>)
