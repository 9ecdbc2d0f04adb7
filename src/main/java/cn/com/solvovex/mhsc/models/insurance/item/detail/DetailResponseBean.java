/*
 * Base response type: subclasses provide the row list, and getTips defaults to an empty string.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public abstract class DetailResponseBean<E extends DetailDataBase> extends JsonBean {

    public abstract List<E> getList();

    public String getTips() {
        return "";
    }

}
