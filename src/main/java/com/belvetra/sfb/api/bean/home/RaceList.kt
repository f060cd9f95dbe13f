package com.belvetra.sfb.api.bean.home

//房间列表
data class RaceList(val list: List<RaceModel>)
