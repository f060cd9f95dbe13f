/*
 * RecyclerView decoration that gives every item a right gap of space pixels, except the item at
 * layout position 4.
 */
package com.belvetra.sfb.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state)
    {
        outRect.right = space;

        //位置为4的条目不设右边距
        if (parent.getChildLayoutPosition(view) == 4) {
            outRect.right = 0;
        }
    }
}
