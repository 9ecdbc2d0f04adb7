/*
 * Holds a result reply made of errorcode, errortext and a ds list whose DsBean entries carry ksmc,
 * xm, zkzh and a kscjds list of ExamResultItemBean rows. Those rows are what ExamAdapter displays,
 * one RecyclerView row per element. The accessors do no checks, so either list may be null.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.exam_query.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ExamResultBean extends JsonBean {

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
     * Its simple name matches ExamNameBean.DsBean, so code outside the class needs the outer class
     * name to tell the two apart.
     */
    public static class DsBean  extends JsonBean{

        private String ksmc;
        private String xm;
        private String zkzh;
        /**
         * A list taken from here can be passed directly to the ExamAdapter constructor.
         */
        private List<ExamResultItemBean> kscjds;

        public String getKsmc() {
            return ksmc;
        }

        public void setKsmc(String ksmc) {
            this.ksmc = ksmc;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getZkzh() {
            return zkzh;
        }

        public void setZkzh(String zkzh) {
            this.zkzh = zkzh;
        }

        public List<ExamResultItemBean> getKscjds() {
            return kscjds;
        }

        public void setKscjds(List<ExamResultItemBean> kscjds) {
            this.kscjds = kscjds;
        }

    }
}
