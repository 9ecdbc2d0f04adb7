/*
 * Pairs errortext and errorcode strings with ds, a list of GenderBeanItem entries, each a small
 * JsonBean of three strings: xh, content and code.
 */
package cn.com.solvovex.mhsc.view.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class GenderBean extends JsonBean {

    String errortext;
    String errorcode;
    /**
     * getDs returns this same list object, which is null until setDs runs.
     */
    List<GenderBeanItem> ds;

    public List<GenderBeanItem> getDs() {
        return ds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setDs(List<GenderBeanItem> ds) {
        this.ds = ds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    /**
     * Static nested, so items can be built on their own without an outer GenderBean.
     */
    public static class GenderBeanItem extends JsonBean {

        /**
         * Unlike ArticleClassBean, xh here is a String.
         */
        String xh;
        String content;
        String code;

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
    }
}
