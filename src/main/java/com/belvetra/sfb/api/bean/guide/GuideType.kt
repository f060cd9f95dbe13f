package com.belvetra.sfb.api.bean.guide

import java.io.Serializable

//新手引导阶段
data class GuideType(var name:String, var turn:Int, var type:Int, var round:Int=0): Serializable
