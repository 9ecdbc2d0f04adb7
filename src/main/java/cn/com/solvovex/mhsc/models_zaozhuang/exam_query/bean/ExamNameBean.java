/*
 * Holds a query reply as an errorcode, an errortext and a ds list of DsBean entries, each with a
 * ksmc and an sxh string. The accessors are plain getters and setters with no checks, so any of
 * them may return null.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.exam_query.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ExamNameBean extends JsonBean{

    private String errorcode;
    private String errortext;
    private List<DsBean> ds;

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public List<DsBean> getDs() {
        return ds;
    }

    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    /**
     * It is static nested, so entries can be built without an ExamNameBean instance.
     */
    public static class DsBean  extends JsonBean{

        private String ksmc;
        private String sxh;

        public String getKsmc() {
            return ksmc;
        }

        public void setKsmc(String ksmc) {
            this.ksmc = ksmc;
        }

        public String getSxh() {
            return sxh;
        }

        public void setSxh(String sxh) {
            this.sxh = sxh;
        }
    }
}
