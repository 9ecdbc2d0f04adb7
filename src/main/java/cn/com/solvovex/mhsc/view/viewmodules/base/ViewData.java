/*
 * Base of the data behind a view module: each subclass reports whether its content is usable, and
 * one transient index backs both getIndex and the sxh accessors.
 */
package cn.com.solvovex.mhsc.view.viewmodules.base;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.IndexedItem;
import cn.com.solvovex.mhsc.utils.ListUtils;

import java.util.List;

/**
 * 视图模块数据，最好对应于Rest层的视图模块，作初步的数据校验和查询（如果业务侵入视图，可一并实现在数据类中）
 */
public abstract class ViewData extends JsonBean implements IndexedItem{
    /**
     * 序号
     */
    private transient int sortIndex;

    @Override
    public int getIndex() {
        return sortIndex;
    }

    public int getSxh() {
        return sortIndex;
    }

    public void setSxh(int sxh) {
        this.sortIndex = sxh;
    }

    /**
     * Sorts the given list, not this object; subclasses use it on their own child lists.
     */
    protected <E extends IndexedItem> void sort(List<E> bmds) {
        ListUtils.sortByIndexAscending(bmds);
    }

    public abstract boolean isDataValid();

    public ViewData() {
    }
}
