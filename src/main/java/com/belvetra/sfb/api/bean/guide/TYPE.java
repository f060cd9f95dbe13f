package com.belvetra.sfb.api.bean.guide;

/**
 * The number given to each constant is dropped by the constructor, so only the constant itself
 * tells guide steps apart. Repeated numbers, such as the two 601s and the two 900s, therefore
 * never clash. Renaming or reordering constants changes name() and ordinal(); changing a number
 * changes nothing at runtime.
 */
public enum TYPE {
    //出价模式弹窗提示
    GUIDE_SHOW_AUCTION_TYPE(0),
    //开始第一局游戏
    GUIDE_START_ONCE_GAME(1),
    //以下情况可以放着固定的提示弹窗
    GUIDE_TYPE_DISMISS(2),
    //长按放大 提示
    GUIDE_SHOW_ZOOM_IN(3),


    //进入房间开始加载数据
    LOAD_DATA_SUCCESS(200),


    //新手引导开始   预先根据信息加载。
    PRICING_LOAD_ROOM(100),
    //游戏开始
    PRICING_GAME_START(101),
    //我的回合  摸卡牌
    PRICING_MINE_PUT_CARD(102),
    //自己出卡 将卡向上摸起来
    PRICING_UP_CARD(103),
    //摸牌回来了 开始出价
    PRICING_PUT_CARD_RET(104),
    //报价  选择报价 弹窗
    PRICING_SHOW_PRICE_DIALOG(105),
    //输入是输入 结束教程
    PRICING_INPUT_PRICE_OK(106),

    /**
     * This is the only PUBLIC step with no note. It comes before PUBLIC_LOAD_ROOM in declaration
     * order although its number is lower.
     */
    PUBLIC_GAME_START(300),
    //新手引导开始   预先根据信息加载。
    PUBLIC_LOAD_ROOM(301),
    //自己出卡 将卡向上摸起来
    PUBLIC_UP_CARD(302),
    //我的回合  摸卡牌
    PUBLIC_MINE_PUT_CARD(303),

    //新手引导开始   预先根据信息加载。
    DARK_LOAD_ROOM(401),
    //自己出卡 将卡向上摸起来
    DARK_UP_CARD(402),
    //我的回合  摸卡牌
    DARK_MINE_PUT_CARD(403),

    //新手引导开始   预先根据信息加载。
    UNION_LOAD_ROOM(501),
    //自己出卡 将卡向上摸起来
    UNION_UP_CARD(502),
    //自己出卡 将卡向上摸起来
    UNION_UP_CARD_PUBLIC(503),
    //我的回合  摸卡牌
    UNION_MINE_PUT_CARD(504),

    //我放置的牌   可放置的牌被转圈提示
    VALUE1_PUT_LASTED_CARD(600),
    //显示底部 点击摸牌的按钮 阴影
    VALUE1_SHOW_BOARD(601),

    //结算后  点击装备按钮  显示顶部按钮阴影
    SETTLEMENT_LOAD_ROOM(601),
    SETTLEMENT_UP_CARD(602),
    SETTLEMENT_SHOW_BOARD(603),


    /**
     * Shares 900 with OUT_CARD_GREEN_CARD. It still compares unequal to it, because the number is
     * not kept.
     */
    OUT_CARD_LOWER_STAR(900),
    //绿卡
    OUT_CARD_GREEN_CARD(900),


    //放弃
    OUT_PRICE_GIVE_UP(1000),
    /**
     * The paid-bid counterpart of OUT_PRICE_GIVE_UP. The ROUND2 pair below repeats this pair for a
     * second round.
     */
    OUT_PRICE_MONEY(1001),


    //放弃
    OUT_PRICE_ROUND2_GIVE_UP(1002),
    //自由出价
    OUT_PRICE_ROUND2_MONEY(1003);

    // the value is only declared, not stored
    TYPE(int value) {
    }
}
