/*
 * Shared string keys, so code that posts an event and code that listens for it match on the same
 * value. All of them are distinct. Because they are compile-time constants, Java copies each value
 * into the calling code at compile time.
 */
package com.belvetra.lib.model;

import org.jetbrains.annotations.NotNull;

public final class EventKey {

    @NotNull
    public static final String KEY_ALI_PAY_SUC = "key_ali_pay_suc";
    @NotNull
    public final static String KEY_WECHAT_PAY_SUC = "key_wechat_pay_suc";
    @NotNull
    public final static String KEY_TO_FIRST_CHARGE_FINISH = "key_to_first_charge_finish";
    @NotNull
    public final static String KEY_UPDATE_RECHARGE_NUMBER = "key_update_recharge_number";
    @NotNull
    public final static String KEY_PAY_FINISH = "key_pay_finish";
    @NotNull
    public final static String KEY_TO_RECHARGE = "key_to_recharge";
    @NotNull
    public final static String KEY_QUERY_ORDER_STATUS = "key_query_order_status";
    @NotNull
    public final static String KEY_CHANGE_GOLD_NUMBER = "key_change_gold_number";
    @NotNull
    public final static String KEY_CHANGE_DIAMOND_NUMBER = "key_change_diamond_number";
    @NotNull
    public final static String KEY_CHANGE_HOST_NUMBER = "key_change_host_number";
    /**
     * The private constructor below keeps this the only instance.
     */
    @NotNull
    public static final EventKey INSTANCE = new EventKey();

    private EventKey() {
    }
}
