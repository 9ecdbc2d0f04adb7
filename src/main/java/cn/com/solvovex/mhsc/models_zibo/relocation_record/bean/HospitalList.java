/*
 * Holds the ds list of Hospital entries from one query reply.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * 医院查询的一页
 */
public class HospitalList extends JsonBean {
    private List<Hospital> ds;

    public List<Hospital> getDs() {
        return ds;
    }
}
