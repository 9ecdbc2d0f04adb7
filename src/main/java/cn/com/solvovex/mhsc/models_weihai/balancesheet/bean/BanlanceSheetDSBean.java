/*
 * Wraps the list of medical-insurance pooled settlement sheets returned by the server; each entry
 * carries hospital, disease, amounts and dates as plain strings.
 */
package cn.com.solvovex.mhsc.models_weihai.balancesheet.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * 医保统筹结算单列表
 */
public class BanlanceSheetDSBean extends JsonBean {
    private List<BanlanceSheetBean> ds;

    public List<BanlanceSheetBean> getDs() {
        return ds;
    }

    /**
     * 一张结算单：医院名称、疾病名称、费用总额、统筹支付总额、结算日期、起止日期，jshid 取PDF
     */
    public static class BanlanceSheetBean {
        /**
         * Unlike the outer list, this nested class does not extend JsonBean.
         */
        private String yymc;
        private String jbmc;
        /**
         * The amounts stay strings as received, so any arithmetic on them needs parsing first.
         */
        private String fyze;
        private String zfze;
        private String jsrq;
        private String qsrq;
        private String jshid;

        public String getYymc() {
            return yymc;
        }

        public String getJbmc() {
            return jbmc;
        }

        public String getFyze() {
            return fyze;
        }

        public String getZfze() {
            return zfze;
        }

        public String getJsrq() {
            return jsrq;
        }

        public String getQsrq() {
            return qsrq;
        }

        public String getJshid() {
            return jshid;
        }
    }
}
