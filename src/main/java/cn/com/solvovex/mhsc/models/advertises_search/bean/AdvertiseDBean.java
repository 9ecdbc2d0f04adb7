/*
 * Holds one parsed response made of an error text and code plus eight lists of option rows, and
 * declares four nested row types used by four of those lists; the other four lists hold
 * DsZiBoAdvertiseBean rows. Every scalar value, in the outer bean and in each row, is a String, so
 * any numeric meaning has to be parsed by the caller. Each getter returns the stored list itself
 * and each setter keeps the passed list, so the bean shares its lists with whoever set or read
 * them.
 */
package cn.com.solvovex.mhsc.models.advertises_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class AdvertiseDBean extends JsonBean {

    /**
     * Both error fields are plain text; nothing here checks or interprets them, so an empty or
     * null value is passed on as is.
     */
    private String errortext;
    private String errorcode;
    /**
     * Each list field starts as null and the getters return it unchanged, so callers must handle
     * null separately from an empty list.
     */
    private List<DsZiBoAdvertiseBean> ds_cyns;
    private List<DsZiBoAdvertiseBean> ds_fbrq;
    private List<DsGwlbBean> ds_gwlb;
    private List<DsGzddBean> ds_gzdd;
    private List<DsZiBoAdvertiseBean> ds_hylb;
    private List<DsQxbzBean> ds_qxbz;
    private List<DsZiBoAdvertiseBean> ds_xcfw;
    private List<DsXlyqBean> ds_xlyq;

    /**
     * Returns the stored reference, not a copy: adding to or removing from the returned list
     * changes this bean.
     */
    public List<DsZiBoAdvertiseBean> getDs_cyns() {
        return ds_cyns;
    }

    public List<DsZiBoAdvertiseBean> getDs_fbrq() {
        return ds_fbrq;
    }

    public List<DsGwlbBean> getDs_gwlb() {
        return ds_gwlb;
    }

    public List<DsGzddBean> getDs_gzdd() {
        return ds_gzdd;
    }

    public List<DsZiBoAdvertiseBean> getDs_hylb() {
        return ds_hylb;
    }

    public List<DsQxbzBean> getDs_qxbz() {
        return ds_qxbz;
    }

    public List<DsZiBoAdvertiseBean> getDs_xcfw() {
        return ds_xcfw;
    }

    public List<DsXlyqBean> getDs_xlyq() {
        return ds_xlyq;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    /**
     * Keeps the caller's list without copying it, so later edits to that list show up in this
     * bean.
     */
    public void setDs_cyns(List<DsZiBoAdvertiseBean> ds_cyns) {
        this.ds_cyns = ds_cyns;
    }

    public void setDs_fbrq(List<DsZiBoAdvertiseBean> ds_fbrq) {
        this.ds_fbrq = ds_fbrq;
    }

    public void setDs_gwlb(List<DsGwlbBean> ds_gwlb) {
        this.ds_gwlb = ds_gwlb;
    }

    public void setDs_gzdd(List<DsGzddBean> ds_gzdd) {
        this.ds_gzdd = ds_gzdd;
    }

    public void setDs_hylb(List<DsZiBoAdvertiseBean> ds_hylb) {
        this.ds_hylb = ds_hylb;
    }

    public void setDs_qxbz(List<DsQxbzBean> ds_qxbz) {
        this.ds_qxbz = ds_qxbz;
    }

    public void setDs_xcfw(List<DsZiBoAdvertiseBean> ds_xcfw) {
        this.ds_xcfw = ds_xcfw;
    }

    public void setDs_xlyq(List<DsXlyqBean> ds_xlyq) {
        this.ds_xlyq = ds_xlyq;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    @Override
    public String toString() {
        // The string covers the two error fields and the ds_gwlb, ds_qxbz, ds_gzdd and ds_xlyq
        // lists, each printed through its elements' toString; the four DsZiBoAdvertiseBean lists
        // are not included.
        return "AdvertiseDBean{" +
                "errortext='" + errortext + '\'' +
                ", errorcode='" + errorcode + '\'' +
                ", ds_gwlb=" + ds_gwlb +
                ", ds_qxbz=" + ds_qxbz +
                ", ds_gzdd=" + ds_gzdd +
                ", ds_xlyq=" + ds_xlyq +
                '}';
    }

    /**
     * Row type with content, code and xh, all strings, with nothing beyond accessors and toString.
     */
    public static class DsXlyqBean extends JsonBean {

        private String content;
        private String code;
        private String xh;

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public String getXh() {
            return xh;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }

        @Override
        public String toString() {
            // Prints content and code only; xh is not part of the output.
            return "DsXlyqBean{" +
                    "content='" + content + '\'' +
                    ", code='" + code + '\'' +
                    '}';
        }
    }

    /**
     * Row type that pairs a content text with lower and upper values kept as strings, so comparing
     * a number against the range means parsing both ends; a null or non-numeric bound is not
     * handled here.
     */
    public static class DsQxbzBean extends JsonBean {

        private String lower;
        private String content;
        private String upper;
        private String xh;

        public String getContent() {
            return content;
        }

        public String getLower() {
            return lower;
        }

        public String getUpper() {
            return upper;
        }

        public String getXh() {
            return xh;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLower(String lower) {
            this.lower = lower;
        }

        public void setUpper(String upper) {
            this.upper = upper;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }

        @Override
        public String toString() {
            // All four fields appear; xh is printed without quotes, unlike the other three.
            return "DsQxbzBean{" +
                    "content='" + content + '\'' +
                    ", upper='" + upper + '\'' +
                    ", xh=" + xh +
                    ", lower='" + lower + '\'' +
                    '}';
        }
    }

    /**
     * Row type with content, value, xzqhmc, xzqhdm and xh, all strings with plain accessors.
     */
    public static class DsGzddBean extends JsonBean {

        private String content;
        private String xzqhmc;
        private String value;
        private String xzqhdm;
        private String xh;

        public String getContent() {
            return content;
        }

        public String getValue() {
            return value;
        }

        public String getXh() {
            return xh;
        }

        public String getXzqhdm() {
            return xzqhdm;
        }

        public String getXzqhmc() {
            return xzqhmc;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }

        public void setXzqhdm(String xzqhdm) {
            this.xzqhdm = xzqhdm;
        }

        public void setXzqhmc(String xzqhmc) {
            this.xzqhmc = xzqhmc;
        }

        @Override
        public String toString() {
            // Prints all five fields, each in single quotes, so a null field shows as 'null'.
            return "DsGzddBean{" +
                    "content='" + content + '\'' +
                    ", xzqhmc='" + xzqhmc + '\'' +
                    ", value='" + value + '\'' +
                    ", xzqhdm='" + xzqhdm + '\'' +
                    ", xh='" + xh + '\'' +
                    '}';
        }
    }

    /**
     * Smallest row type here: just xh and content.
     */
    public static class DsGwlbBean extends JsonBean {

        private String xh;
        private String content;

        public String getContent() {
            return content;
        }

        public String getXh() {
            return xh;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }

        @Override
        public String toString() {
            // xh is printed without quotes, content with them.
            return "DsGwlbBean{" +
                    "content='" + content + '\'' +
                    ", xh=" + xh +
                    '}';
        }
    }
}
