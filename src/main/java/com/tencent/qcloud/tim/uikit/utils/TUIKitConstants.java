package com.tencent.qcloud.tim.uikit.utils;

/**
 * Constants and text helpers of the kit.
 */
public class TUIKitConstants {

    /** The text in gray, as HTML for Html.fromHtml. */
    public static String covert2HTMLStringGray(String original) {
        return "<font color=\"#999999\">" + original + "</font>";
    }
}
