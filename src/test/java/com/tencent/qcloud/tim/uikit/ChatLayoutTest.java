/*
 * Sends a text through a real ChatLayout and checks it three ways. The message list's view tree
 * must show it, and the send listener must receive it. The IM conversation list must then name the
 * peer, with that text as the last message. The main looper is idled between steps, so callbacks
 * posted by the IM calls run before anything is read.
 */
package com.tencent.qcloud.tim.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import com.belvetra.lib.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A text typed into a chat shows in that chat and, as its last message, in the conversation list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ChatLayoutTest {

    /**
     * Searches the view tree depth-first for a TextView whose text equals the string exactly.
     * Visibility is not checked, so a hidden view also counts.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void sentTextShowsInChatAndConversationList() {
        // Init and login come before any layout is built. Null is passed as the first init
        // argument and as the login callback, so login's outcome is not checked; the idle below
        // only lets its posted work run.
        TUIKit.init(null, 1400000000, TUIKit.getConfigs());
        TUIKit.login("1001", "sign", (IUIKitCallBack) null);
        shadowOf(Looper.getMainLooper()).idle();

        // setup() takes a bare Activity through create, start and resume, so it can host the
        // layout.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatLayout chatLayout = new ChatLayout(activity);
        activity.setContentView(chatLayout);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        // The chat is a one-to-one (C2C) chat with user 1002, who is marked as a friend.
        chatInfo.setId("1002");
        chatInfo.setFriends(true);
        chatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);
        List<String> sent = new ArrayList<>();
        // Records the text element of each message the layout reports as sent, so sent.get(0)
        // below is the first one.
        chatLayout.getMessageLayout().onMessageSendListener((info, list) -> sent.add(info.getTimMessage().getTextElem().getText()));

        chatLayout.getInputLayout().mTextInput.setText("hello there");
        chatLayout.getInputLayout().sendTextMsg();
        shadowOf(Looper.getMainLooper()).idle();
        // A list binds its item views only when it is measured and laid out. Without these two
        // calls at a fixed 720x1280, shows() could find no message views.
        chatLayout.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        chatLayout.layout(0, 0, 720, 1280);

        assertTrue(shows(chatLayout.getMessageLayout(), "hello there"));
        assertEquals("hello there", sent.get(0));

        List<V2TIMConversation> conversations = new ArrayList<>();
        // An error leaves conversations empty, so a failure surfaces as an exception from get(0)
        // below rather than as an assertion message.
        TIMConversationUtil.INSTANCE.getConversationList(20, 0, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                conversations.addAll(result.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // The result callback may be posted to the main looper, so the looper is idled before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The conversation just used is expected first, with the sent text as its last message.
        assertEquals("1002", conversations.get(0).getUserID());
        assertEquals("hello there", conversations.get(0).getLastMessage().getTextElem().getText());
    }
}
