/*
 * Data bean whose only payload is the list in field ds of NationEduBaseBean entries, with a getter
 * and setter on top of JsonBean.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.applycard.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean.NationEduBaseBean;

import java.util.List;

public class BankInfoBean extends JsonBean {
    private List<NationEduBaseBean> ds;

    public List<NationEduBaseBean> getDs() {
        return ds;
    }

    public void setDs(List<NationEduBaseBean> ds) {
        this.ds = ds;
    }
}
