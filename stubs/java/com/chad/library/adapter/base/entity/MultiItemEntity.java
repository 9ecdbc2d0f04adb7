// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves at
// the support-library API the app uses: the row type of a BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
