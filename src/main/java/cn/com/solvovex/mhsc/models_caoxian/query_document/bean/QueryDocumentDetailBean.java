/*
 * Plain data holder for one document record: five string fields with matching getters and setters,
 * with no validation or conversion, so the graduation time keeps whatever string form it arrives
 * in. Instances are the elements of QueryDocumentBean's ds list.
 */
package cn.com.solvovex.mhsc.models_caoxian.query_document.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class QueryDocumentDetailBean extends JsonBean {

    private String bysj;//毕业时间
    private String byyx; //毕业院校
    private String xb; //性别
    private String xm;//姓名
    private  String zymc; //专业名称

    public String getBysj() {
        return bysj;
    }

    public String getByyx() {
        return byyx;
    }

    public String getXb() {
        return xb;
    }

    public String getXm() {
        return xm;
    }

    public String getZymc() {
        return zymc;
    }

    public void setBysj(String bysj) {
        this.bysj = bysj;
    }

    public void setByyx(String byyx) {
        this.byyx = byyx;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setZymc(String zymc) {
        this.zymc = zymc;
    }
}
