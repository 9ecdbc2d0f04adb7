/*
 * Wraps a list of MedicalNotice objects under the field name ds.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * 医疗数据实体类—通知书
 */

public class MedicalNoticeList extends JsonBean {

    /**
     * ds : [{"id":"检查通知书编号","jcsj":"检查时间","jcry":"检查人员","jcwt":"存在的问题","ydmc":"名称","ydfzr":"联系人"}]
     */

    private List<MedicalNotice> ds;

    /**
     * Returns the stored list reference, or null if none was set.
     */
    public List<MedicalNotice> getDs() {
        return ds;
    }

    public void setDs(List<MedicalNotice> ds) {
        // Stores the caller's list, not a copy.
        this.ds = ds;
    }

}
