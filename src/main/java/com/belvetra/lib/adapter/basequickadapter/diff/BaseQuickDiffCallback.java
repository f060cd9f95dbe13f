/*
 * Adapts DiffUtil.Callback to typed lists: a subclass supplies itemsMatch and contentsMatch, and
 * optionally buildChangePayload, while this class looks up items by position in the stored old and
 * new lists. The new list is fixed at construction. setOldList must be called before DiffUtil
 * runs, because oldList starts null and any size or item lookup on it would then throw. A null
 * list on either side is replaced by an empty list.
 */
package com.belvetra.lib.adapter.basequickadapter.diff;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * DiffUtil 比较调度类
 */
public abstract class BaseQuickDiffCallback<T> extends DiffUtil.Callback {

    private List<T> newList;
    /**
     * Stays null until setOldList is called, so getOldList returns null before that.
     */
    private List<T> oldList;

    public BaseQuickDiffCallback(@Nullable List<T> newList) {
        this.newList = newList != null ? newList : new ArrayList<>();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil only asks this for pairs that areItemsTheSame has already reported as the same
        // item.
        return contentsMatch(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return itemsMatch(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    public List<T> getNewList() {
        return newList;
    }

    public List<T> getOldList() {
        return oldList;
    }

    public void setOldList(@Nullable List<T> oldList) {
        this.oldList = oldList != null ? oldList : new ArrayList<>();
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return buildChangePayload(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }


    /**
     * 判断是否是同一项
     *
     * @param oldItem 旧项
     * @param newItem 新项
     */
    public abstract boolean itemsMatch(@NonNull T oldItem, @NonNull T newItem);

    /**
     * 判断数据内容是否相同
     *
     * @param oldItem 旧项
     * @param newItem 新项
     */
    public abstract boolean contentsMatch(@NonNull T oldItem, @NonNull T newItem);

    /**
     * 构建改变的语句
     *
     * @param oldItem 旧项
     * @param newItem 新项
     */
    @Nullable
    public Object buildChangePayload(@NonNull T oldItem, @NonNull T newItem) {
        // Returning null makes DiffUtil report the change without a payload, so the whole item is
        // rebound.
        return null;
    }

}
