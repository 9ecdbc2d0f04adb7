/*
 * Wraps a list response, with errorcode and errortext as strings beside the ds list of
 * NewMessageTypeItemBean. Unlike MessageDsBean's list, ds starts null, and
 * NewEditionMessageListAdapter accepts a null list and shows zero rows.
 */
package cn.com.solvovex.mhsc.models.new_edition_message.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class NewMessageTypeListBean extends JsonBean {
    private String errorcode;
    private String errortext;
    private List<NewMessageTypeItemBean> ds;

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public List<NewMessageTypeItemBean> getDs() {
        return ds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setDs(List<NewMessageTypeItemBean> ds) {
        this.ds = ds;
    }
}
