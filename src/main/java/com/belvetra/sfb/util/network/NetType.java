/*
 * Network connection types, each carrying an int code; TYPE_NONE uses -1 while the rest run from 1
 * to 6.
 */
package com.belvetra.sfb.util.network;

//网络类型
public enum NetType {
    TYPE_NONE(-1), TYPE_WIFI(1),TYPE_2G(2),TYPE_3G(3),
    TYPE_4G(4),TYPE_5G(5),TYPE_OTHER(6);

    private final int value;

    NetType(int value){
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
