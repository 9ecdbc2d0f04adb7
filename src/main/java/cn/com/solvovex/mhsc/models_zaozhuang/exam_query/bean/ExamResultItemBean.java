/*
 * One row of a result: ExamAdapter shows kskm as the row's name and kscj, with 分 appended, as its
 * content, while sxh is carried but not read by ExamAdapter.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.exam_query.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class ExamResultItemBean extends JsonBean {

    private String kscj;
    private String kskm;
    private String sxh;

    public String getKscj() {
        return kscj;
    }

    public void setKscj(String kscj) {
        this.kscj = kscj;
    }

    public String getKskm() {
        return kskm;
    }

    public void setKskm(String kskm) {
        this.kskm = kskm;
    }

    public String getSxh() {
        return sxh;
    }

    public void setSxh(String sxh) {
        this.sxh = sxh;
    }
}
