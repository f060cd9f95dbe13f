/*
 * A list of rows with one change listener; each mutating method calls changed() after it. The list
 * is public, and ChatLayout and ChatManagerKit read it directly, so a change made straight on it
 * is seen only at the next changed().
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one chat, oldest first, and the list that shows them.
 */
public class ChatProvider {

    public interface OnDataChangeListener {
        void onDataChanged();
    }

    public final List<MessageInfo> mDataSource = new ArrayList<>();
    private OnDataChangeListener mListener;

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        mListener = listener;
    }

    public void clear() {
        mDataSource.clear();
        changed();
    }

    /** Older rows go on top. */
    public void addOlder(List<MessageInfo> list) {
        // Keeps the page's order: [c, d] placed before the existing [e] gives [c, d, e].
        mDataSource.addAll(0, list);
        changed();
    }

    public void add(MessageInfo info) {
        mDataSource.add(info);
        changed();
    }

    public void remove(int position) {
        // Out-of-range positions, -1 included, are ignored without a change call.
        if (position >= 0 && position < mDataSource.size()) {
            mDataSource.remove(position);
            changed();
        }
    }

    public void changed() {
        if (mListener != null) mListener.onDataChanged();
    }
}
