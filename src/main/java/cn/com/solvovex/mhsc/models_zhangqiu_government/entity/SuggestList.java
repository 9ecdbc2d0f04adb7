/*
 * Holds a list of Suggest beans in the field vds, which stays null until setVds assigns it.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class SuggestList extends JsonBean {

    private List<Suggest> vds;

    public List<Suggest> getVds() {
        return vds;
    }

    public void setVds(List<Suggest> vds) {
        this.vds = vds;
    }


}
