package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * A row whose body is the layout of getVariableLayout, inflated into the row's content frame (the
 * view tagged CONTENT_TAG, or the row itself). initVariableViews runs before each bind.
 */
public abstract class MessageEmptyHolder extends MessageBaseHolder {

    public static final String CONTENT_TAG = "msg_content_fl";

    protected FrameLayout msgContentFrame;

    public MessageEmptyHolder(View itemView) {
        super(itemView);
        View frame = itemView.findViewWithTag(CONTENT_TAG);
        msgContentFrame = (FrameLayout) (frame != null ? frame : itemView);
        if (getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame);
        }
    }

    /** The body layout; 0 when the holder builds its body in initVariableViews. */
    public abstract int getVariableLayout();

    public abstract void initVariableViews();

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        initVariableViews();
    }
}
