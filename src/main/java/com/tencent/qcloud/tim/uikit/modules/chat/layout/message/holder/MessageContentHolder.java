/*
 * Lays out a message row made by createRow: avatar, content frame, avatar, each found by its view
 * tag. layoutViews first lets MessageEmptyHolder prepare the body. It then shows only the sender's
 * avatar with the message's face URL and routes avatar taps and body long-presses to the list's
 * listener. Next the subclass fills the body in layoutVariableViews, and the body's children are
 * then aligned toward the shown avatar. Rows lacking either tagged avatar skip the avatar and
 * alignment steps.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.gatherimage.UserIconView;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A message row: the sender's avatar on the left for others, on the right for the user, and the
 * body between them. Long-pressing the body or tapping an avatar goes to the list's listener.
 */
public abstract class MessageContentHolder extends MessageEmptyHolder {

    private static final String LEFT_ICON_TAG = "left_user_icon_view";
    private static final String RIGHT_ICON_TAG = "right_user_icon_view";

    protected UserIconView leftUserIcon;
    protected UserIconView rightUserIcon;

    public MessageContentHolder(View itemView) {
        super(itemView);
        // The tags must already be on the views when the holder is built, since lookups here and
        // in the superclass constructor rely on them. A null result turns off avatar handling in
        // layoutViews.
        leftUserIcon = itemView.findViewWithTag(LEFT_ICON_TAG);
        rightUserIcon = itemView.findViewWithTag(RIGHT_ICON_TAG);
    }

    /** The row a content holder is built on: [avatar][content frame][avatar]. */
    public static View createRow(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Avatar size is 40 dp in pixels, and the padding is a quarter of it. Example: at density
        // 2.0, size is 80 px and pad is 20 px.
        int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
        int pad = size / 4;
        row.setPadding(pad, pad, pad, pad);
        UserIconView left = new UserIconView(parent.getContext());
        left.setTag(LEFT_ICON_TAG);
        row.addView(left, new LinearLayout.LayoutParams(size, size));
        FrameLayout content = new FrameLayout(parent.getContext());
        content.setTag(CONTENT_TAG);
        content.setPadding(pad, 0, pad, 0);
        // Weight 1 lets the content frame take all the width left between the two fixed-size
        // avatars.
        row.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        UserIconView right = new UserIconView(parent.getContext());
        right.setTag(RIGHT_ICON_TAG);
        row.addView(right, new LinearLayout.LayoutParams(size, size));
        return row;
    }

    public abstract void layoutVariableViews(MessageInfo msg, int position);

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        if (leftUserIcon != null && rightUserIcon != null) {
            boolean self = msg.isSelf();
            // INVISIBLE rather than GONE keeps both avatar slots' width, so the body keeps the
            // same horizontal bounds for either sender.
            leftUserIcon.setVisibility(self ? View.INVISIBLE : View.VISIBLE);
            rightUserIcon.setVisibility(self ? View.VISIBLE : View.INVISIBLE);

            List<Object> urls = new ArrayList<>();
            // Without a face URL the icon gets an empty list.
            if (msg.getTimMessage().getFaceUrl() != null) urls.add(msg.getTimMessage().getFaceUrl());
            UserIconView icon = self ? rightUserIcon : leftUserIcon;
            icon.setIconUrls(urls);
            // Holders are reused for other positions, so both listeners are set again on each bind
            // to capture the current position and msg. A null list listener makes taps do nothing.
            icon.setOnClickListener(v -> {
                if (onItemLongClickListener != null) onItemLongClickListener.onUserIconClick(v, position, msg);
            });
            msgContentFrame.setOnLongClickListener(v -> {
                if (onItemLongClickListener != null) onItemLongClickListener.onContentLongClick(v, position, msg);
                // Returning true consumes the long-press even when no listener is set.
                return true;
            });
        }
        layoutVariableViews(msg, position);
        // Alignment runs after layoutVariableViews so it also covers children the subclass added
        // or changed while filling the body.
        if (leftUserIcon != null && rightUserIcon != null) alignContent(msg.isSelf());
    }

    private void alignContent(boolean self) {
        ViewGroup frame = (ViewGroup) msgContentFrame;
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            if (child.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                // A child must wrap its content for gravity to move it. END pushes the user's own
                // content toward the right avatar, and START pushes others' toward the left.
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = self ? Gravity.END : Gravity.START;
                child.setLayoutParams(lp);
            }
        }
    }
}
