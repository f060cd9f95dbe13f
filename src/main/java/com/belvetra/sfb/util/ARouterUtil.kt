/*
 * Keeps the page route paths as string constants, each a distinct path beginning with "/page/", so
 * callers name a route by constant instead of retyping the path. Nothing here holds state or
 * logic. Because const vals are inlined at each use site, changing a value changes it wherever the
 * constant is used.
 */
package com.belvetra.sfb.util

/**
 * The class has no members outside its companion, so an instance carries nothing and all access
 * goes through names such as ARouterUtil.ROUTE_PAY_PAGE.
 */
class ARouterUtil {

    /**
     * Declaring them const val in the companion makes each a compile-time constant, so it can
     * appear in annotation arguments and when branches, which a plain val could not.
     */
    companion object {

        /**
         * 首页返回
         */
        const val ROUTE_BACK_HOME = "/page/backHome"

        /**
         * 房间里面主持人中心
         */
        const val ROUTE_COMPERE_CENTER = "/page/hostCenter"

        /**
         * 用户编辑
         */
        const val ROUTE_User_Info = "/page/userInfo"


        /**
         * 去绑定手机
         */
        const val ROUTE_GOBIND_PHONE = "/page/bingPhone"

        /**
         * 去绑定页面
         */
        const val ROUTE_GOBING_HOME = "/page/bingHome"

        /**
         * 充值去界面
         */
        const val ROUTE_PAY_PAGE = "/page/payPage"

        /**
         * 封面
         */
        const val ROUTE_FLUTTER_ARTICLE = "/page/leaflet"

        /**
         * 排行榜
         */
        const val ROUTE_FLUTTER_RANGK_LIST = "/page/rankList"

        /**
         * 我的签到
         */
        const val ROUTE_FLUTTER_USER_SING = "/page/userSetting"

        /**
         * 我的背包
         */
        const val ROUTE_FLUTTER_BACKPACK = "/page/knapsack"

        /**
         * 我的装扮
         */
        const val ROUTE_FLUTTER_USER_DRESS = "/page/dressUp"

        /**
         * 打开投诉界面--flutter
         */
        const val ROUTE_FLUTTER_COMPLAINT = "/page/userAppeal"

        /**
         * 普通房间
         */
        const val ROUTE_NORMAL_ROOM = "/page/normalRoom"

        /**
         * 任务中心
         */
        const val ROUTE_TASK_CENTER = "/page/taskCenter"

        /**
         * 剧本详情
         */
        const val ROUTE_SCRIPT_DETAIL = "/page/scriptDetail"

        /**
         * 剧本房间
         */
        const val ROUTE_SCRIPT_ROOM = "/page/scriptRoom"

        /**
         * 剧本报名
         */
        const val ROUTE_SCRIPT_ORDER = "/page/scriptOrder"

        /**
         * 剧本大厅
         */
        const val ROUTE_SCRIPT_HALL = "/page/scriptHall"

        /**
         * h5对应的页面
         */
        const val ROUTE_H5_URL = "/page/h5URL"

        /**
         * 网址链接
         */
        const val ROUTE_WEB_URL = "/page/webURL"

        /**
         * 主持人榜单页面
         */
        const val ROUTE_HOST_Rank = "/page/hosterRank"
    }

}
