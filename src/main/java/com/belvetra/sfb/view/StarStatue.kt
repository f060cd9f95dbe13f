/*
 * A fixed table of star states, one up and one down entry for each of five colours. Each entry
 * holds an animation asset path, a title animation path, an arrow icon resource, a flag and a
 * static asset path. All up entries share the up title asset, the up icon and a true flag. All
 * down entries share the down title asset, the down icon and false. Both entries of one colour
 * point to the same static asset.
 */
package com.belvetra.sfb.view

import com.belvetra.sfb.R

/**
 * The properties are vars on enum singletons, so assigning one changes it for every user of that
 * constant across the process.
 */
enum class StarStatue(var pagPath:String,var pagPathTitle:String,var iconArrow:Int,var isSharkingTitle:Boolean,var pagStaticDuanwei:String) {
    BLACK_STAR_UP("pag/black_star_up.pag","pag/title_up_star.pag",R.mipmap.icon_up_star_classs_avitor,true,"pag/black_static_star.pag"),
    BLACK_STAR_DOWN("pag/black_star_down.pag","pag/title_down_star.pag",R.mipmap.icon_down_class_avitor,false,"pag/black_static_star.pag"),

    BLUE_STAR_UP("pag/blue_star_up.pag","pag/title_up_star.pag",R.mipmap.icon_up_star_classs_avitor,true,"pag/blue_static_star.pag"),
    BLUE_STAR_DOWN("pag/blue_star_down.pag","pag/title_down_star.pag",R.mipmap.icon_down_class_avitor,false,"pag/blue_static_star.pag"),

    GREEN_STAR_UP("pag/green_star_up.pag","pag/title_up_star.pag",R.mipmap.icon_up_star_classs_avitor,true,"pag/green_static_star.pag"),
    GREEN_STAR_DOWN("pag/green_star_down.pag","pag/title_down_star.pag",R.mipmap.icon_down_class_avitor,false,"pag/green_static_star.pag"),

    YELLOW_STAR_UP("pag/yellow_star_up.pag","pag/title_up_star.pag",R.mipmap.icon_up_star_classs_avitor,true,"pag/yellow_static_star.pag"),
    YELLOW_STAR_DOWN("pag/yellow_star_down.pag","pag/title_down_star.pag",R.mipmap.icon_down_class_avitor,false,"pag/yellow_static_star.pag"),

    RED_STAR_UP("pag/red_star_up.pag","pag/title_up_star.pag",R.mipmap.icon_up_star_classs_avitor,true,"pag/red_static_star.pag"),
    RED_STAR_DOWN("pag/red_star_down.pag","pag/title_down_star.pag",R.mipmap.icon_down_class_avitor,false,"pag/red_static_star.pag");

}
