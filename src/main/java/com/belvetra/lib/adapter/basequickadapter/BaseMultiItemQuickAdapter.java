/*
 * Maps each item's own type to a layout resource. Subclasses register pairs with addItemType
 * before views are created. The base adapter then asks getDefItemViewType for a data position's
 * type and getLayoutId for the layout to inflate.
 */
package com.belvetra.lib.adapter.basequickadapter;

import android.util.SparseIntArray;

import com.belvetra.base.thirdpart.basequickadapter.entity.MultiItemEntity;

import java.util.List;

/**
 * {@link BaseQuickAdapter} whose items pick their layout by {@link MultiItemEntity#getItemType()}.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    public BaseMultiItemQuickAdapter() {
        this(null);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        // A position with no item reports -0xff.
        return item != null ? item.getItemType() : -0xff;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
