package com.belvetra.base.thirdpart.basequickadapter.entity;

/**
 * An item of a list with several item layouts; the type picks the layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
