/*
 * Holds the xxds list of NewMessageItemBean. It starts as an empty list, so getXxds returns
 * non-null unless setXxds was given null.
 */
package cn.com.solvovex.mhsc.models.new_edition_message.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;
import java.util.List;

public class MessageDsBean extends JsonBean {
    private List<NewMessageItemBean> xxds=new ArrayList<>();

    public List<NewMessageItemBean> getXxds() {
        return xxds;
    }

    public void setXxds(List<NewMessageItemBean> xxds) {
        this.xxds = xxds;
    }
}
