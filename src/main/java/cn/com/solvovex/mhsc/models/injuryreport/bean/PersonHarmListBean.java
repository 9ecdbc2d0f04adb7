/*
 * Wraps the ds list of IndustrialAccidentBean records, which is returned and replaced as a whole
 * through getDs and setDs.
 */
package cn.com.solvovex.mhsc.models.injuryreport.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class PersonHarmListBean extends JsonBean {

    private List<IndustrialAccidentBean> ds;

    public List<IndustrialAccidentBean> getDs() {
        return ds;
    }

    public void setDs(List<IndustrialAccidentBean> ds) {
        this.ds = ds;
    }
}
