/*
 * Base for JSON response beans that expose their rows through getList; BaseListFragment treats a
 * null list as a data error.
 */
package cn.com.solvovex.mhsc.base.view.baselistfragment;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public abstract class ListResponseBean<E extends JsonBean> extends JsonBean {
    public abstract List<E> getList();
}
