/*
 * Turns IM SDK messages into MessageInfo rows. The build methods create a new SDK text or custom
 * message and wrap it. The create methods wrap received messages and drop every kind except text
 * and custom. Every path ends in build, which copies the sender, group flag, time, type and
 * payload from the SDK message.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds MessageInfo rows, for sending (build*Message) and from received IM messages.
 */
public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String message) {
        return build(V2TIMManager.getMessageManager().createTextMessage(message));
    }

    public static MessageInfo buildCustomMessage(String data) {
        // The data is sent as UTF-8 bytes, the same charset build uses to read custom data back.
        return build(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8)));
    }

    /** A row for an IM message; null for the kinds the chat list does not show. */
    public static MessageInfo createMessageInfo(V2TIMMessage timMessage) {
        // A null message, or any element type other than text or custom, gives null instead of a
        // row.
        if (timMessage == null || (timMessage.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                && timMessage.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM)) {
            return null;
        }
        return build(timMessage);
    }

    /** Rows for IM messages, in the same order. */
    public static List<MessageInfo> createMessageInfoList(List<V2TIMMessage> timMessages) {
        List<MessageInfo> list = new ArrayList<>();
        if (timMessages != null) {
            for (V2TIMMessage m : timMessages) {
                MessageInfo info = createMessageInfo(m);
                // Unsupported messages are skipped, so the result can be shorter than the input. A
                // null or empty input gives an empty list.
                if (info != null) list.add(info);
            }
        }
        return list;
    }

    private static MessageInfo build(V2TIMMessage timMessage) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(timMessage);
        // A message with no sender yet, such as one just created for sending, is attributed to the
        // logged-in user.
        info.setFromUser(timMessage.getSender() != null ? timMessage.getSender() : V2TIMManager.getInstance().getLoginUser());
        // An empty group ID counts as not a group message.
        info.setGroup(timMessage.getGroupID() != null && !timMessage.getGroupID().isEmpty());
        // A zero timestamp is replaced by the current time in seconds. For example, 1700000000123
        // ms becomes 1700000000.
        info.setMsgTime(timMessage.getTimestamp() != 0 ? timMessage.getTimestamp() : System.currentTimeMillis() / 1000);
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(timMessage.getTextElem().getText());
        } else {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            info.setExtra(new String(timMessage.getCustomElem().getData(), StandardCharsets.UTF_8));
        }
        return info;
    }
}
