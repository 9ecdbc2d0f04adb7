/*
 * Groups a list of ArticleClassBean entries, ds_class, with errorcode and errortext strings in one
 * JsonBean.
 */
package cn.com.solvovex.mhsc.view.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ArticleClassListBean extends JsonBean {

    private String errorcode;
    private String errortext;
    private List<ArticleClassBean> ds_class;

    /**
     * Returns the stored list itself, so changes made through it, such as toggling selected on an
     * entry, show up in this bean.
     */
    public List<ArticleClassBean> getDs_class() {
        return ds_class;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setDs_class(List<ArticleClassBean> ds_class) {
        this.ds_class = ds_class;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }
}
