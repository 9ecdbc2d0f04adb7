/*
 * Wraps a list of AgencyItemData objects under the field name ds.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class AgencyList extends JsonBean {

    /**
     * ds : [{"jcbh":"检查编号","jcsj":"检查时间","yljgmc":"医疗机构名称"}]
     */

    private List<AgencyItemData> ds;

    /**
     * Returns the stored list reference, or null if it was never set.
     */
    public List<AgencyItemData> getDs() {
        return ds;
    }

    public void setDs(List<AgencyItemData> ds) {
        this.ds = ds;
    }

}
