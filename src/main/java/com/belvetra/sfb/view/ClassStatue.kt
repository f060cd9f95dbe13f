/*
 * Maps each star-class change to the assets that play it: a transition .pag path, the StarStatue
 * it ends in, a title .pag path, an arrow mipmap id and a flag. Every UP entry shares the up
 * title, up icon and true; every DOWN entry shares the down title, down icon and false. All five
 * properties are var on singleton constants, so assigning one changes it for every caller.
 */
package com.belvetra.sfb.view

import com.belvetra.sfb.R

/**
 * @Description   类型
 */
enum class ClassStatue(var pagPath: String, var starStatue: StarStatue, var pagPathTitle: String, var iconArrow: Int, var isSharkingTitle: Boolean) {
    RED_TO_YELLOW_UP("pag/red_to_yellow_star_up.pag",
            StarStatue.YELLOW_STAR_UP,
            "pag/title_up_class.pag",
            R.mipmap.icon_up_star_classs_avitor,
            true),
    /**
     * Down entries still resolve to a *_STAR_UP value, the one for the lower colour.
     */
    YELLOW_TO_RED_DOWN("pag/yellow_to_red_star_down.pag",
            StarStatue.RED_STAR_UP,
            "pag/title_down_class.pag",
            R.mipmap.icon_down_class_avitor,
            false),
    YELLOW_TO_GREEN_UP("pag/yellow_to_green_star_up.pag",
            StarStatue.GREEN_STAR_UP,
            "pag/title_up_class.pag",
            R.mipmap.icon_up_star_classs_avitor,
            true),
    GREEN_TO_YELLOW_DOWN("pag/green_to_yellow_star_down.pag",
            StarStatue.YELLOW_STAR_UP,
            "pag/title_down_class.pag",
            R.mipmap.icon_down_class_avitor,
            false),
    GREEN_TO_BLUE_UP("pag/green_to_blue_star_up.pag", StarStatue.BLUE_STAR_UP,
            "pag/title_up_class.pag",
            R.mipmap.icon_up_star_classs_avitor,
            true)
    ,
    BLUE_TO_GREEN_DOWN("pag/blue_to_green_star_down.pag",
            StarStatue.GREEN_STAR_UP,
            "pag/title_down_class.pag",
            R.mipmap.icon_down_class_avitor,
            false)
    ,

    /**
     * Resolves to BLUE_STAR_UP, the same StarStatue as GREEN_TO_BLUE_UP and BLACK_TO_BLUE_DOWN.
     */
    BLUE_TO_BLACK_UP("pag/blue_to_black_star_up.pag",
            StarStatue.BLUE_STAR_UP,
            "pag/title_up_class.pag",
            R.mipmap.icon_up_star_classs_avitor,
            true)
    ,
    BLACK_TO_BLUE_DOWN("pag/black_to_blue_star_down.pag",
            StarStatue.BLUE_STAR_UP,
            "pag/title_down_class.pag",
            R.mipmap.icon_down_class_avitor,
            false);

}
