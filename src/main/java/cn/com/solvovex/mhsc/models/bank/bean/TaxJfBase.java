/*
 * Holds an error code and text with a list of DsBean entries, each a title and subtitle pair; all
 * fields are private and null until set.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class TaxJfBase extends JsonBean {

    private String errorcode;
    private String errortext;
    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    /**
     * Keeps the caller's list reference, so null is accepted and later edits to that list show
     * through getDs().
     */
    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    /**
     * Static nested, so entries can exist without an outer instance.
     */
    public static class DsBean extends JsonBean {

        private String subtitle;
        private String title;

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
