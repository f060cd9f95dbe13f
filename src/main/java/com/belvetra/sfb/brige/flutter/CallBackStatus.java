/*
 * Three outcome constants, each carrying a fixed integer code that getValue returns.
 */
package com.belvetra.sfb.brige.flutter;

public enum CallBackStatus {
    FAIL(0),
    SUCCESS(1),
    OTHER(2);

    private final int value;

    CallBackStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
