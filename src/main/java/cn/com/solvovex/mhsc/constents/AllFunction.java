/*
 * JSON bean for one function segment: a named group (segname, segid) holding its Commonfunction
 * entries, with sxh and sm as further server fields. ConstantRuningFunction keeps a static list of
 * these. toString leaves out sm.
 */
package cn.com.solvovex.mhsc.constents;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class AllFunction extends JsonBean {
    /**
     * Null when the JSON has no segment array. getSegment returns this same list, so changes made
     * through it affect this bean.
     */
    List<Commonfunction> segment;
    String               segname;
    String               segid;
    String               sxh;
    String               sm;

    public String getSegid() {
        return segid;
    }

    public List<Commonfunction> getSegment() {
        return segment;
    }

    public String getSegname() {
        return segname;
    }

    public String getSm() {
        return sm;
    }

    public String getSxh() {
        return sxh;
    }

    public void setSegid(String segid) {
        this.segid = segid;
    }

    public void setSegment(List<Commonfunction> segment) {
        this.segment = segment;
    }

    public void setSegname(String segname) {
        this.segname = segname;
    }

    public void setSm(String sm) {
        this.sm = sm;
    }

    public void setSxh(String sxh) {
        this.sxh = sxh;
    }

    @Override
    public String toString() {
        return "AllFunction{" +
               "segment=" + segment +
               ", segname='" + segname + '\'' +
               ", segid='" + segid + '\'' +
               ", sxh='" + sxh + '\'' +
               '}';
    }
}
